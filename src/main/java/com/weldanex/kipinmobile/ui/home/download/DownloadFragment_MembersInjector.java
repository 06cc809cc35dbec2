/*
 * Assigns DownloadFragment's presenter field from whatever its provider returns at the moment of
 * injection.
 */
package com.weldanex.kipinmobile.ui.home.download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  private final Provider<DownloadMvpPresenter<DownloadMvpView>> mPresenterProvider;

  public DownloadFragment_MembersInjector(Provider<DownloadMvpPresenter<DownloadMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DownloadFragment> create(Provider<DownloadMvpPresenter<DownloadMvpView>> mPresenterProvider) {
    return new DownloadFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before the provider is read.
   */
  @Override
  public void injectMembers(DownloadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the fragment.
   */
  public static void injectMPresenter(DownloadFragment instance, Provider<DownloadMvpPresenter<DownloadMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
