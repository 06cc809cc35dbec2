/*
 * Runs the sign-up screen: Saripaar validates a form of name, email, password and confirmation,
 * phone, birth date and optional referral code, and the injected presenter receives it through
 * doRegisterGratika. Before sending, a phone number that fails CommonUtils.isTelkomsel first
 * brings up a dialog to continue or change it. Each presenter callback writes its message into
 * txtMsg. After registering, a number passing that same check gets the verification-code inputs,
 * and any other closes the screen after three seconds; a successful verification also closes it
 * after three seconds.
 */
package com.weldanex.kipinmobile.ui.login.register;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class Register extends BaseActivity implements RegisterMvpView, Validator.ValidationListener {

    private static final String TAG = Register.class.getSimpleName();

    public static Intent getStartIntent(Context context){
        return new Intent(context, Register.class);
    }

    @BindView(R.id.et_fullname)
    @NotEmpty
    TextView fullname;

    @BindView(R.id.et_email)
    @Email
    @NotEmpty
    TextView email;

    @BindView(R.id.et_password)
    @Password
    @NotEmpty
    TextView password;

    @BindView(R.id.et_password_confirm)
    @ConfirmPassword
    @NotEmpty
    TextView passwordConfirm;

    @BindView(R.id.et_phone_number)
    @NotEmpty
    TextView phoneNumber;

    @BindView(R.id.txtMsg)
    TextView txtMsg;

    @BindView(R.id.et_bod)
    @NotEmpty
    TextView bod;

    /**
     * Carries no validation annotation, so an empty referral code passes and is sent as an empty
     * string.
     */
    @BindView(R.id.et_refcode)
    EditText etRefcode;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.btnVerifyHolder)
    LinearLayout btnVerifyHolder;

    @BindView(R.id.verify_label_layout)
    View verifyInputLayout;

    @BindView(R.id.txt_verify_code)
    TextView txtVerifyCodelabel;

    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.txt_toc)
    TextView txtTOC;

    @Inject
    RegisterMvpPresenter<RegisterMvpView> mPresenter;

    Validator validator;

    /**
     * Starts at the current date, so the picker opens on today until a date is chosen; onDateSet
     * then overwrites year, month and day.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Set in onSuccess and used there to choose between verification and closing; onVerify reads
     * the phone field as it currently stands.
     */
    private String registeredPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must supply mPresenter and binding must fill the views before onAttach and
        // setUp use them.
        setContentView(R.layout.activity_register);

        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        this.validator = new Validator(this);
        this.validator.setValidationListener(this);

        // Underlines the terms text, whose click opens showPrivPol.
        txtTOC.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @OnClick(R.id.btn_register)
    void onRegister(){

        hideKeyboard();

        validator.validate();

    }

    @OnClick(R.id.btnVerify)
    void onVerify(){

        // An empty code or an empty phone field blocks the request, and either way the error is
        // shown on the code field.
        if (TextUtils.isEmpty(etVerifyCode.getText().toString()) || TextUtils.isEmpty(phoneNumber.getText().toString())){
            etVerifyCode.setError("Harap isi kode verifikasi");
        }else{
            mPresenter.doVerify(phoneNumber.getText().toString(), etVerifyCode.getText().toString());
        }
    }

    @OnClick(R.id.btnResend)
    void onResend(){

    }

    @OnClick(R.id.btnShowVerify)
    void onShowVerifyForm(){

        // Register stays disabled while the verification inputs are shown.
        btnRegister.setEnabled(false);
        verifyInputLayout.setVisibility(View.VISIBLE);
        btnVerifyHolder.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.et_bod)
    void showDatePicker(){

        // The picker opens on the date stored in myCalendar, so reopening it shows the last chosen
        // date.
        DatePickerDialog dpd = new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));


        dpd.show();
    }

    @OnClick(R.id.txt_toc)
    void showPrivPol(){
        new MaterialDialog.Builder(this)
                .title("Informasi")
                .content(R.string.toc)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged before
            // updateLabel renders the date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void updateLabel() {

        // Example: year 1995, monthOfYear 2 and day 7 give "1995-03-07", the text later read from
        // bod as tlahir.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        bod.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onValidationSucceeded() {

        // Reached only after every annotated field has passed validation.
        if (CommonUtils.isTelkomsel(phoneNumber.getEditableText().toString())) {

            String mail = email.getEditableText().toString();
            String fname = fullname.getEditableText().toString();
            String psww = password.getEditableText().toString();
            String psww2 = passwordConfirm.getEditableText().toString();
            String phone = phoneNumber.getEditableText().toString();
            String tlahir = bod.getEditableText().toString();
            String refcode = etRefcode.getEditableText().toString();

            // providerId is fixed at 1 here and in the dialog branch.
            mPresenter.doRegisterGratika(fname, mail, psww, psww2, 1, phone, tlahir, refcode);

        }else {

            // Copied into final locals so the dialog callbacks can read them; the values are taken
            // now, not when the user taps.
            final String mail = email.getEditableText().toString();
            final String fname = fullname.getEditableText().toString();
            final String psww = password.getEditableText().toString();
            final String psww2 = passwordConfirm.getEditableText().toString();
            final String phone = phoneNumber.getEditableText().toString();
            final String tlahir = bod.getEditableText().toString();
            final String refcode = etRefcode.getEditableText().toString();

            new MaterialDialog.Builder(this)
                    .title("Informasi")
                    .content("Nomor yang Anda gunakan bukan produk Telkomsel, gunakan produk Telkomsel untuk mendapat diskon 60% dari harga normal Rp 50,000 per bulan!")
                    .positiveText("Lanjutkan")
                    .negativeText("Ganti nomor")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mPresenter.doRegisterGratika(fname, mail, psww, psww2, 1, phone, tlahir, refcode);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only closes the dialog; no request is sent and the form stays as it
                            // was so the number can be changed.
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // Saripaar joins every failed rule message for one view into a single string.
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                // Errors on views that are not EditText go to the base activity's onError.
                onError(message);
            }
        }
    }

    @Override
    public void onSuccess(String message, String regPhone) {

        // Register stays disabled after success, so the same form cannot be submitted twice.
        btnRegister.setEnabled(false);
        registeredPhone = regPhone;

        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(message);

        // The phone returned with the success decides the next step: verification inputs for a
        // number passing isTelkomsel, otherwise an automatic close.
        if (CommonUtils.isTelkomsel(registeredPhone)){

            verifyInputLayout.setVisibility(View.VISIBLE);
            btnVerifyHolder.setVisibility(View.VISIBLE);

        }else{

            // The 3000 ms delay leaves three seconds to read txtMsg before finish.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer's thread ends with its one task.
                    timer.cancel();
                    finish();
                }
            }, 3000);
        }

    }

    @Override
    public void onFailed(String message) {

        AppLog.w(TAG, "onFailed "+message);

        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(message);

    }

    @Override
    public void onVerifyError(String message) {

        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(message);
    }

    @Override
    public void onVerifySuccess(String message) {

        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(message);

        // The verification inputs are hidden before the three-second delay, so no further code can
        // be sent while the message shows.
        verifyInputLayout.setVisibility(View.GONE);
        btnVerifyHolder.setVisibility(View.GONE);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                finish();
            }
        }, 3000);

    }
}
