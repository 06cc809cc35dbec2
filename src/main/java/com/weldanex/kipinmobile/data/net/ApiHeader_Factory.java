/*
 * Builds a new ApiHeader on each get() call from whatever string apiKeyProvider supplies; create()
 * only wraps the provider, so nothing is asked of it until get().
 */
package com.weldanex.kipinmobile.data.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<String> apiKeyProvider;

  public ApiHeader_Factory(Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public ApiHeader get() {
    return new ApiHeader(apiKeyProvider.get());
  }

  public static Factory<ApiHeader> create(Provider<String> apiKeyProvider) {
    return new ApiHeader_Factory(apiKeyProvider);
  }
}
