/*
 * Presenter contract for the reset dialog: one call that starts a password reset for an email.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface ForgotMvpPresenter<V extends ForgotMvpView> extends MvpPresenter<V> {

    void doResetPassword(String email);
}
