/*
 * Supplies OrderListPresenter instances to Dagger. get() takes a DataManager from its provider,
 * passes it to the constructor, and then runs the members injector on the new object before
 * returning it. create() is the static way to build the factory from both dependencies. The
 * constructor's null checks are Java asserts, so they only run when assertions are enabled.
 */
package com.evneren.miaomiaodai.viewmodel.order;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderListPresenter get() {
    // A new presenter is built on every call; nothing is cached here, so each request for the
    // presenter gets a fresh instance.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector, new OrderListPresenter(mDataManagerProvider.get()));
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new OrderListPresenter_Factory(orderListPresenterMembersInjector, mDataManagerProvider);
  }
}
