/*
 * Callbacks through which the sign-up screen receives registration and verification outcomes as
 * display text.
 */
package com.weldanex.kipinmobile.ui.login.register;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {

    void onSuccess(String messages, String phone);

    void onFailed(String message);

    void onVerifyError(String message);

    void onVerifySuccess(String message);
}
