/*
 * Gives MyloanActivity its presenter through Dagger's MembersInjector contract. create wraps a
 * presenter Provider. injectMembers rejects a null activity, then hands the presenter assignment
 * to the base activity's injector.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyloanActivity_MembersInjector implements MembersInjector<MyloanActivity> {
  private final Provider<MyloanPresenter> mPresenterProvider;

  public MyloanActivity_MembersInjector(Provider<MyloanPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyloanActivity> create(
      Provider<MyloanPresenter> mPresenterProvider) {
    return new MyloanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyloanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so the base injector assigns it from the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
