/*
 * Presenter contract for the Pengguna dialog, adding nothing to MvpPresenter.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface PenggunaMvpPresenter<V extends PenggunaMvpView> extends MvpPresenter<V> {
}
