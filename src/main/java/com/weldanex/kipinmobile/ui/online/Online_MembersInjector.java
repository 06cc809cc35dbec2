/*
 * Fills the mPresenter field of an Online instance from its provider. injectMembers rejects a null
 * instance with a NullPointerException, while the static injectMPresenter sets the same field
 * without that check.
 */
package com.weldanex.kipinmobile.ui.online;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Online_MembersInjector implements MembersInjector<Online> {
  private final Provider<OnlineMvpPresenter<OnlineMvpView>> mPresenterProvider;

  public Online_MembersInjector(Provider<OnlineMvpPresenter<OnlineMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Online> create(
      Provider<OnlineMvpPresenter<OnlineMvpView>> mPresenterProvider) {
    return new Online_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Online instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Online instance,
      Provider<OnlineMvpPresenter<OnlineMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
