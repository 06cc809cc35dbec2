/*
 * Builds ProfilePresenter instances for dependency injection. Each get() draws a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs a new presenter
 * with them, and passes it through the members injector before returning it. The static create
 * method is a shortcut for the constructor and takes the same four arguments.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<V extends ProfileMvpView> implements Factory<ProfilePresenter<V>> {
  /**
   * Applied to each new presenter after construction, for members that are injected outside the
   * constructor.
   */
  private final MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    // Every call builds a new presenter; whether the three dependencies are shared between
    // presenters depends on how their providers are scoped.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Returns a factory typed by V, so the same wiring serves any ProfileMvpView subtype.
   */
  public static <V extends ProfileMvpView> Factory<ProfilePresenter<V>> create(
      MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfilePresenter_Factory<V>(
        profilePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
