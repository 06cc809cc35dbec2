/*
 * Dagger factory for AppDataManager. It keeps four providers, and each get() pulls one context,
 * one preference helper, one API helper and one database helper from them and passes them to the
 * AppDataManager constructor. The static create() only wraps the same four providers, so nothing
 * is resolved until get() is called.
 */
package com.weldanex.kipinmobile.data;

import android.content.Context;

import com.weldanex.kipinmobile.data.db.DbHelper;
import com.weldanex.kipinmobile.data.net.ApiHelper;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<PreferenceHelper> mPreferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> mContextProvider,
      Provider<PreferenceHelper> mPreferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Arguments are fetched in the constructor's parameter order. Whether get() hands back a fresh
    // object each time depends on how the providers are scoped, not on this factory.
    return new AppDataManager(
        mContextProvider.get(),
        mPreferencesHelperProvider.get(),
        apiHelperProvider.get(),
        dbHelperProvider.get());
  }

  public static Factory<AppDataManager> create(
      Provider<Context> mContextProvider,
      Provider<PreferenceHelper> mPreferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new AppDataManager_Factory(
        mContextProvider, mPreferencesHelperProvider, apiHelperProvider, dbHelperProvider);
  }
}
