/*
 * Fills Login's presenter field from the value its provider returns when injection runs.
 */
package com.weldanex.kipinmobile.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider;

  public Login_MembersInjector(Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Login> create(Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    return new Login_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity is rejected with a NullPointerException before the provider is called.
   */
  @Override
  public void injectMembers(Login instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant of the same assignment, without the null check.
   */
  public static void injectMPresenter(Login instance, Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
