/*
 * Fills an IdInformationActivity's presenter by handing the stored presenter provider to the
 * shared base-activity injector, so the presenter comes from the dependency graph rather than
 * being built by the activity.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdInformationActivity_MembersInjector
    implements MembersInjector<IdInformationActivity> {
  private final Provider<IdInformationPresenter> mPresenterProvider;

  public IdInformationActivity_MembersInjector(
      Provider<IdInformationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdInformationActivity> create(
      Provider<IdInformationPresenter> mPresenterProvider) {
    return new IdInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdInformationActivity instance) {
    // A null activity fails at once with this NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
