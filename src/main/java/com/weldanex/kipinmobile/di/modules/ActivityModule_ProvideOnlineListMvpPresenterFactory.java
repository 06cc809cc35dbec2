/*
 * Produces the online screen's presenter interface from an OnlinePresenter supplied by the stored
 * provider, using ActivityModule.provideOnlineListMvpPresenter as the conversion step. Each get
 * call repeats the provider lookup and the module call and rejects null. The static proxy performs
 * only the module call, with the presenter given by the caller and no null guard.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.online.OnlineMvpPresenter;
import com.weldanex.kipinmobile.ui.online.OnlineMvpView;
import com.weldanex.kipinmobile.ui.online.OnlinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOnlineListMvpPresenterFactory
    implements Factory<OnlineMvpPresenter<OnlineMvpView>> {
  private final ActivityModule module;

  /**
   * Nothing is cached in this factory, so this provider is consulted once for each get call.
   */
  private final Provider<OnlinePresenter<OnlineMvpView>> presenterProvider;

  public ActivityModule_ProvideOnlineListMvpPresenterFactory(
      ActivityModule module, Provider<OnlinePresenter<OnlineMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OnlineMvpPresenter<OnlineMvpView> get() {
    // If either the provider or the module fails, the exception propagates out of get unchanged. A
    // null module result is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOnlineListMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnlineMvpPresenter<OnlineMvpView>> create(
      ActivityModule module, Provider<OnlinePresenter<OnlineMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOnlineListMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOnlineListMvpPresenter(OnlinePresenter)} */
  public static OnlineMvpPresenter<OnlineMvpView> proxyProvideOnlineListMvpPresenter(
      ActivityModule instance, OnlinePresenter<OnlineMvpView> presenter) {
    return instance.provideOnlineListMvpPresenter(presenter);
  }
}
