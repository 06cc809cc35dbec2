/*
 * Builds YesNoPresenter instances for Dagger. get constructs a presenter from the data manager,
 * scheduler and disposable providers, then passes it through the members injector before returning
 * it. Each call to get asks all three providers again, and the factory keeps no presenter between
 * calls. Whether the dependencies are shared across presenters depends on how the providers are
 * scoped, not on this class.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class YesNoPresenter_Factory<V extends YesNoMvpView> implements Factory<YesNoPresenter<V>> {
  /**
   * Applied after construction to fill any injectable fields or methods of the presenter, which
   * the constructor call alone does not reach.
   */
  private final MembersInjector<YesNoPresenter<V>> yesNoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public YesNoPresenter_Factory(
      MembersInjector<YesNoPresenter<V>> yesNoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.yesNoPresenterMembersInjector = yesNoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public YesNoPresenter<V> get() {
    // The constructor runs first with the current provider values, then member injection runs on
    // that same instance, which is what get returns.
    return MembersInjectors.injectMembers(
        yesNoPresenterMembersInjector,
        new YesNoPresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the four providers; the type parameter V lets one factory serve
   * any view type extending YesNoMvpView.
   */
  public static <V extends YesNoMvpView> Factory<YesNoPresenter<V>> create(
      MembersInjector<YesNoPresenter<V>> yesNoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new YesNoPresenter_Factory<V>(
        yesNoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
