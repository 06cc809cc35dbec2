/*
 * Builds AttemptQuizPresenter instances for Dagger. get pulls a data manager, a scheduler provider
 * and a composite disposable from their providers, constructs a new presenter with them, then runs
 * the members injector on it before returning it. Each get call yields a fresh presenter, with
 * fresh values from the three providers.
 */
package com.weldanex.kipinmobile.ui.tryout;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AttemptQuizPresenter_Factory<V extends AttemptQuizMvpView>
    implements Factory<AttemptQuizPresenter<V>> {
  /**
   * Run on each new presenter after construction, to fill any injected fields beyond the
   * constructor arguments.
   */
  private final MembersInjector<AttemptQuizPresenter<V>>
      attemptQuizPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AttemptQuizPresenter_Factory(
      MembersInjector<AttemptQuizPresenter<V>> attemptQuizPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.attemptQuizPresenterMembersInjector = attemptQuizPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AttemptQuizPresenter<V> get() {
    // injectMembers returns the same instance it was given, once injection is done, so the caller
    // receives the constructed presenter.
    return MembersInjectors.injectMembers(
        attemptQuizPresenterMembersInjector,
        new AttemptQuizPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor; no providers are read until get is called.
   */
  public static <V extends AttemptQuizMvpView> Factory<AttemptQuizPresenter<V>> create(
      MembersInjector<AttemptQuizPresenter<V>> attemptQuizPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AttemptQuizPresenter_Factory<V>(
        attemptQuizPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
