/*
 * Dagger module that holds the Service passed to its constructor but declares no provider methods.
 */
package com.weldanex.kipinmobile.di.modules;

import android.app.Service;

import dagger.Module;

@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
