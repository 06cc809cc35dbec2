/*
 * Declares the presenter operations the home screen calls to fetch the user and to query the login
 * state.
 */
package com.weldanex.kipinmobile.ui.home;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface HomeMvpPresenter<V extends HomeMvpView> extends MvpPresenter<V> {
    void getUserLoggedIn();

    void isLoggedIn();
}
