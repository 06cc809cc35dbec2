/*
 * View contract for the Pengguna dialog, adding nothing to MvpView.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface PenggunaMvpView extends MvpView {
}
