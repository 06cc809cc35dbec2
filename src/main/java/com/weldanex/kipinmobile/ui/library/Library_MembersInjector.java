/*
 * Fills Library's mPresenter field from a presenter provider. Each injection asks the provider
 * again, so the field gets whatever instance the provider returns at that moment.
 */
package com.weldanex.kipinmobile.ui.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Library_MembersInjector implements MembersInjector<Library> {
  private final Provider<LibraryMvpPresenter<LibraryMvpView>> mPresenterProvider;

  public Library_MembersInjector(
      Provider<LibraryMvpPresenter<LibraryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Library> create(
      Provider<LibraryMvpPresenter<LibraryMvpView>> mPresenterProvider) {
    return new Library_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Library instance) {
    // A null target is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(
      Library instance, Provider<LibraryMvpPresenter<LibraryMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
