/*
 * Builds LibraryPresenter instances for Dagger. Each get() call reads the current value from each
 * of the three providers, constructs a new presenter and then runs the members injector on it.
 * Nothing is cached here, so every call yields a distinct presenter with whatever the providers
 * hand out. The static create is an equivalent way to build the factory.
 */
package com.weldanex.kipinmobile.ui.library;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LibraryPresenter_Factory<V extends LibraryMvpView>
    implements Factory<LibraryPresenter<V>> {
  /**
   * Applied to each presenter after construction, so any injected fields are filled only once the
   * constructor has run.
   */
  private final MembersInjector<LibraryPresenter<V>> libraryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LibraryPresenter_Factory(
      MembersInjector<LibraryPresenter<V>> libraryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.libraryPresenterMembersInjector = libraryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LibraryPresenter<V> get() {
    // Construction comes first and member injection second, and injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        libraryPresenterMembersInjector,
        new LibraryPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Builds a new factory from the same four arguments the constructor takes.
   */
  public static <V extends LibraryMvpView> Factory<LibraryPresenter<V>> create(
      MembersInjector<LibraryPresenter<V>> libraryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LibraryPresenter_Factory<V>(
        libraryPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
