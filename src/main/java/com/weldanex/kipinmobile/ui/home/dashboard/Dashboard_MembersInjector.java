/*
 * Puts a presenter from its provider into Dashboard's mPresenter field; the instance method
 * rejects a null target with a NullPointerException, while the static method does not check.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Dashboard_MembersInjector implements MembersInjector<Dashboard> {
  private final Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider;

  public Dashboard_MembersInjector(Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Dashboard> create(Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider) {
    return new Dashboard_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Dashboard instance) {
    // Fails early with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the field from the provider with no null check on the instance.
   */
  public static void injectMPresenter(Dashboard instance, Provider<DashboardMvpPresenter<DashboardMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
