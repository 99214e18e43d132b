/*
 * Fills the presenter field of a PreMainActivity by delegating to BaseActivity_MembersInjector
 * with the PreMainPresenter provider.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreMainActivity_MembersInjector
    implements MembersInjector<PreMainActivity> {
  private final Provider<PreMainPresenter> mPresenterProvider;

  public PreMainActivity_MembersInjector(Provider<PreMainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreMainActivity> create(
      Provider<PreMainPresenter> mPresenterProvider) {
    return new PreMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreMainActivity instance) {
    // A null activity is rejected up front with a NullPointerException instead of being passed on
    // to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed here, not a presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
