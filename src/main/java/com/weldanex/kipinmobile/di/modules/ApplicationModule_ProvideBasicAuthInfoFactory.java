/*
 * Wraps ApplicationModule.provideBasicAuthInfo as a Factory of String. Each get call asks the
 * module again and throws if it returns null, while the static proxy returns the module's value
 * without that check.
 */
package com.weldanex.kipinmobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBasicAuthInfoFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBasicAuthInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method returns a literal, so in practice this check never throws.
    return Preconditions.checkNotNull(
        module.provideBasicAuthInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBasicAuthInfoFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideBasicAuthInfo()} */
  public static String proxyProvideBasicAuthInfo(ApplicationModule instance) {
    return instance.provideBasicAuthInfo();
  }
}
