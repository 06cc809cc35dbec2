/*
 * Sets Profile's mPresenter field from a provider, taking a fresh value from the provider on every
 * call. injectMembers throws NullPointerException for a null target, while the static
 * injectMPresenter makes the same assignment without that check.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Profile_MembersInjector implements MembersInjector<Profile> {
  private final Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider;

  public Profile_MembersInjector(Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Profile> create(Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider) {  
      return new Profile_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Profile instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a shared presenter or a new one depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Profile instance, Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
