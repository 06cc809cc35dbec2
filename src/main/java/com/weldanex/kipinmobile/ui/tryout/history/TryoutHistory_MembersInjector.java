/*
 * Fills the mPresenter field of a TryoutHistory activity from a provider. The field is
 * package-private, which lets this class in the same package assign it directly.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TryoutHistory_MembersInjector implements MembersInjector<TryoutHistory> {
  private final Provider<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> mPresenterProvider;

  public TryoutHistory_MembersInjector(
      Provider<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TryoutHistory> create(
      Provider<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> mPresenterProvider) {
    return new TryoutHistory_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TryoutHistory instance) {
    // A null activity fails immediately with a clear message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static form that sets the same field but skips the null check done in injectMembers.
   */
  public static void injectMPresenter(
      TryoutHistory instance,
      Provider<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
