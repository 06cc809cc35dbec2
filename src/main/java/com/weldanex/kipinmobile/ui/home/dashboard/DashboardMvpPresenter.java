/*
 * Presenter contract for the dashboard, adding nothing to MvpPresenter.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface DashboardMvpPresenter<V extends DashboardMvpView> extends MvpPresenter<V> {
}
