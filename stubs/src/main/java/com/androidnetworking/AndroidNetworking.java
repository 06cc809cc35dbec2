package com.androidnetworking;

import android.content.Context;

/**
 * Stand-in for Fast Android Networking's entry point (the library is not served here): the app
 * initialises it once; requests are made through Rx2AndroidNetworking.
 */
public class AndroidNetworking {

    private static Context sContext;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
