/*
 * Builds BankCardPresenter for Dagger: each get() constructs a new presenter with a DataManager
 * from the provider, then runs the members injector on it before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  /**
   * Applies any injectable members of the presenter once the constructor has run.
   */
  private final MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both asserts are active only when assertions are enabled, so with them off a null argument
    // is not stopped here.
    assert bankCardPresenterMembersInjector != null;
    this.bankCardPresenterMembersInjector = bankCardPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardPresenter get() {
    // The constructor gets its DataManager first; member injection follows on that same instance,
    // and that instance is returned.
    return MembersInjectors.injectMembers(
        bankCardPresenterMembersInjector, new BankCardPresenter(mDataManagerProvider.get()));
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardPresenter_Factory(bankCardPresenterMembersInjector, mDataManagerProvider);
  }
}
