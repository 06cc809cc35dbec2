/*
 * Dagger factory that builds a new PenggunaPresenter each time get is called. get pulls the data
 * manager, scheduler provider and disposable container from their providers and builds the
 * presenter. It then runs the members injector on that object. Nothing is cached here, so two
 * calls give two separate presenters unless a scope elsewhere wraps this factory. create is the
 * static entry point and only wraps its four arguments in a new factory.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PenggunaPresenter_Factory<V extends PenggunaMvpView>
    implements Factory<PenggunaPresenter<V>> {
  private final MembersInjector<PenggunaPresenter<V>> penggunaPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PenggunaPresenter_Factory(
      MembersInjector<PenggunaPresenter<V>> penggunaPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.penggunaPresenterMembersInjector = penggunaPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PenggunaPresenter<V> get() {
    // Members are injected after construction so that field injection sees a fully built object;
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        penggunaPresenterMembersInjector,
        new PenggunaPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type parameter V is bound at the call site, letting one factory class serve any
   * PenggunaMvpView subtype.
   */
  public static <V extends PenggunaMvpView> Factory<PenggunaPresenter<V>> create(
      MembersInjector<PenggunaPresenter<V>> penggunaPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PenggunaPresenter_Factory<V>(
        penggunaPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
