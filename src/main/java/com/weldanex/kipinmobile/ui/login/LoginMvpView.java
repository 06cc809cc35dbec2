/*
 * Callbacks for the login screen's success and refusal outcomes.
 */
package com.weldanex.kipinmobile.ui.login;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void onLoginSuccess();

    void onLoginFailed(String message);
}
