/*
 * Dagger members injector for CertificationMainActivity. It holds a provider of
 * CertificationMainPresenter, and injectMembers hands that provider to
 * BaseActivity_MembersInjector.injectMPresenter to fill the activity's mPresenter field. Passing a
 * null activity throws NullPointerException.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationMainActivity_MembersInjector implements MembersInjector<CertificationMainActivity> {
  private final Provider<CertificationMainPresenter> mPresenterProvider;

  public CertificationMainActivity_MembersInjector(Provider<CertificationMainPresenter> mPresenterProvider) {
    // This check only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationMainActivity> create(Provider<CertificationMainPresenter> mPresenterProvider) {
      return new CertificationMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
