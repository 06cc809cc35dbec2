/*
 * Dagger factory that builds a ByKelasPresenter on each get call. It takes a value from each of
 * the three providers, constructs the presenter, then runs the members injector on it before
 * returning it. create is the static entry point that wraps the four dependencies into a factory.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ByKelasPresenter_Factory<V extends ByKelasMvpView> implements Factory<ByKelasPresenter<V>> {
  /**
   * Runs member injection on each new presenter. MembersInjectors.injectMembers returns the same
   * instance it injected, so get can return its result directly.
   */
  private final MembersInjector<ByKelasPresenter<V>> byKelasPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ByKelasPresenter_Factory(
      MembersInjector<ByKelasPresenter<V>> byKelasPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.byKelasPresenterMembersInjector = byKelasPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ByKelasPresenter<V> get() {
    // Nothing is cached here, so every get call yields a new presenter built from fresh provider
    // values; any reuse across calls has to come from whoever holds this factory.
    return MembersInjectors.injectMembers(
        byKelasPresenterMembersInjector,
        new ByKelasPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ByKelasMvpView> Factory<ByKelasPresenter<V>> create(
      MembersInjector<ByKelasPresenter<V>> byKelasPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ByKelasPresenter_Factory<V>(
        byKelasPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
