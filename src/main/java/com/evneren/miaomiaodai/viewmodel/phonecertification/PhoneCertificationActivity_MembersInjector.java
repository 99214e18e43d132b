/*
 * Dagger members injector for PhoneCertificationActivity. It holds a provider of the presenter.
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field declared in the
 * base class.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCertificationActivity_MembersInjector
    implements MembersInjector<PhoneCertificationActivity> {
  private final Provider<PhoneCertificationPresenter> mPresenterProvider;

  public PhoneCertificationActivity_MembersInjector(
      Provider<PhoneCertificationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneCertificationActivity> create(
      Provider<PhoneCertificationPresenter> mPresenterProvider) {
    return new PhoneCertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneCertificationActivity instance) {
    if (instance == null) {
      // Fails at once on a null target instead of passing it on to the base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
