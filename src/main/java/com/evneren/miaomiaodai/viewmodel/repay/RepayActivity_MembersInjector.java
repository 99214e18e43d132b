/*
 * Sets up a repayment screen's injected members. The constructor stores a provider of
 * RepayPresenter. injectMembers rejects a null instance, then hands the instance and that provider
 * to the base-activity injector, which sets the presenter.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepayActivity_MembersInjector implements MembersInjector<RepayActivity> {
  private final Provider<RepayPresenter> mPresenterProvider;

  public RepayActivity_MembersInjector(Provider<RepayPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RepayActivity> create(
      Provider<RepayPresenter> mPresenterProvider) {
    return new RepayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RepayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a built presenter, so the presenter is created inside
    // the base-activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
