/*
 * Presenter contract: onAttach binds a view and onDetach releases it, plus logout and
 * network-error handling.
 */
package com.weldanex.kipinmobile.ui.base;

import com.androidnetworking.error.ANError;

public interface MvpPresenter <V extends MvpView> {
    void onAttach(V mvpView);
    void onDetach();
    void setUserAsLoggedOut();

    void handleApiError(ANError error);
}
