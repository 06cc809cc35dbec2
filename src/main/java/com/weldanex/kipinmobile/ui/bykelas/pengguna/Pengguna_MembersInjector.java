/*
 * Fills the injected mPresenter field of a Pengguna dialog from a provider. Pengguna.onCreateView
 * reaches this code through component.inject(this), which must run before mPresenter.onAttach.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Pengguna_MembersInjector implements MembersInjector<Pengguna> {
  private final Provider<PenggunaMvpPresenter<PenggunaMvpView>> mPresenterProvider;

  public Pengguna_MembersInjector(
      Provider<PenggunaMvpPresenter<PenggunaMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Pengguna> create(
      Provider<PenggunaMvpPresenter<PenggunaMvpView>> mPresenterProvider) {
    return new Pengguna_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Pengguna instance) {
    // A null target fails at once here instead of later as an unexplained error on field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check, so a null instance fails on the
   * assignment.
   */
  public static void injectMPresenter(
      Pengguna instance,
      Provider<PenggunaMvpPresenter<PenggunaMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
