/*
 * Lets a Dagger component set up BankCardActivity: create wraps a presenter provider, and
 * injectMembers rejects a null activity before handing that provider to
 * BaseActivity_MembersInjector.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into the base activity's field.
 */
public final class BankCardActivity_MembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<BankCardPresenter> mPresenterProvider;

  public BankCardActivity_MembersInjector(Provider<BankCardPresenter> mPresenterProvider) {
    // Active only when assertions are enabled; with them off a null provider is accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankCardActivity> create(
      Provider<BankCardPresenter> mPresenterProvider) {
    return new BankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so the base injector does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
