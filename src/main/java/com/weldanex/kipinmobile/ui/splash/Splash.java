/*
 * Launcher activity that injects its presenter, attaches itself so the presenter decides when
 * openHome runs, and detaches when destroyed.
 */
package com.weldanex.kipinmobile.ui.splash;

import android.os.Bundle;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.home.Home;

import javax.inject.Inject;

/**
 * The launcher: shows the name while the presenter prepares the first run, then opens Home.
 */
public class Splash extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must come before setUp, because setUp calls the injected presenter; in the
        // other order the field would still be null.
        getActivityComponent().inject(this);
        setUp();
    }

    @Override
    protected void setUp() {
        mPresenter.onAttach(this);
    }

    @Override
    public void openHome() {
        startActivity(Home.getStartIntent(this));
        // finish takes the launcher off the back stack, so back from Home does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
