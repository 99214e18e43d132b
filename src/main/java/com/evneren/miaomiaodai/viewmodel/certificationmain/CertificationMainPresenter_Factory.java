/*
 * Builds CertificationMainPresenter instances for Dagger: get() pulls a DataManager from its
 * provider, calls the injected constructor, then runs the members injector on the new object
 * before returning it. Each get() call yields a new presenter, and create() is the static entry
 * point that wires in the two dependencies.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationMainPresenter_Factory implements Factory<CertificationMainPresenter> {
  private final MembersInjector<CertificationMainPresenter> certificationMainPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public CertificationMainPresenter_Factory(
      MembersInjector<CertificationMainPresenter> certificationMainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null dependency surfaces
    // later, inside get().
    assert certificationMainPresenterMembersInjector != null;
    this.certificationMainPresenterMembersInjector = certificationMainPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CertificationMainPresenter get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        certificationMainPresenterMembersInjector,
        new CertificationMainPresenter(mDataManagerProvider.get()));
  }

  public static Factory<CertificationMainPresenter> create(
      MembersInjector<CertificationMainPresenter> certificationMainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CertificationMainPresenter_Factory(
        certificationMainPresenterMembersInjector, mDataManagerProvider);
  }
}
