/*
 * Supplies IdCertificationPresenter instances for injection. get builds a presenter from the
 * DataManager given by the provider, then runs the members injector on it before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdCertificationPresenter_Factory implements Factory<IdCertificationPresenter> {
  private final MembersInjector<IdCertificationPresenter> idCertificationPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public IdCertificationPresenter_Factory(
      MembersInjector<IdCertificationPresenter> idCertificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert idCertificationPresenterMembersInjector != null;
    this.idCertificationPresenterMembersInjector = idCertificationPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IdCertificationPresenter get() {
    // Every call builds a new presenter and fetches the DataManager from the provider again.
    return MembersInjectors.injectMembers(
        idCertificationPresenterMembersInjector, new IdCertificationPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory.
   */
  public static Factory<IdCertificationPresenter> create(
      MembersInjector<IdCertificationPresenter> idCertificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new IdCertificationPresenter_Factory(
        idCertificationPresenterMembersInjector, mDataManagerProvider);
  }
}
