/*
 * Presenter contract for the login screen, taking the email and password to log in with.
 */
package com.weldanex.kipinmobile.ui.login;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    void doLogin(String email, String password);
}
