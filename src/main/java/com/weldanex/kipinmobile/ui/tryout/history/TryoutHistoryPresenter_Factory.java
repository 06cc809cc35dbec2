/*
 * Builds TryoutHistoryPresenter instances for the dependency graph. Each get call pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable from their providers, constructs the
 * presenter and then runs the members injector on it. Whether those providers return shared or new
 * objects is decided where the providers are created, not in this class.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TryoutHistoryPresenter_Factory<V extends TryoutHistoryMvpView>
        implements Factory<TryoutHistoryPresenter<V>> {
  /**
   * Runs after construction to fill any injectable fields or methods on the new presenter.
   */
  private final MembersInjector<TryoutHistoryPresenter<V>> tryoutHistoryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TryoutHistoryPresenter_Factory(
      MembersInjector<TryoutHistoryPresenter<V>> tryoutHistoryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tryoutHistoryPresenterMembersInjector = tryoutHistoryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TryoutHistoryPresenter<V> get() {
    // The constructor receives its three arguments first, and only then does member injection run,
    // so the members injector always sees a fully constructed presenter.
    return MembersInjectors.injectMembers(
        tryoutHistoryPresenterMembersInjector,
        new TryoutHistoryPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * A static entry point that only forwards its four arguments to the constructor. No provider is
   * read until get is called.
   */
  public static <V extends TryoutHistoryMvpView> Factory<TryoutHistoryPresenter<V>> create(
      MembersInjector<TryoutHistoryPresenter<V>> tryoutHistoryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TryoutHistoryPresenter_Factory<V>(
        tryoutHistoryPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
