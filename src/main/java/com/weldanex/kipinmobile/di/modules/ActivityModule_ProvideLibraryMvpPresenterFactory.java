/*
 * Hands out the library screen's presenter interface by resolving a LibraryPresenter from its
 * provider and giving it to ActivityModule.provideLibraryMvpPresenter. The module and provider are
 * fixed at construction. The instance get path adds a non-null guard around the module call, while
 * the static proxy returns whatever the module gives.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.library.LibraryMvpPresenter;
import com.weldanex.kipinmobile.ui.library.LibraryMvpView;
import com.weldanex.kipinmobile.ui.library.LibraryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLibraryMvpPresenterFactory
    implements Factory<LibraryMvpPresenter<LibraryMvpView>> {
  private final ActivityModule module;

  private final Provider<LibraryPresenter<LibraryMvpView>> presenterProvider;

  public ActivityModule_ProvideLibraryMvpPresenterFactory(
      ActivityModule module, Provider<LibraryPresenter<LibraryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LibraryMvpPresenter<LibraryMvpView> get() {
    // The concrete presenter is fetched before the module runs. If the module returns null,
    // Preconditions throws NullPointerException carrying the message below, so callers of get
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideLibraryMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LibraryMvpPresenter<LibraryMvpView>> create(
      ActivityModule module, Provider<LibraryPresenter<LibraryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLibraryMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLibraryMvpPresenter(LibraryPresenter)} */
  public static LibraryMvpPresenter<LibraryMvpView> proxyProvideLibraryMvpPresenter(
      ActivityModule instance, LibraryPresenter<LibraryMvpView> presenter) {
    // Unlike get, no null check is applied here, so a null from the module reaches the caller
    // unchanged.
    return instance.provideLibraryMvpPresenter(presenter);
  }
}
