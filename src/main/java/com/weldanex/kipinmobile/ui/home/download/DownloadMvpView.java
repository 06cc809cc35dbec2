/*
 * View contract for the download list; it adds nothing to MvpView.
 */
package com.weldanex.kipinmobile.ui.home.download;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface DownloadMvpView extends MvpView {
}
