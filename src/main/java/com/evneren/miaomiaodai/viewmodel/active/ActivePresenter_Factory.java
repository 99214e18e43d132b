/*
 * Builds ActivePresenter for Dagger: each get() constructs a new presenter with a DataManager
 * taken from the provider, then runs the members injector on it before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.active;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivePresenter_Factory implements Factory<ActivePresenter> {
  /**
   * Applies any injectable members of the presenter once the constructor has run.
   */
  private final MembersInjector<ActivePresenter> activePresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public ActivePresenter_Factory(
      MembersInjector<ActivePresenter> activePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both asserts are active only when assertions are enabled.
    assert activePresenterMembersInjector != null;
    this.activePresenterMembersInjector = activePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ActivePresenter get() {
    // The constructor gets its DataManager first; member injection follows on that same instance,
    // and that instance is returned.
    return MembersInjectors.injectMembers(
        activePresenterMembersInjector, new ActivePresenter(mDataManagerProvider.get()));
  }

  public static Factory<ActivePresenter> create(
      MembersInjector<ActivePresenter> activePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ActivePresenter_Factory(activePresenterMembersInjector, mDataManagerProvider);
  }
}
