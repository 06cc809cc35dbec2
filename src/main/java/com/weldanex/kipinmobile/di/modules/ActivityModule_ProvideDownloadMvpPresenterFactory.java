/*
 * Wraps ActivityModule's download presenter binding in a Factory. Each get() asks
 * presenterProvider for the concrete DownloadPresenter, gives it to the module method, and returns
 * the module's result as the interface type, refusing null. The factory holds no result, so every
 * call goes through both the provider and the module again.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.home.download.DownloadMvpPresenter;
import com.weldanex.kipinmobile.ui.home.download.DownloadMvpView;
import com.weldanex.kipinmobile.ui.home.download.DownloadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDownloadMvpPresenterFactory implements Factory<DownloadMvpPresenter<DownloadMvpView>> {
  private final ActivityModule module;

  /**
   * Deferred source of the concrete presenter; how often it builds one is set by the component.
   */
  private final Provider<DownloadPresenter<DownloadMvpView>> presenterProvider;

  public ActivityModule_ProvideDownloadMvpPresenterFactory(
      ActivityModule module,
      Provider<DownloadPresenter<DownloadMvpView>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DownloadMvpPresenter<DownloadMvpView> get() {  
    // The provider's presenter goes into the module, and a null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDownloadMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadMvpPresenter<DownloadMvpView>> create(
      ActivityModule module,
      Provider<DownloadPresenter<DownloadMvpView>> presenterProvider) {  
    // Only stores the two references; it does no checks and performs no work until get().
    return new ActivityModule_ProvideDownloadMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDownloadMvpPresenter(DownloadPresenter)}. */
  public static DownloadMvpPresenter<DownloadMvpView> proxyProvideDownloadMvpPresenter(
      ActivityModule instance, DownloadPresenter<DownloadMvpView> presenter) {
    // Skips both the provider and the null check; it simply forwards the given presenter to the
    // module.
    return instance.provideDownloadMvpPresenter(presenter);
  }
}
