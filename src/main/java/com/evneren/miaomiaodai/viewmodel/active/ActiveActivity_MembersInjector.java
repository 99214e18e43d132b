/*
 * Lets a Dagger component set up ActiveActivity: create wraps a presenter provider, and
 * injectMembers rejects a null activity before handing that provider to
 * BaseActivity_MembersInjector.
 */
package com.evneren.miaomiaodai.viewmodel.active;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into the base activity's field.
 */
public final class ActiveActivity_MembersInjector implements MembersInjector<ActiveActivity> {
  private final Provider<ActivePresenter> mPresenterProvider;

  public ActiveActivity_MembersInjector(Provider<ActivePresenter> mPresenterProvider) {
    // Java assertions run only when they are enabled, so with them off a null provider is not
    // stopped here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveActivity> create(
      Provider<ActivePresenter> mPresenterProvider) {
    return new ActiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so the base injector does the actual
    // assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
