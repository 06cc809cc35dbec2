/*
 * View contract for the dashboard screen, adding nothing to MvpView.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface DashboardMvpView extends MvpView {
}
