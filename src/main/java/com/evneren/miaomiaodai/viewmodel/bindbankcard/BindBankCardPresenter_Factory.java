/*
 * Supplies BindBankCardPresenter instances for Dagger. Each get call builds a new presenter with a
 * DataManager taken from the provider at that moment, then passes it through the stored members
 * injector before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindBankCardPresenter_Factory implements Factory<BindBankCardPresenter> {
  private final MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BindBankCardPresenter_Factory(MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector, Provider<DataManager> mDataManagerProvider)  {  

    // Both asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // without a check.
    assert bindBankCardPresenterMembersInjector != null;
    this.bindBankCardPresenterMembersInjector = bindBankCardPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BindBankCardPresenter get() {  
    // Constructor injection comes first and member injection second, so the members injector
    // receives a presenter that already holds its DataManager.
    return MembersInjectors.injectMembers(bindBankCardPresenterMembersInjector, new BindBankCardPresenter(mDataManagerProvider.get()));
  }

  public static Factory<BindBankCardPresenter> create(MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector, Provider<DataManager> mDataManagerProvider) {  
      return new BindBankCardPresenter_Factory(bindBankCardPresenterMembersInjector, mDataManagerProvider);
  }
}
