/*
 * Supplies HomePresenter instances for dependency injection. get() pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, builds the presenter with
 * them, then runs the members injector on the result. create is a static shortcut to the
 * constructor.
 */
package com.weldanex.kipinmobile.ui.home;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenter_Factory<V extends HomeMvpView> implements Factory<HomePresenter<V>> {
  /**
   * Fills the presenter's injectable members after construction, so constructor arguments are
   * always set before member injection runs.
   */
  private final MembersInjector<HomePresenter<V>> homePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter<V>> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomePresenter<V> get() {
    // Builds a new presenter on every call, so whether instances are shared depends on any scope
    // that wraps this factory.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends HomeMvpView> Factory<HomePresenter<V>> create(
      MembersInjector<HomePresenter<V>> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePresenter_Factory<V>(
        homePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
