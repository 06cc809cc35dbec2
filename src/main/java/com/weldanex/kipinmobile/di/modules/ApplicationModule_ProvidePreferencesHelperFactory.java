/*
 * Adapts ApplicationModule.providePreferencesHelper into a Factory of PreferenceHelper. get first
 * takes an AppPreferenceHelper from the stored provider, passes it to the module and rejects a
 * null result. The factory itself does no caching. Any single-instance behaviour comes from the
 * Singleton scope on the module method being applied elsewhere in the component. The static proxy
 * performs the same module call on a helper given by the caller, without the null check.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.data.pref.AppPreferenceHelper;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesHelperFactory
    implements Factory<PreferenceHelper> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete helper that the module returns under its interface type; it is read once
   * for each get call.
   */
  private final Provider<AppPreferenceHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module, Provider<AppPreferenceHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferenceHelper get() {
    // A NullPointerException with the message below is thrown if the module returns null.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(appPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(
      ApplicationModule module, Provider<AppPreferenceHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(
        module, appPreferencesHelperProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providePreferencesHelper(AppPreferenceHelper)}
   */
  public static PreferenceHelper proxyProvidePreferencesHelper(
      ApplicationModule instance, AppPreferenceHelper appPreferenceHelper) {
    return instance.providePreferencesHelper(appPreferenceHelper);
  }
}
