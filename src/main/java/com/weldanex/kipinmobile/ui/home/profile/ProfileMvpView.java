/*
 * Callbacks a presenter uses to push profile data, logout results and unsubscribe results back to
 * the profile screen.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.Map;

public interface ProfileMvpView extends MvpView {

    void onLogout();

    void onSetProfile(Map<String, String> map);

    void onUnsubscribe();

}
