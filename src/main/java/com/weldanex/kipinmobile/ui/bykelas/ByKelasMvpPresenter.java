/*
 * Presenter contract for ByKelas; it adds nothing to MvpPresenter.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface ByKelasMvpPresenter <V extends ByKelasMvpView> extends MvpPresenter<V> {
}
