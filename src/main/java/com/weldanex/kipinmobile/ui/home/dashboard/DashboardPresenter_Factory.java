/*
 * Makes a new DashboardPresenter on each get() by drawing a data manager, a scheduler provider and
 * a CompositeDisposable from their providers, then runs the members injector on it before
 * returning it. create is the static entry that wires the four collaborators into a factory. The
 * type parameter V only carries the view type through and is not checked.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DashboardPresenter_Factory<V extends DashboardMvpView> implements Factory<DashboardPresenter<V>> {
  /**
   * Applied after construction, so any injected fields are filled once the constructor has run.
   */
  private final MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Drawn fresh on each get(), so whether presenters share one disposable set depends on how this
   * provider is scoped.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dashboardPresenterMembersInjector = dashboardPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DashboardPresenter<V> get() {
    // Constructor arguments come from their providers first, then member injection runs on the new
    // presenter, which is then returned.
    return MembersInjectors.injectMembers(
        dashboardPresenterMembersInjector,
        new DashboardPresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor; the type argument is taken from the call site.
   */
  public static <V extends DashboardMvpView> Factory<DashboardPresenter<V>> create(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DashboardPresenter_Factory<V>(
        dashboardPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
