/*
 * Gives every screen shared MvpView behaviour: a lazily built ActivityComponent, one tracked
 * loading dialog, snackbar errors, toast messages, keyboard hiding and a return to Login when the
 * session ends. Subclasses set their layout, pass their ButterKnife Unbinder to setUnBinder and
 * implement setUp. onDestroy closes the loading dialog and unbinds views before the platform
 * teardown. Fragments report attach and detach through the Callback hooks, which do nothing here.
 */
package com.weldanex.kipinmobile.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.di.components.DaggerActivityComponent;
import com.weldanex.kipinmobile.di.modules.ActivityModule;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.weldanex.kipinmobile.utils.NetworkUtils;

import butterknife.Unbinder;

/**
 * Base for every screen: its activity component, the loading dialog, messages and keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView, BaseFragment.Callback {

    /**
     * The last login state a screen was told of.
     */
    protected boolean isLoggedIn;

    /**
     * Holds only the most recent loading dialog; showLoading closes the previous one before
     * replacing it.
     */
    private ProgressDialog mProgressDialog;

    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    /**
     * Built once on first use and then reused, so every caller on this activity injects from the
     * same component; the application must be an MvpApp, or the cast fails.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(((MvpApp) getApplication()).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    public void showLoading() {
        // Closing any open dialog first keeps at most one loading dialog on screen.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this, false);
    }

    @Override
    public void showLoading(boolean cancelable) {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this, cancelable);
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is still showing; the field keeps the old reference, which
        // the next showLoading replaces.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    private void showSnackBar(String message) {
        View root = findViewById(android.R.id.content);
        // With no content view the message is dropped rather than shown.
        if (root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the general some_error text, so a snackbar always has words
        // to show.
        showSnackBar(message != null ? message : getString(R.string.some_error));
    }

    @Override
    public void onError(@StringRes int resId) {
        // Resolves the resource to text and goes through the String path, so both overloads show
        // the same kind of snackbar.
        onError(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        // Unlike onError, messages go to a short Toast, with the same fallback to some_error for
        // null.
        Toast.makeText(this, message != null ? message : getString(R.string.some_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessageWithAction(String message, String actionText, View.OnClickListener listener) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction(actionText, listener).show();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Login is started before finish(), so the user lands on Login and this screen leaves the back
     * stack.
     */
    @Override
    public void openActivityOnTokenExpire() {
        startActivity(new Intent(this, Login.class));
        finish();
    }

    /**
     * Empty hook; subclasses override it to react when a fragment attaches.
     */
    @Override
    public void onFragmentAttached() {
    }

    /**
     * Empty hook; the tag tells an override which dialog or fragment left.
     */
    @Override
    public void onFragmentDetached(String tag) {
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * Closes the dialog and clears bound views before super.onDestroy, so no dialog outlives the
     * window and no field keeps a destroyed view.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void setUp();
}
