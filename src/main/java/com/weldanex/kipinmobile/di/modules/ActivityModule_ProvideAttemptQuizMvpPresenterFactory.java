/*
 * Turns ActivityModule's attempt-quiz presenter method into a Factory. On each get(), it first
 * obtains the concrete presenter from the supplied provider, then passes it to the module, which
 * returns it as the interface type. No instance is kept here; any sharing depends on the provider
 * and wrapper that the component wires in.
 */
package com.weldanex.kipinmobile.di.modules;

import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpView;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAttemptQuizMvpPresenterFactory implements Factory<AttemptQuizMvpPresenter<AttemptQuizMvpView>> {
  private final ActivityModule module;

  /**
   * The source of the concrete presenter. Whether it yields a new or a shared instance is decided
   * by the component that passes it in.
   */
  private final Provider<AttemptQuizPresenter<AttemptQuizMvpView>> presenterProvider;

  public ActivityModule_ProvideAttemptQuizMvpPresenterFactory(
      ActivityModule module,
      Provider<AttemptQuizPresenter<AttemptQuizMvpView>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AttemptQuizMvpPresenter<AttemptQuizMvpView> get() {  
    // The provider is resolved before the module call; a null result from the module ends in
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideAttemptQuizMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttemptQuizMvpPresenter<AttemptQuizMvpView>> create(
      ActivityModule module,
      Provider<AttemptQuizPresenter<AttemptQuizMvpView>> presenterProvider) {  
    // Only stores the two arguments; neither is checked for null until get() uses them.
    return new ActivityModule_ProvideAttemptQuizMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAttemptQuizMvpPresenter(AttemptQuizPresenter)}. */
  public static AttemptQuizMvpPresenter<AttemptQuizMvpView> proxyProvideAttemptQuizMvpPresenter(
      ActivityModule instance, AttemptQuizPresenter<AttemptQuizMvpView> presenter) {
    // Direct path to the module method for a presenter already in hand, with no null check on the
    // result.
    return instance.provideAttemptQuizMvpPresenter(presenter);
  }
}
