/*
 * Builds CertificationResultPresenter for injection: get constructs a presenter with the
 * DataManager from its provider, then runs the members injector on it.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationResultPresenter_Factory
    implements Factory<CertificationResultPresenter> {
  /**
   * Applied to every presenter after construction.
   */
  private final MembersInjector<CertificationResultPresenter>
      certificationResultPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CertificationResultPresenter_Factory(
      MembersInjector<CertificationResultPresenter> certificationResultPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both assertions run only when assertions are enabled.
    assert certificationResultPresenterMembersInjector != null;
    this.certificationResultPresenterMembersInjector =
        certificationResultPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CertificationResultPresenter get() {
    // Each call to get creates a new presenter and asks the provider for a DataManager again.
    return MembersInjectors.injectMembers(
        certificationResultPresenterMembersInjector,
        new CertificationResultPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<CertificationResultPresenter> create(
      MembersInjector<CertificationResultPresenter> certificationResultPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CertificationResultPresenter_Factory(
        certificationResultPresenterMembersInjector, mDataManagerProvider);
  }
}
