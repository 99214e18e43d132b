/*
 * Supplies ZhiMaPresenter instances to the Dagger graph. get() builds a new presenter from the
 * DataManager the provider returns, passes it through the members injector and returns it. create
 * is a static shortcut to the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZhiMaPresenter_Factory implements Factory<ZhiMaPresenter> {
  private final MembersInjector<ZhiMaPresenter> zhiMaPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ZhiMaPresenter_Factory(
      MembersInjector<ZhiMaPresenter> zhiMaPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert zhiMaPresenterMembersInjector != null;
    this.zhiMaPresenterMembersInjector = zhiMaPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ZhiMaPresenter get() {
    // Every call makes a new presenter and asks the provider for a DataManager again.
    return MembersInjectors.injectMembers(
        zhiMaPresenterMembersInjector, new ZhiMaPresenter(mDataManagerProvider.get()));
  }

  public static Factory<ZhiMaPresenter> create(
      MembersInjector<ZhiMaPresenter> zhiMaPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ZhiMaPresenter_Factory(zhiMaPresenterMembersInjector, mDataManagerProvider);
  }
}
