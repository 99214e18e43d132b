/*
 * Dagger members injector for CouponNewActivity. It keeps the presenter provider, and
 * injectMembers hands it to BaseActivity_MembersInjector.injectMPresenter, which fills the
 * presenter field declared in BaseActivity.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponNewActivity_MembersInjector implements MembersInjector<CouponNewActivity> {
  private final Provider<CouponNewPresenter> mPresenterProvider;

  public CouponNewActivity_MembersInjector(Provider<CouponNewPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponNewActivity> create(Provider<CouponNewPresenter> mPresenterProvider) {
      return new CouponNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponNewActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
