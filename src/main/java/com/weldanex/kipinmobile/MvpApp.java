package com.weldanex.kipinmobile;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.tonyodev.fetch2.Fetch;
import com.weldanex.kipinmobile.di.components.ApplicationComponent;
import com.weldanex.kipinmobile.di.components.DaggerApplicationComponent;
import com.weldanex.kipinmobile.di.modules.ApplicationModule;
import com.weldanex.kipinmobile.services.FetchService;

import org.solovyev.android.checkout.Billing;

/**
 * The application: builds the application component, the app-wide Fetch, billing and the
 * analytics tracker, and starts the service that records finished downloads.
 */
public class MvpApp extends Application {

    private static MvpApp sInstance;

    private ApplicationComponent mApplicationComponent;
    private Fetch mFetch;
    private Billing mBilling;
    private Tracker mTracker;

    public static MvpApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        mApplicationComponent.inject(this);

        AndroidNetworking.initialize(getApplicationContext());
        mFetch = new Fetch.Builder(this, "KipinDownloads").build();

        FetchService.start(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public Fetch getFetch() {
        return mFetch;
    }

    /**
     * The store's public key is not held in this project: the string resource only marks its
     * place, so no purchase verifies until the store's own key is put there.
     */
    public Billing getBilling() {
        if (mBilling == null) {
            mBilling = new Billing(this, new Billing.DefaultConfiguration() {
                @Override
                public String getPublicKey() {
                    return getString(R.string.billing_public_key);
                }
            });
        }
        return mBilling;
    }

    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return mTracker;
    }
}
