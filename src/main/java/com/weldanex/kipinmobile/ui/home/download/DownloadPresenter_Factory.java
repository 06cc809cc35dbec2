/*
 * Builds DownloadPresenter instances for Dagger. Each get() pulls a DataManager, SchedulerProvider
 * and CompositeDisposable from its providers, constructs the presenter, then runs the members
 * injector on it before returning it. The factory holds the providers rather than their values, so
 * whether objects are shared across calls depends on how each provider is scoped.
 */
package com.weldanex.kipinmobile.ui.home.download;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadPresenter_Factory<V extends DownloadMvpView> implements Factory<DownloadPresenter<V>> {
  /**
   * Applies field and method injection to each presenter after construction.
   */
  private final MembersInjector<DownloadPresenter<V>> downloadPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DownloadPresenter_Factory(MembersInjector<DownloadPresenter<V>> downloadPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.downloadPresenterMembersInjector = downloadPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DownloadPresenter<V> get() {  
    // The constructor arguments are fetched from the providers at the moment of each call.
    // injectMembers then injects the new instance and returns it.
    return MembersInjectors.injectMembers(downloadPresenterMembersInjector, new DownloadPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only wraps the four providers. Nothing is fetched until get() is called.
   */
  public static <V extends DownloadMvpView> Factory<DownloadPresenter<V>> create(MembersInjector<DownloadPresenter<V>> downloadPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new DownloadPresenter_Factory<V>(downloadPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
