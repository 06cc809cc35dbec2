/*
 * Resolves the presenter interface for the yes/no dialog by asking the stored provider for a
 * YesNoPresenter and running it through ActivityModule.provideYesNoMvpPresenter. get repeats this
 * on each call and throws if the module yields null. The static proxy does the module step alone,
 * for a presenter supplied by its caller, with no null check.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpPresenter;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpView;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideYesNoMvpPresenterFactory
    implements Factory<YesNoMvpPresenter<YesNoMvpView>> {
  private final ActivityModule module;

  private final Provider<YesNoPresenter<YesNoMvpView>> presenterProvider;

  public ActivityModule_ProvideYesNoMvpPresenterFactory(
      ActivityModule module, Provider<YesNoPresenter<YesNoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public YesNoMvpPresenter<YesNoMvpView> get() {
    // The concrete presenter is resolved first; then the module's return value is checked so that
    // a null never leaves get.
    return Preconditions.checkNotNull(
        module.provideYesNoMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YesNoMvpPresenter<YesNoMvpView>> create(
      ActivityModule module, Provider<YesNoPresenter<YesNoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideYesNoMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideYesNoMvpPresenter(YesNoPresenter)} */
  public static YesNoMvpPresenter<YesNoMvpView> proxyProvideYesNoMvpPresenter(
      ActivityModule instance, YesNoPresenter<YesNoMvpView> presenter) {
    // This path has no null guard, unlike get.
    return instance.provideYesNoMvpPresenter(presenter);
  }
}
