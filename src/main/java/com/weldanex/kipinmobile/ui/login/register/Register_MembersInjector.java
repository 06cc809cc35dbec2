/*
 * Dagger members injector for the Register screen: it holds a provider of the register presenter
 * and assigns provider.get() to the screen's mPresenter field. Both injectMembers and the static
 * injectMPresenter fetch from the provider on each call, so the provider's scope decides whether
 * screens share a presenter.
 */
package com.weldanex.kipinmobile.ui.login.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Register_MembersInjector implements MembersInjector<Register> {
  private final Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider;

  public Register_MembersInjector(
      Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Register> create(
      Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider) {
    return new Register_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Register instance) {
    // A null target fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      Register instance, Provider<RegisterMvpPresenter<RegisterMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
