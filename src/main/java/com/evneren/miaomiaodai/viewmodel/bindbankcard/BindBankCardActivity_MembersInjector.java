/*
 * Injects a BindBankCardActivity's presenter for Dagger by handing the stored
 * BindBankCardPresenter provider to the base activity's injector. The constructor and create only
 * keep that provider.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  private final Provider<BindBankCardPresenter> mPresenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BindBankCardPresenter> mPresenterProvider) {  

    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(Provider<BindBankCardPresenter> mPresenterProvider) {  
      return new BindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {  
    // A null activity is rejected here, before anything is passed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
