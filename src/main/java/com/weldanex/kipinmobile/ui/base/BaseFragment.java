/*
 * Base class for the app's fragments. In onAttach it keeps the host as a BaseActivity and as a
 * FragmentNavigation when the host implements them. It then passes every MvpView call except the
 * loading dialog to that activity, doing nothing, or returning false or null, while detached. The
 * loading dialog is owned here. Subclasses do their view work in setUp, which onViewCreated calls,
 * and may hand their ButterKnife Unbinder to setUnBinder so that onDestroy releases it.
 */
package com.weldanex.kipinmobile.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.utils.CommonUtils;

public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; every
     * delegating method checks it for null first.
     */
    private BaseActivity mActivity;

    /**
     * Package-private; set only when the host implements FragmentNavigation, otherwise
     * getFragmentNavigation returns null.
     */
    FragmentNavigation mFragmentNavigation;

    /**
     * Holds the most recent dialog from showLoading; the reference stays after hideLoading cancels
     * it.
     */
    private ProgressDialog mProgressDialog;

    private Unbinder mUnBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so the delegating methods below
        // do nothing.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.mActivity = activity;
            activity.onFragmentAttached();
        }

        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }

    @Override
    public void showLoading() {
        // Cancelling first means two showLoading calls in a row leave only the newest dialog
        // showing.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getContext(), false);
    }

    @Override
    public void showLoading(boolean cancelable) {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getContext(), cancelable);
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was shown yet or it is no longer showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public void showMessageWithAction(String message, String actionText, View.OnClickListener listener) {
        if (mActivity != null) {
            mActivity.showMessageWithAction(message, actionText, listener);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports no connection while detached.
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        return false;
    }

    @Override
    public void onDetach() {
        // Cleared before super so the delegating methods stop reaching the old host.
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        // Null while detached, so callers must check before injecting through it.
        return null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public FragmentNavigation getFragmentNavigation() {
        return mFragmentNavigation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only when a subclass passed its Unbinder to setUnBinder.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    /**
     * Called from onViewCreated with the inflated view, so the views exist when subclasses bind or
     * configure them here.
     */
    protected abstract void setUp(View view);

    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    /**
     * Looked up on the host in onAttach; fragments reach it through getFragmentNavigation.
     */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
        void replaceFragment(Fragment fragment);
        void popFragment(Fragment fragment);
    }
}
