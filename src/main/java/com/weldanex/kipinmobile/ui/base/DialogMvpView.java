/*
 * View contract for dialogs: every MvpView call plus closing a dialog by its tag.
 */
package com.weldanex.kipinmobile.ui.base;

public interface DialogMvpView extends MvpView {
    void dismissDialog(String dialogTag);
}
