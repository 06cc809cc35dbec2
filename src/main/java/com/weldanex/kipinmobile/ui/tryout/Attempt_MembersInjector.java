/*
 * Fills Attempt's injected mPresenter field from a presenter provider. This happens either through
 * injectMembers, which rejects a null activity, or through the static injectMPresenter, which
 * skips that check. Each call asks the provider again for a presenter.
 */
package com.weldanex.kipinmobile.ui.tryout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Attempt_MembersInjector implements MembersInjector<Attempt> {
  private final Provider<AttemptQuizMvpPresenter<AttemptQuizMvpView>> mPresenterProvider;

  public Attempt_MembersInjector(
      Provider<AttemptQuizMvpPresenter<AttemptQuizMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Attempt> create(
      Provider<AttemptQuizMvpPresenter<AttemptQuizMvpView>> mPresenterProvider) {
    return new Attempt_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Attempt instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      Attempt instance,
      Provider<AttemptQuizMvpPresenter<AttemptQuizMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
