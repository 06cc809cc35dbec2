/*
 * Creates AppPreferenceHelper for Dagger from two providers, one for a Context and one for the
 * preference store name. Each get() resolves both providers and builds a new helper, so whether
 * one instance is reused depends on the component's scoping; create() only wraps the constructor.
 */
package com.weldanex.kipinmobile.data.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferenceHelper_Factory implements Factory<AppPreferenceHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefNameProvider;

  public AppPreferenceHelper_Factory(
      Provider<Context> contextProvider, Provider<String> prefNameProvider) {
    this.contextProvider = contextProvider;
    this.prefNameProvider = prefNameProvider;
  }

  @Override
  public AppPreferenceHelper get() {
    return new AppPreferenceHelper(contextProvider.get(), prefNameProvider.get());
  }

  public static Factory<AppPreferenceHelper> create(
      Provider<Context> contextProvider, Provider<String> prefNameProvider) {
    return new AppPreferenceHelper_Factory(contextProvider, prefNameProvider);
  }
}
