/*
 * Provides the register screen's presenter interface by chaining the stored RegisterPresenter
 * provider into ActivityModule.provideRegisterMvpPresenter. Construction, directly or through
 * create, only keeps references. Each get call resolves the concrete presenter, converts it
 * through the module and rejects null with a NullPointerException. The static proxy is the
 * unchecked form of the same module call and needs the presenter passed in.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.login.register.RegisterMvpPresenter;
import com.weldanex.kipinmobile.ui.login.register.RegisterMvpView;
import com.weldanex.kipinmobile.ui.login.register.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterMvpPresenterFactory
    implements Factory<RegisterMvpPresenter<RegisterMvpView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module converts. It is called once for each get call,
   * and the factory never caches the result.
   */
  private final Provider<RegisterPresenter<RegisterMvpView>> presenterProvider;

  public ActivityModule_ProvideRegisterMvpPresenterFactory(
      ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterMvpPresenter<RegisterMvpView> get() {
    // Order is provider first, module second; a null module result throws instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideRegisterMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterMvpPresenter<RegisterMvpView>> create(
      ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRegisterMvpPresenter(RegisterPresenter)} */
  public static RegisterMvpPresenter<RegisterMvpView> proxyProvideRegisterMvpPresenter(
      ActivityModule instance, RegisterPresenter<RegisterMvpView> presenter) {
    return instance.provideRegisterMvpPresenter(presenter);
  }
}
