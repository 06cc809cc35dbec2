/*
 * View contract for ByKelas; it adds nothing to MvpView.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import com.weldanex.kipinmobile.ui.base.MvpView;

public interface ByKelasMvpView extends MvpView {
}
