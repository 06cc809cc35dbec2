/*
 * Wraps ActivityModule's CompositeDisposable method as a Factory that the graph calls through
 * get(). Nothing is cached, so each get() calls the module again and returns the new result. A
 * null result is refused.
 */
package com.weldanex.kipinmobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ActivityModule_ProideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  public ActivityModule_ProideCompositeDisposableFactory(ActivityModule module) {  
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {  
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.proideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ActivityModule module) {  
    return new ActivityModule_ProideCompositeDisposableFactory(module);
  }

  /** Proxies {@link ActivityModule#proideCompositeDisposable()}. */
  public static CompositeDisposable proxyProideCompositeDisposable(ActivityModule instance) {
    // Calls the module directly, skipping the null check that get() applies.
    return instance.proideCompositeDisposable();
  }
}
