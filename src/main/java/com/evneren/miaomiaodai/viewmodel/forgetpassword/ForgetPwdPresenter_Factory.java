/*
 * Builds ForgetPwdPresenter instances on demand: get pulls a DataManager from its provider and
 * passes it to the presenter's constructor. It then hands the new object to the stored members
 * injector, so field injection also runs before the presenter is returned. Both collaborators are
 * fixed at construction.
 */
package com.evneren.miaomiaodai.viewmodel.forgetpassword;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null argument
    // is stored and fails later, inside get.
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector, new ForgetPwdPresenter(mDataManagerProvider.get()));
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ForgetPwdPresenter_Factory(forgetPwdPresenterMembersInjector, mDataManagerProvider);
  }
}
