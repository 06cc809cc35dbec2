/*
 * Calls a presenter may make on its view: the loading dialog, error and message display, a
 * connectivity check, hiding the keyboard, and reacting to an expired token.
 */
package com.weldanex.kipinmobile.ui.base;

import android.support.annotation.StringRes;
import android.view.View;

public interface MvpView {
    void showLoading();
    void showLoading(boolean cancelable);
    void hideLoading();
    void onError(String message);
    void onError(@StringRes int resId);
    void showMessage(String message);
    void showMessage(@StringRes int resId);
    void showMessageWithAction(String message, String actionText, View.OnClickListener listener);
    boolean isNetworkConnected();
    void hideKeyboard();
    void openActivityOnTokenExpire();
}
