/*
 * View contract: the presenter calls openHome when startup work is done or skipped.
 */
package com.weldanex.kipinmobile.ui.splash;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

    void openHome();
}
