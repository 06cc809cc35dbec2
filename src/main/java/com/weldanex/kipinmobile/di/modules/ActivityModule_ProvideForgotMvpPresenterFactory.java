/*
 * Makes ActivityModule's forgot-password presenter binding available as a Factory. A get() call
 * takes the concrete ForgotPresenter from presenterProvider, runs it through the module method,
 * and returns the module's result as the interface, throwing if that result is null. No state
 * besides the two constructor arguments is kept.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpPresenter;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpView;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideForgotMvpPresenterFactory implements Factory<ForgotMvpPresenter<ForgotMvpView>> {
  private final ActivityModule module;

  /**
   * Provides the concrete presenter on each get(); whether it is reused depends on what the
   * component passes here.
   */
  private final Provider<ForgotPresenter<ForgotMvpView>> presenterProvider;

  public ActivityModule_ProvideForgotMvpPresenterFactory(
      ActivityModule module,
      Provider<ForgotPresenter<ForgotMvpView>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgotMvpPresenter<ForgotMvpView> get() {  
    // The presenter is resolved before the module runs; a null from the module triggers
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideForgotMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotMvpPresenter<ForgotMvpView>> create(
      ActivityModule module,
      Provider<ForgotPresenter<ForgotMvpView>> presenterProvider) {  
    // Creates a fresh factory holding the arguments as passed, without null checks.
    return new ActivityModule_ProvideForgotMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideForgotMvpPresenter(ForgotPresenter)}. */
  public static ForgotMvpPresenter<ForgotMvpView> proxyProvideForgotMvpPresenter(
      ActivityModule instance, ForgotPresenter<ForgotMvpView> presenter) {
    // Forwards an existing presenter to the module and returns the result with no null check.
    return instance.provideForgotMvpPresenter(presenter);
  }
}
