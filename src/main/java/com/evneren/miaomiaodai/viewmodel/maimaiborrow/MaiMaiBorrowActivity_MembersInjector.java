/*
 * Supplies a MaiMaiBorrowActivity with its presenter through Dagger's MembersInjector contract,
 * passing the held presenter provider to the base activity's injector.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaiMaiBorrowActivity_MembersInjector
    implements MembersInjector<MaiMaiBorrowActivity> {
  private final Provider<MaiMaiBorrowPresenter> mPresenterProvider;

  public MaiMaiBorrowActivity_MembersInjector(
      Provider<MaiMaiBorrowPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaiMaiBorrowActivity> create(
      Provider<MaiMaiBorrowPresenter> mPresenterProvider) {
    return new MaiMaiBorrowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaiMaiBorrowActivity instance) {
    // A null target fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its injector receives the provider
    // itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
