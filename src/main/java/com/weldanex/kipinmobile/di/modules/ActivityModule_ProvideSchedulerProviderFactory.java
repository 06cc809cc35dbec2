/*
 * Supplies a SchedulerProvider by calling provideSchedulerProvider() on the held ActivityModule at
 * every get(), so any reuse depends on that method; get() turns a null result into a
 * NullPointerException.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static SchedulerProvider proxyProvideSchedulerProvider(ActivityModule instance) {
    return instance.provideSchedulerProvider();
  }
}
