/*
 * Dagger factory that builds an AppApiHelper from the ApiHeader its provider supplies.
 */
package com.weldanex.kipinmobile.data.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<ApiHeader> apiHeaderProvider;

  public AppApiHelper_Factory(Provider<ApiHeader> apiHeaderProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
  }

  @Override
  public AppApiHelper get() {
    // Each call asks the provider again and constructs a new helper.
    return new AppApiHelper(apiHeaderProvider.get());
  }

  public static Factory<AppApiHelper> create(Provider<ApiHeader> apiHeaderProvider) {
    return new AppApiHelper_Factory(apiHeaderProvider);
  }
}
