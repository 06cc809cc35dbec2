/*
 * Presenter contract for the launcher screen, adding nothing to MvpPresenter.
 */
package com.weldanex.kipinmobile.ui.splash;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
}
