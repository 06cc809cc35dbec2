/*
 * Fills the mPresenter field of Forgot from a provider, either through injectMembers or through
 * the static injectMPresenter helper.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Forgot_MembersInjector implements MembersInjector<Forgot> {
  private final Provider<ForgotMvpPresenter<ForgotMvpView>> mPresenterProvider;

  public Forgot_MembersInjector(Provider<ForgotMvpPresenter<ForgotMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Forgot> create(
      Provider<ForgotMvpPresenter<ForgotMvpView>> mPresenterProvider) {
    return new Forgot_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Forgot instance) {
    // Fails fast on a null target instead of letting the field write below throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(
      Forgot instance, Provider<ForgotMvpPresenter<ForgotMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
