/*
 * Creates ChangePasswordPresenter objects for Dagger in the same way as the certification factory:
 * the DataManager provider feeds the constructor, and the members injector then finishes the new
 * instance.
 */
package com.evneren.miaomiaodai.viewmodel.changepassword;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Null checks take effect only with JVM assertions enabled.
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // A fresh presenter per call; the provider's get() is called each time, so any sharing of the
    // DataManager depends on that provider.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector,
        new ChangePasswordPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static wiring point, equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, mDataManagerProvider);
  }
}
