/*
 * Fills Home's mPresenter field from a provider, which yields a new value on each call.
 * injectMembers rejects a null instance, while the static injectMPresenter performs no null check.
 */
package com.weldanex.kipinmobile.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider;

  public Home_MembersInjector(Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Home> create(
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
    return new Home_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so mPresenter cannot become private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      Home instance, Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
