/*
 * Builds LoanPresenter instances for dependency injection: get pulls a DataManager from its
 * provider, constructs a new presenter, and runs the members injector on it before returning.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoanPresenter_Factory implements Factory<LoanPresenter> {
  private final MembersInjector<LoanPresenter> loanPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public LoanPresenter_Factory(
      MembersInjector<LoanPresenter> loanPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Asserts check the arguments only when Java assertions are enabled.
    assert loanPresenterMembersInjector != null;
    this.loanPresenterMembersInjector = loanPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoanPresenter get() {
    // Each call builds and injects a fresh presenter; the factory holds no instance between calls.
    return MembersInjectors.injectMembers(
        loanPresenterMembersInjector, new LoanPresenter(mDataManagerProvider.get()));
  }

  public static Factory<LoanPresenter> create(
      MembersInjector<LoanPresenter> loanPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LoanPresenter_Factory(loanPresenterMembersInjector, mDataManagerProvider);
  }
}
