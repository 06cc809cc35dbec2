/*
 * Declares the callback through which the presenter hands the login state to the view.
 */
package com.weldanex.kipinmobile.ui.home;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface HomeMvpView extends MvpView {
    void setLoggedIn(boolean isLoggedIn);
}
