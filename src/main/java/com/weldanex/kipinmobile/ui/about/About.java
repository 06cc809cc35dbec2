/*
 * Shows the about screen with an up arrow in its action bar, and a tap on the privacy text opens a
 * dialog holding the policy with one OK button. Views bind in onCreate, and the binder is handed
 * to BaseActivity, which unbinds it in onDestroy.
 */
package com.weldanex.kipinmobile.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * About the app, with a link that shows the privacy policy.
 */
public class About extends BaseActivity {

    @BindView(R.id.txtAbout)
    TextView txtAbout;

    @BindView(R.id.textViewPriv)
    TextView txtPriv;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, About.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up txtAbout
        // and txtPriv inside it.
        setContentView(R.layout.activity_about);
        // Handing over the Unbinder lets BaseActivity clear both fields when the screen is
        // destroyed.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.textViewPriv)
    void showPrivPol() {
        // Only a positive button is set and it has no callback, so the dialog just shows the text
        // until the user closes it.
        new MaterialDialog.Builder(this)
                .title(R.string.privacy_policy)
                .content(R.string.privacy_text)
                .positiveText(R.string.title_ok)
                .show();
    }
}
