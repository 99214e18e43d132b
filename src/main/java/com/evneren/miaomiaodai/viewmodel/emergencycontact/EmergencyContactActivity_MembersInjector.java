/*
 * Lets a Dagger component set up EmergencyContactActivity: create wraps a presenter provider, and
 * injectMembers rejects a null activity before handing that provider to
 * BaseActivity_MembersInjector.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into the base activity's field.
 */
public final class EmergencyContactActivity_MembersInjector implements MembersInjector<EmergencyContactActivity> {
  private final Provider<EmergencyContactPresenter> mPresenterProvider;

  public EmergencyContactActivity_MembersInjector(Provider<EmergencyContactPresenter> mPresenterProvider) {
    // Active only when assertions are enabled; with them off a null provider is not caught here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmergencyContactActivity> create(
      Provider<EmergencyContactPresenter> mPresenterProvider) {
    return new EmergencyContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmergencyContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so the base injector assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
