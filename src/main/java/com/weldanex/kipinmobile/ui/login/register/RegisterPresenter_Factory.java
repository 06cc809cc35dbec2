/*
 * Builds RegisterPresenter instances for dependency injection. Every get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs a new
 * RegisterPresenter with them, and passes it through the members injector before handing it back.
 * The static create method is a constructor shortcut with the same four arguments.
 */
package com.weldanex.kipinmobile.ui.login.register;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterPresenter_Factory<V extends RegisterMvpView> implements Factory<RegisterPresenter<V>> {
  /**
   * Applied to each new presenter after construction, for members injected outside the
   * constructor.
   */
  private final MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterPresenter<V> get() {
    // A new presenter results from every call; whether its dependencies are shared with other
    // presenters is decided by how their providers are scoped.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Typed by V, so one wiring covers every RegisterMvpView subtype.
   */
  public static <V extends RegisterMvpView> Factory<RegisterPresenter<V>> create(
      MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterPresenter_Factory<V>(
        registerPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
