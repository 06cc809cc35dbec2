/*
 * Yields the tryout history presenter interface by taking a TryoutHistoryPresenter from the stored
 * provider and passing it to ActivityModule.provideTryoutHistoryMvpPresenter. The module and
 * provider are set once at construction or through create. On every get call the provider is
 * consulted afresh, and a null from the module is turned into an exception. The static proxy
 * exposes only the module call, without the null guard.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpView;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTryoutHistoryMvpPresenterFactory
    implements Factory<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> {
  private final ActivityModule module;

  private final Provider<TryoutHistoryPresenter<TryoutHistoryMvpView>> presenterProvider;

  public ActivityModule_ProvideTryoutHistoryMvpPresenterFactory(
      ActivityModule module,
      Provider<TryoutHistoryPresenter<TryoutHistoryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TryoutHistoryMvpPresenter<TryoutHistoryMvpView> get() {
    // The provider's result is handed straight to the module, and the non-null check applies only
    // to what the module returns, so a NullPointerException here points at the module method.
    return Preconditions.checkNotNull(
        module.provideTryoutHistoryMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> create(
      ActivityModule module,
      Provider<TryoutHistoryPresenter<TryoutHistoryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTryoutHistoryMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTryoutHistoryMvpPresenter(TryoutHistoryPresenter)} */
  public static TryoutHistoryMvpPresenter<TryoutHistoryMvpView> proxyProvideTryoutHistoryMvpPresenter(
      ActivityModule instance, TryoutHistoryPresenter<TryoutHistoryMvpView> presenter) {
    // The caller must provide the concrete presenter, and a null return passes through without a
    // check.
    return instance.provideTryoutHistoryMvpPresenter(presenter);
  }
}
