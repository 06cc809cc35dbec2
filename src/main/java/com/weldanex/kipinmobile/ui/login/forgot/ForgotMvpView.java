/*
 * Callbacks through which the reset dialog receives the reply text of a reset request.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface ForgotMvpView extends MvpView {

    void onResetSuccess(String msg);

    void onResetFailed(String msg);
}
