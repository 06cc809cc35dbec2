/*
 * Supplies the profile presenter interface. get obtains a ProfilePresenter from the stored
 * provider, passes it to ActivityModule.provideProfileMvpPresenter and throws if the module
 * returns null. The factory keeps no state beyond the module and provider, so repeated get calls
 * each go through the provider again. The static proxy runs just the module method on a presenter
 * the caller already has.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpPresenter;
import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpView;
import com.weldanex.kipinmobile.ui.home.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfileMvpPresenterFactory
    implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  private final ActivityModule module;

  private final Provider<ProfilePresenter<ProfileMvpView>> presenterProvider;

  public ActivityModule_ProvideProfileMvpPresenterFactory(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    // The message below is what a NullPointerException carries when the module returns null, so
    // the binding never injects a missing presenter.
    return Preconditions.checkNotNull(
        module.provideProfileMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMvpPresenter<ProfileMvpView>> create(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProfileMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProfileMvpPresenter(ProfilePresenter)} */
  public static ProfileMvpPresenter<ProfileMvpView> proxyProvideProfileMvpPresenter(
      ActivityModule instance, ProfilePresenter<ProfileMvpView> presenter) {
    // A null from the module is returned as is, since this path skips the check done in get.
    return instance.provideProfileMvpPresenter(presenter);
  }
}
