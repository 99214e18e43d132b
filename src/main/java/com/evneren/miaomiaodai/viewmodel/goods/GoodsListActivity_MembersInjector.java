/*
 * Fills the presenter field of a GoodsListActivity: injectMembers rejects a null target, then
 * delegates to BaseActivity_MembersInjector.injectMPresenter with the stored provider.
 */
package com.evneren.miaomiaodai.viewmodel.goods;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.premain.main.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsListPresenter> mPresenterProvider;

  public GoodsListActivity_MembersInjector(Provider<GoodsListPresenter> mPresenterProvider) {
    // Checked only with assertions enabled, unlike the explicit null check on the target in
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(
      Provider<GoodsListPresenter> mPresenterProvider) {
    return new GoodsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
