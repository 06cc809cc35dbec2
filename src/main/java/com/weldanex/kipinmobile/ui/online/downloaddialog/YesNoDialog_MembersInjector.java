/*
 * Sets the mPresenter field of a YesNoDialog from its provider. injectMembers throws a
 * NullPointerException for a null dialog, while the static injectMPresenter assigns the same field
 * without a null check.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YesNoDialog_MembersInjector implements MembersInjector<YesNoDialog> {
  private final Provider<YesNoMvpPresenter<YesNoMvpView>> mPresenterProvider;

  public YesNoDialog_MembersInjector(
      Provider<YesNoMvpPresenter<YesNoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YesNoDialog> create(
      Provider<YesNoMvpPresenter<YesNoMvpView>> mPresenterProvider) {
    return new YesNoDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YesNoDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider again, so whether dialogs share a presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(YesNoDialog instance,
      Provider<YesNoMvpPresenter<YesNoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
