/*
 * Collects an email and a password, checks them against Saripaar annotations, and passes valid
 * input to the presenter, which answers through onLoginSuccess or onLoginFailed. onCreate follows
 * a fixed order: inject, look up both fields, attach the presenter, then wire the buttons in
 * setUp. The register link opens a separate activity, and the forgot link opens a dialog.
 */
package com.weldanex.kipinmobile.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.login.forgot.Forgot;
import com.weldanex.kipinmobile.ui.login.register.Register;

import java.util.List;

import javax.inject.Inject;

/**
 * Email and password login, checked like the other forms. A successful login ends with
 * RESULT_OK for the screen that asked for it.
 */
public class Login extends BaseActivity implements LoginMvpView, Validator.ValidationListener {

    @Inject
    LoginMvpPresenter<LoginMvpView> mPresenter;

    /**
     * Saripaar reads these annotations when validate runs, so the email field fails when it is
     * blank or when it is not in email form.
     */
    @NotEmpty
    @Email
    EditText etEmail;

    @NotEmpty
    EditText etPassword;

    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection has to come before onAttach below, because mPresenter is null until then.
        getActivityComponent().inject(this);
        // The annotated fields are assigned here, before setUp creates the Validator that reads
        // them.
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        getSupportActionBar().setTitle(R.string.login);
        validator = new Validator(this);
        validator.setValidationListener(this);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // validate() checks the fields on this thread and ends in onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
            }
        });
        findViewById(R.id.txt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Register.getStartIntent(Login.this));
            }
        });
        findViewById(R.id.txt_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Forgot.newInstance().show(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.doLogin(etEmail.getText().toString(), etPassword.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every failed rule for one view. Text
        // fields show that text inline, and any other view reports it through onError.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                onError(message);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        // The activity that started this one for a result receives RESULT_OK; a refused login
        // leaves this screen open.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFailed(String message) {
        onError(message);
    }

    @Override
    protected void onDestroy() {
        // Paired with the onAttach call in onCreate.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
