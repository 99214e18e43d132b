/*
 * Builds MyloanPresenter objects for Dagger. get() takes a DataManager from its provider,
 * constructs a new presenter with it, then runs the members injector on that presenter before
 * returning it. Each get() call therefore yields a separate presenter. create is a static shortcut
 * to the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyloanPresenter_Factory implements Factory<MyloanPresenter> {
  private final MembersInjector<MyloanPresenter> myloanPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyloanPresenter_Factory(
      MembersInjector<MyloanPresenter> myloanPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert myloanPresenterMembersInjector != null;
    this.myloanPresenterMembersInjector = myloanPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyloanPresenter get() {
    // injectMembers applies the injector to the freshly built presenter and returns that same
    // presenter.
    return MembersInjectors.injectMembers(
        myloanPresenterMembersInjector, new MyloanPresenter(mDataManagerProvider.get()));
  }

  public static Factory<MyloanPresenter> create(
      MembersInjector<MyloanPresenter> myloanPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyloanPresenter_Factory(myloanPresenterMembersInjector, mDataManagerProvider);
  }
}
