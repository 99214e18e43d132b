/*
 * Builds GoodsListPresenter instances for Dagger: each get() constructs a new presenter with a
 * DataManager from the provider, then runs the members injector over it before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> goodsListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public GoodsListPresenter_Factory(
      MembersInjector<GoodsListPresenter> goodsListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These checks run only when assertions are enabled; without them a null argument surfaces as
    // an exception inside get().
    assert goodsListPresenterMembersInjector != null;
    this.goodsListPresenterMembersInjector = goodsListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GoodsListPresenter get() {
    return MembersInjectors.injectMembers(
        goodsListPresenterMembersInjector, new GoodsListPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it only forwards both arguments.
   */
  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> goodsListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new GoodsListPresenter_Factory(
        goodsListPresenterMembersInjector, mDataManagerProvider);
  }
}
