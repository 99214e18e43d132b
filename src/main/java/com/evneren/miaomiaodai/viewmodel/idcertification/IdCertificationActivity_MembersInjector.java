/*
 * Puts the injected presenter into an IdCertificationActivity by passing the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut to the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCertificationActivity_MembersInjector
    implements MembersInjector<IdCertificationActivity> {
  private final Provider<IdCertificationPresenter> mPresenterProvider;

  public IdCertificationActivity_MembersInjector(
      Provider<IdCertificationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdCertificationActivity> create(
      Provider<IdCertificationPresenter> mPresenterProvider) {
    return new IdCertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdCertificationActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
