/*
 * Exposes ActivityModule's dashboard presenter binding as a Factory. A call to get() pulls the
 * concrete DashboardPresenter from presenterProvider, hands it to the module, and returns the
 * module's result typed as the interface. Nothing is stored between calls, so caching must come
 * from the provider passed in or from a wrapper around this factory.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpPresenter;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpView;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDashboardMvpPresenterFactory implements Factory<DashboardMvpPresenter<DashboardMvpView>> {
  private final ActivityModule module;

  /**
   * Lazily yields the concrete dashboard presenter; it is not called until get() runs.
   */
  private final Provider<DashboardPresenter<DashboardMvpView>> presenterProvider;

  public ActivityModule_ProvideDashboardMvpPresenterFactory(
      ActivityModule module,
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DashboardMvpPresenter<DashboardMvpView> get() {  
    // The order is fixed: the presenter is fetched first, then the module's result is
    // null-checked, throwing NullPointerException with this message on null.
    return Preconditions.checkNotNull(
        module.provideDashboardMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardMvpPresenter<DashboardMvpView>> create(
      ActivityModule module,
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {  
    // Builds a new factory on each call; the arguments are kept without validation.
    return new ActivityModule_ProvideDashboardMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDashboardMvpPresenter(DashboardPresenter)}. */
  public static DashboardMvpPresenter<DashboardMvpView> proxyProvideDashboardMvpPresenter(
      ActivityModule instance, DashboardPresenter<DashboardMvpView> presenter) {
    // Passes the given presenter straight to the module and returns the result unchecked.
    return instance.provideDashboardMvpPresenter(presenter);
  }
}
