/*
 * Builds an about dialog on BaseDialog; creation goes through newInstance, and setUp adds nothing
 * to the view.
 */
package com.weldanex.kipinmobile.ui.login.about;

import android.os.Bundle;
import android.view.View;

import com.weldanex.kipinmobile.ui.base.BaseDialog;

public class DialogAbout extends BaseDialog {

    private static final String TAG = DialogAbout.class.getSimpleName();

    /**
     * Attaches an empty argument Bundle, so the dialog carries no parameters.
     */
    public static DialogAbout newInstance(){

        DialogAbout dialog = new DialogAbout();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void setUp(View view) {
    }
}
