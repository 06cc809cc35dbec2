/*
 * Shows a password-reset dialog that validates an email field and hands it to an injected
 * presenter, which answers through onResetSuccess or onResetFailed. onCreateView inflates the
 * layout, injects the presenter, binds views and attaches the dialog, and setUp builds the
 * Saripaar validator. A reset click runs validation, and the presenter's reply text appears in
 * msg.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.ui.base.BaseDialog;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import javax.inject.Inject;

public class Forgot extends BaseDialog implements ForgotMvpView, Validator.ValidationListener {

    private static final String TAG = Forgot.class.getSimpleName();

    @Inject
    ForgotMvpPresenter<ForgotMvpView> mPresenter;

    @BindView(R.id.msg)
    TextView msg;

    @NotEmpty
    @Email
    @BindView(R.id.email)
    EditText etEmail;

    /**
     * Created in setUp; onReset calls validate on it, so a reset click before setUp has run would
     * find it null.
     */
    Validator validator;

    public static Forgot newInstance() {

        Forgot dialog = new Forgot();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgot_password, container, false);

        // With no activity component, the presenter is not injected, views are not bound and
        // nothing is attached, so those fields stay null.
        ActivityComponent component = getActivityComponent();

        if (component != null){
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {

        this.validator = new Validator(this);
        this.validator.setValidationListener(this);

    }

    @OnClick(R.id.btn_reset)
    public void onReset(){

        hideKeyboard();

        validator.validate();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel(){

        dismissDialog(TAG);
    }

    @Override
    public void onValidationSucceeded() {

        // Runs only after @NotEmpty and @Email both pass for etEmail, so the presenter receives a
        // non-empty, email-shaped string.
        String email = etEmail.getEditableText().toString();

        mPresenter.doResetPassword(email);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                // Errors on views that are not EditText fall back to the base dialog's onError.
                onError(message);
            }
        }
    }

    @Override
    public void onResetSuccess(String msg) {

        this.msg.setVisibility(View.VISIBLE);
        this.msg.setText(msg);

    }

    @Override
    public void onResetFailed(String msg) {

        this.msg.setVisibility(View.VISIBLE);
        // Strips only literal lowercase paragraph tags, so "<p>Not found</p>" shows as "Not
        // found"; other tags stay in the text.
        this.msg.setText(msg.replace("<p>", "").replace("</p>", ""));


    }

    public void show(FragmentManager fm) {

        super.show(fm, TAG);
    }

    /**
     * The tag argument is ignored and TAG is always passed on, the same tag that show uses.
     */
    @Override
    public void dismissDialog(String tag) {

        super.dismissDialog(TAG);
    }
}
