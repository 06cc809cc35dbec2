/*
 * Base for dialog screens that forwards every MvpView message, keyboard and session call to the
 * host BaseActivity while attached, and drops them or answers false once detached. It keeps its
 * own loading dialog, calls setUp after the view exists, and tells the host of attach and of
 * dismissal by tag. show(FragmentManager, String) swaps out any dialog already shown under the
 * same tag, and onDestroy closes the loading dialog and unbinds views.
 */
package com.weldanex.kipinmobile.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.utils.CommonUtils;

import butterknife.Unbinder;

/**
 * Base for dialogs: passes MvpView calls to the host BaseActivity while attached.
 */
public abstract class BaseDialog extends DialogFragment implements DialogMvpView {

    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach, so it is null
     * before attach, after detach and under any other host.
     */
    private BaseActivity mActivity;
    private Unbinder mUnBinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, and every forwarding call below
        // then does nothing.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base call, so subclasses can find their views in setUp.
        setUp(view);
    }

    @Override
    public void showLoading() {
        hideLoading();
        // Uses the dialog's own context, so loading works even without a BaseActivity host, and
        // any previous dialog is closed first.
        mProgressDialog = CommonUtils.showLoadingDialog(getContext(), false);
    }

    @Override
    public void showLoading(boolean cancelable) {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getContext(), cancelable);
    }

    @Override
    public void hideLoading() {
        // Only a dialog still on screen is cancelled; a null or already closed one is left alone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onError(String message) {
        // While detached the error is silently dropped, not queued.
        if (mActivity != null) mActivity.onError(message);
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) mActivity.onError(resId);
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) mActivity.showMessage(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) mActivity.showMessage(resId);
    }

    @Override
    public void showMessageWithAction(String message, String actionText, View.OnClickListener listener) {
        if (mActivity != null) mActivity.showMessageWithAction(message, actionText, listener);
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports no network whenever there is no host, even if the device is online.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) mActivity.hideKeyboard();
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) mActivity.openActivityOnTokenExpire();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public ActivityComponent getActivityComponent() {
        // Returns null without a BaseActivity host, so callers must check before injecting.
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * Replaces a dialog already shown under the same tag.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prevFragment = fragmentManager.findFragmentByTag(tag);
        if (prevFragment != null) {
            transaction.remove(prevFragment);
        }
        // Back-stack entry lets the back button remove this dialog and bring back whatever the
        // removal replaced.
        transaction.addToBackStack(null);
        // The transaction overload of show commits the transaction begun above.
        show(transaction, tag);
    }

    @Override
    public void dismissDialog(String tag) {
        // Dismisses first, then reports the tag to the host if still attached.
        dismiss();
        if (mActivity != null) mActivity.onFragmentDetached(tag);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so no call made later reaches a host that is going away.
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Closes its own loading dialog and clears bound views before the base teardown.
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void setUp(View view);
}
