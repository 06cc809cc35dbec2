/*
 * Operations the profile screen asks of its presenter: log out, load the profile, and unsubscribe.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {

    void doLogout();

    void doSetProfile();

    void doUnsubscribe();

}
