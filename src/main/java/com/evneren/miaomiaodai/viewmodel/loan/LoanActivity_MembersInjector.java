/*
 * Fills a LoanActivity's presenter by passing the stored LoanPresenter provider to the shared
 * base-activity injector, in the same way as the other activity injectors.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanActivity_MembersInjector implements MembersInjector<LoanActivity> {
  private final Provider<LoanPresenter> mPresenterProvider;

  public LoanActivity_MembersInjector(Provider<LoanPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoanActivity> create(Provider<LoanPresenter> mPresenterProvider) {
    return new LoanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoanActivity instance) {
    // A null activity throws here instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
