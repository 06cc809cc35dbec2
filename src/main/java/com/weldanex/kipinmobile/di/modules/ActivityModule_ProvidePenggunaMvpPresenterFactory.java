/*
 * Builds the PenggunaMvpPresenter binding by asking the stored provider for a PenggunaPresenter
 * and handing it to ActivityModule.providePenggunaMvpPresenter. The constructor and create only
 * capture the module and provider. The presenter is looked up each time get runs, and a null
 * result throws rather than being returned. The static proxy takes the presenter from its caller
 * and returns the module's answer without that check.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpView;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePenggunaMvpPresenterFactory
    implements Factory<PenggunaMvpPresenter<PenggunaMvpView>> {
  private final ActivityModule module;

  private final Provider<PenggunaPresenter<PenggunaMvpView>> presenterProvider;

  public ActivityModule_ProvidePenggunaMvpPresenterFactory(
      ActivityModule module, Provider<PenggunaPresenter<PenggunaMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PenggunaMvpPresenter<PenggunaMvpView> get() {
    // The provider is read before the module method runs, so a failure in building the concrete
    // presenter surfaces here, ahead of the module call.
    return Preconditions.checkNotNull(
        module.providePenggunaMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PenggunaMvpPresenter<PenggunaMvpView>> create(
      ActivityModule module, Provider<PenggunaPresenter<PenggunaMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePenggunaMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#providePenggunaMvpPresenter(PenggunaPresenter)} */
  public static PenggunaMvpPresenter<PenggunaMvpView> proxyProvidePenggunaMvpPresenter(
      ActivityModule instance, PenggunaPresenter<PenggunaMvpView> presenter) {
    // No null guard here; the null check happens only on the get path.
    return instance.providePenggunaMvpPresenter(presenter);
  }
}
