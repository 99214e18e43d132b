/*
 * Builds EmergencyContactPresenter for Dagger: each get() constructs a new presenter with a
 * DataManager from the provider, then runs the members injector on it before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmergencyContactPresenter_Factory implements Factory<EmergencyContactPresenter> {
  /**
   * Applies any injectable members of the presenter once the constructor has run.
   */
  private final MembersInjector<EmergencyContactPresenter> emergencyContactPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public EmergencyContactPresenter_Factory(
      MembersInjector<EmergencyContactPresenter> emergencyContactPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts are active only when assertions are enabled, so with them off a null argument
    // passes.
    assert emergencyContactPresenterMembersInjector != null;
    this.emergencyContactPresenterMembersInjector = emergencyContactPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public EmergencyContactPresenter get() {
    // The constructor gets its DataManager first; member injection follows on that same instance,
    // and that instance is returned.
    return MembersInjectors.injectMembers(
        emergencyContactPresenterMembersInjector, new EmergencyContactPresenter(mDataManagerProvider.get()));
  }

  public static Factory<EmergencyContactPresenter> create(
      MembersInjector<EmergencyContactPresenter> emergencyContactPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new EmergencyContactPresenter_Factory(emergencyContactPresenterMembersInjector, mDataManagerProvider);
  }
}
