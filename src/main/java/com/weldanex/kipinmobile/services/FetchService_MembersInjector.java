/*
 * Sets the injected mDataManager field of a FetchService from a Provider, giving each call
 * whatever instance the Provider hands out at that moment.
 */
package com.weldanex.kipinmobile.services;

import com.weldanex.kipinmobile.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchService_MembersInjector implements MembersInjector<FetchService> {
  private final Provider<DataManager> mDataManagerProvider;

  public FetchService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FetchService> create(Provider<DataManager> mDataManagerProvider) {
    return new FetchService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FetchService instance) {
    // Rejects a null service with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static variant that sets the field on the given instance without the null check, asking the
   * provider once.
   */
  public static void injectMDataManager(
      FetchService instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
