/*
 * Builds MaiMaiBorrowPresenter instances for Dagger. Each get call pulls a DataManager from its
 * provider and constructs a new presenter with it. It then runs the members injector over that
 * presenter before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaiMaiBorrowPresenter_Factory implements Factory<MaiMaiBorrowPresenter> {
  private final MembersInjector<MaiMaiBorrowPresenter> maiMaiBorrowPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MaiMaiBorrowPresenter_Factory(
      MembersInjector<MaiMaiBorrowPresenter> maiMaiBorrowPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both asserts only run with assertions enabled; otherwise null arguments are kept.
    assert maiMaiBorrowPresenterMembersInjector != null;
    this.maiMaiBorrowPresenterMembersInjector = maiMaiBorrowPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaiMaiBorrowPresenter get() {
    // Nothing is cached, so every get returns a distinct presenter and asks the DataManager
    // provider again.
    return MembersInjectors.injectMembers(
        maiMaiBorrowPresenterMembersInjector, new MaiMaiBorrowPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<MaiMaiBorrowPresenter> create(
      MembersInjector<MaiMaiBorrowPresenter> maiMaiBorrowPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MaiMaiBorrowPresenter_Factory(
        maiMaiBorrowPresenterMembersInjector, mDataManagerProvider);
  }
}
