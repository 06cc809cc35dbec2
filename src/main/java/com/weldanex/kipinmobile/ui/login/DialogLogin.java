/*
 * Inflates dialog_login and wires its only button to open Login and close the dialog. TAG is used
 * both when showing and when dismissing, so the dialog is always registered under one tag in the
 * fragment manager.
 */
package com.weldanex.kipinmobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseDialog;

/**
 * Tells a logged-out user to log in, and leads to Login.
 */
public class DialogLogin extends BaseDialog {

    /**
     * Tag that show passes to the fragment manager and that dismissDialog uses to find this dialog
     * again.
     */
    private static final String TAG = "DialogLogin";

    public static DialogLogin newInstance() {
        DialogLogin dialog = new DialogLogin();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    protected void setUp(View view) {
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is started while the dialog is still attached and its context is still
                // valid; the dialog is dismissed only afterwards.
                startActivity(new Intent(getContext(), Login.class));
                dismissDialog(TAG);
            }
        });
    }

    /**
     * Callers supply only a fragment manager, because the tag is fixed.
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }
}
