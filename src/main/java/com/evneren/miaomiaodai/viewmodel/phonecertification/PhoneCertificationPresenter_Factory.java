/*
 * Supplies PhoneCertificationPresenter instances to Dagger. get() takes a DataManager from the
 * provider, builds the presenter with it, and then runs the members injector on the new object
 * before returning it. create() is the static entry point that wraps both dependencies. The
 * constructor's null checks are Java asserts, so they only run when assertions are enabled.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneCertificationPresenter_Factory
    implements Factory<PhoneCertificationPresenter> {
  private final MembersInjector<PhoneCertificationPresenter>
      phoneCertificationPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public PhoneCertificationPresenter_Factory(
      MembersInjector<PhoneCertificationPresenter> phoneCertificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert phoneCertificationPresenterMembersInjector != null;
    this.phoneCertificationPresenterMembersInjector =
        phoneCertificationPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PhoneCertificationPresenter get() {
    // A new presenter is built on each call and is not cached, so each injection of the activity
    // gets its own instance.
    return MembersInjectors.injectMembers(
        phoneCertificationPresenterMembersInjector,
        new PhoneCertificationPresenter(mDataManagerProvider.get()));
  }

  public static Factory<PhoneCertificationPresenter> create(
      MembersInjector<PhoneCertificationPresenter> phoneCertificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new PhoneCertificationPresenter_Factory(
        phoneCertificationPresenterMembersInjector, mDataManagerProvider);
  }
}
