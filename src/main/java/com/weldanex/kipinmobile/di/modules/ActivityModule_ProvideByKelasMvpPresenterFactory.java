/*
 * Adapts ActivityModule's by-kelas presenter binding to a Factory. Each get() resolves the
 * concrete ByKelasPresenter through presenterProvider, passes it to the module, and returns the
 * module's result as the interface type. This class keeps no instance, so repeated calls repeat
 * both steps.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpView;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideByKelasMvpPresenterFactory implements Factory<ByKelasMvpPresenter<ByKelasMvpView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter on demand; the component decides whether that object is new or
   * shared.
   */
  private final Provider<ByKelasPresenter<ByKelasMvpView>> presenterProvider;

  public ActivityModule_ProvideByKelasMvpPresenterFactory(
      ActivityModule module,
      Provider<ByKelasPresenter<ByKelasMvpView>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ByKelasMvpPresenter<ByKelasMvpView> get() {  
    // If the module returns null, Preconditions throws NullPointerException carrying this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideByKelasMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ByKelasMvpPresenter<ByKelasMvpView>> create(
      ActivityModule module,
      Provider<ByKelasPresenter<ByKelasMvpView>> presenterProvider) {  
    // Stores the module and provider as given; a null module would only fail later in get().
    return new ActivityModule_ProvideByKelasMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideByKelasMvpPresenter(ByKelasPresenter)}. */
  public static ByKelasMvpPresenter<ByKelasMvpView> proxyProvideByKelasMvpPresenter(
      ActivityModule instance, ByKelasPresenter<ByKelasMvpView> presenter) {
    // Calls the module method with a presenter the caller already has, without any null check.
    return instance.provideByKelasMvpPresenter(presenter);
  }
}
