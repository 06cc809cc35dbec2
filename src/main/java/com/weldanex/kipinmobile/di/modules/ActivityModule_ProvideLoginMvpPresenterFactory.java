/*
 * Resolves the login presenter interface: get pulls a LoginPresenter from the stored provider,
 * runs it through ActivityModule.provideLoginMvpPresenter and checks the result for null. Both the
 * constructor and create only record the two collaborators and do no work until get is called. The
 * static proxy offers the same module call for callers that already hold a presenter.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.login.LoginMvpPresenter;
import com.weldanex.kipinmobile.ui.login.LoginMvpView;
import com.weldanex.kipinmobile.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginMvpPresenterFactory
    implements Factory<LoginMvpPresenter<LoginMvpView>> {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

  public ActivityModule_ProvideLoginMvpPresenterFactory(
      ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView> get() {
    // A null from the module becomes a NullPointerException here rather than a null injected into
    // a screen.
    return Preconditions.checkNotNull(
        module.provideLoginMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvpPresenter<LoginMvpView>> create(
      ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    // Does the same as calling the constructor directly; the factory does nothing until get is
    // invoked.
    return new ActivityModule_ProvideLoginMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLoginMvpPresenter(LoginPresenter)} */
  public static LoginMvpPresenter<LoginMvpView> proxyProvideLoginMvpPresenter(
      ActivityModule instance, LoginPresenter<LoginMvpView> presenter) {
    return instance.provideLoginMvpPresenter(presenter);
  }
}
