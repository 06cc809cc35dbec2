/*
 * Sets Splash's presenter field from a provider. injectMembers rejects a null activity first,
 * while the static injectMPresenter writes the same field with no such check.
 */
package com.weldanex.kipinmobile.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider;

  public Splash_MembersInjector(Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Splash> create(Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider) {
    return new Splash_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay non-private and this class must stay in the
    // same package as Splash.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Splash instance, Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
