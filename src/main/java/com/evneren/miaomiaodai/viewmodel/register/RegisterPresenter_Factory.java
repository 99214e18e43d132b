/*
 * Supplies RegisterPresenter instances for dependency injection. Each get() builds a new presenter
 * from a freshly provided DataManager, then runs the members injector over it before returning it.
 * The static create method only wraps the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.register;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(mDataManagerProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, mDataManagerProvider);
  }
}
