/*
 * Supplies SettingPresenter instances the same way. get() asks the DataManager provider for a
 * value, builds a new presenter from it, and passes the result through the members injector before
 * returning it. The static create method only wraps the constructor, and the constructor's null
 * checks are assertions, active only when assertions are enabled.
 */
package com.evneren.miaomiaodai.viewmodel.setting;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {  
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingPresenter get() {  
    // The presenter is fully constructed before member injection runs. The object returned by the
    // injector helper is what callers receive.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(mDataManagerProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {  
    return new SettingPresenter_Factory(settingPresenterMembersInjector, mDataManagerProvider);
  }
}
