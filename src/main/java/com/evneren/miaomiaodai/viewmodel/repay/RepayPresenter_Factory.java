/*
 * Builds RepayPresenter instances for dependency injection. Each get() pulls a DataManager from
 * its provider, constructs a new presenter with it, and runs the members injector over it before
 * returning it. Both collaborators are asserted non-null in the constructor, and those checks only
 * run when Java assertions are enabled.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RepayPresenter_Factory implements Factory<RepayPresenter> {
  private final MembersInjector<RepayPresenter> repayPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RepayPresenter_Factory(
      MembersInjector<RepayPresenter> repayPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {  
    assert repayPresenterMembersInjector != null;
    this.repayPresenterMembersInjector = repayPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RepayPresenter get() {  
    // Nothing is cached: every get() makes a new provider lookup and a new presenter, and the
    // injector processes the constructed object.
    return MembersInjectors.injectMembers(
        repayPresenterMembersInjector, new RepayPresenter(mDataManagerProvider.get()));
  }

  public static Factory<RepayPresenter> create(
      MembersInjector<RepayPresenter> repayPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {  
    return new RepayPresenter_Factory(repayPresenterMembersInjector, mDataManagerProvider);
  }
}
