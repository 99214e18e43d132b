/*
 * Dagger factory for CouponNewPresenter. Each get call builds a new presenter from the current
 * DataManager provider value and then runs the members injector on it.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponNewPresenter_Factory implements Factory<CouponNewPresenter> {
  private final MembersInjector<CouponNewPresenter> couponNewPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public CouponNewPresenter_Factory(
      MembersInjector<CouponNewPresenter> couponNewPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert couponNewPresenterMembersInjector != null;
    this.couponNewPresenterMembersInjector = couponNewPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CouponNewPresenter get() {
    // The presenter is built with its constructor dependency first, and the members injector then
    // fills any injected fields on that new instance before it is returned.
    return MembersInjectors.injectMembers(
        couponNewPresenterMembersInjector, new CouponNewPresenter(mDataManagerProvider.get()));
  }

  public static Factory<CouponNewPresenter> create(
      MembersInjector<CouponNewPresenter> couponNewPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CouponNewPresenter_Factory(couponNewPresenterMembersInjector, mDataManagerProvider);
  }
}
