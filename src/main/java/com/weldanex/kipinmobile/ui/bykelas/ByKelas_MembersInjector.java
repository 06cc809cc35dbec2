/*
 * Dagger members injector that sets ByKelas.mPresenter from a provider, calling the provider once
 * per injection.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ByKelas_MembersInjector implements MembersInjector<ByKelas> {
  private final Provider<ByKelasMvpPresenter<ByKelasMvpView>> mPresenterProvider;

  public ByKelas_MembersInjector(
      Provider<ByKelasMvpPresenter<ByKelasMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ByKelas> create(
      Provider<ByKelasMvpPresenter<ByKelasMvpView>> mPresenterProvider) {
    return new ByKelas_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ByKelas instance) {
    // Fails fast with a clear message instead of failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets only this field from the given provider, without the null check above.
   */
  public static void injectMPresenter(
      ByKelas instance, Provider<ByKelasMvpPresenter<ByKelasMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
