/*
 * Builds OnlinePresenter instances for dependency injection. Each get() call takes a fresh value
 * from each of the three providers and passes them to the presenter's constructor. It then hands
 * the new object to the members injector, so any field or method injection runs after
 * construction. The static create method wires the providers in, and the factory keeps no other
 * state.
 */
package com.weldanex.kipinmobile.ui.online;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnlinePresenter_Factory<V extends OnlineMvpView> implements Factory<OnlinePresenter<V>> {
  private final MembersInjector<OnlinePresenter<V>> onlinePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnlinePresenter_Factory(
      MembersInjector<OnlinePresenter<V>> onlinePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.onlinePresenterMembersInjector = onlinePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnlinePresenter<V> get() {
    // Constructor injection comes first and member injection second, so whatever the members
    // injector sets is applied to a fully constructed presenter.
    return MembersInjectors.injectMembers(
        onlinePresenterMembersInjector,
        new OnlinePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter lets a caller get a presenter typed for its own OnlineMvpView subtype from
   * the same set of providers.
   */
  public static <V extends OnlineMvpView> Factory<OnlinePresenter<V>> create(
      MembersInjector<OnlinePresenter<V>> onlinePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnlinePresenter_Factory<V>(
        onlinePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
