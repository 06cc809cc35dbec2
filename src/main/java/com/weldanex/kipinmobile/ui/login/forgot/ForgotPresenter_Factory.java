/*
 * Supplies ForgotPresenter instances for dependency injection: each get call builds a new
 * presenter from fresh values of three providers and then runs the members injector on it. The
 * static create method only wraps the four collaborators in a new factory.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgotPresenter_Factory<V extends ForgotMvpView> implements Factory<ForgotPresenter<V>> {
  /**
   * Applied after construction, so field injection on the presenter happens once its constructor
   * arguments are in place.
   */
  private final MembersInjector<ForgotPresenter<V>> forgotPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ForgotPresenter_Factory(
      MembersInjector<ForgotPresenter<V>> forgotPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.forgotPresenterMembersInjector = forgotPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ForgotPresenter<V> get() {
    // Every call constructs a fresh presenter and queries each provider again, so two get calls
    // yield two separate instances unless the caller keeps one.
    return MembersInjectors.injectMembers(
        forgotPresenterMembersInjector,
        new ForgotPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ForgotMvpView> Factory<ForgotPresenter<V>> create(
      MembersInjector<ForgotPresenter<V>> forgotPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ForgotPresenter_Factory<V>(
        forgotPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
