/*
 * Supplies the home screen's presenter interface by taking a concrete HomePresenter from the
 * injected provider and passing it through ActivityModule.provideHomeMvpPresenter. The constructor
 * or create stores the module and provider once. Each get call then runs that two-step chain and
 * refuses a null result. The static proxy calls the module method directly and skips the null
 * check.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.home.HomeMvpPresenter;
import com.weldanex.kipinmobile.ui.home.HomeMvpView;
import com.weldanex.kipinmobile.ui.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomeMvpPresenterFactory
    implements Factory<HomeMvpPresenter<HomeMvpView>> {
  private final ActivityModule module;

  /**
   * This provider is asked again on every get call, so whether each call sees a fresh presenter
   * depends on how the provider passed in is scoped.
   */
  private final Provider<HomePresenter<HomeMvpView>> presenterProvider;

  public ActivityModule_ProvideHomeMvpPresenterFactory(
      ActivityModule module, Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideHomeMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMvpPresenter<HomeMvpView>> create(
      ActivityModule module, Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideHomeMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideHomeMvpPresenter(HomePresenter)} */
  public static HomeMvpPresenter<HomeMvpView> proxyProvideHomeMvpPresenter(
      ActivityModule instance, HomePresenter<HomeMvpView> presenter) {
    return instance.provideHomeMvpPresenter(presenter);
  }
}
