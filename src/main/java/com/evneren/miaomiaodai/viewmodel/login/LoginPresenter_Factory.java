/*
 * Builds LoginPresenter instances for dependency injection: get takes a DataManager from its
 * provider, constructs a new presenter, then applies the members injector to that same object.
 */
package com.evneren.miaomiaodai.viewmodel.login;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both asserts apply only when Java assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first and member injection second, so each call returns a new, fully
    // injected presenter. No instance is reused between calls.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(mDataManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, mDataManagerProvider);
  }
}
