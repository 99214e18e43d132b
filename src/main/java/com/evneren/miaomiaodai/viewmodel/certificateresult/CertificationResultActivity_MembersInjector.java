/*
 * Supplies CertificationResultActivity with its presenter: injectMembers takes the presenter
 * provider given at construction and hands it to the BaseActivity injector.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationResultActivity_MembersInjector
    implements MembersInjector<CertificationResultActivity> {
  private final Provider<CertificationResultPresenter> mPresenterProvider;

  public CertificationResultActivity_MembersInjector(
      Provider<CertificationResultPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationResultActivity> create(
      Provider<CertificationResultPresenter> mPresenterProvider) {
    return new CertificationResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationResultActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, and the base injector sets mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
