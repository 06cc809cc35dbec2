/*
 * Presenter contract for sign-up: submitting the full form with a numeric provider id, and
 * confirming a phone number with its code.
 */
package com.weldanex.kipinmobile.ui.login.register;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface RegisterMvpPresenter <V extends RegisterMvpView> extends MvpPresenter<V> {

    void doRegisterGratika(String name, String email, String password, String passwordConfirm, int providerId, String phoneNumber, String dateOfBirth, String referralCode);

    void doVerify(String phoneNumber, String verifyCode);
}
