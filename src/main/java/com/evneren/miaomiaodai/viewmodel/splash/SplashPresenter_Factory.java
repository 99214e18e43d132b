/*
 * Supplies SplashPresenter instances to the Dagger graph. get() builds a new presenter from the
 * DataManager the provider returns, passes it through the members injector and returns it. create
 * is a static shortcut to the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.splash;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Every call makes a new presenter and asks the provider for a DataManager again.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(mDataManagerProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, mDataManagerProvider);
  }
}
