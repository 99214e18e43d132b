/*
 * Builds an IdInformationPresenter on each get() call. It takes a DataManager from its provider,
 * passes it to the constructor, and then runs the members injector on the new object. Every call
 * yields a fresh presenter, because no instance is kept here.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdInformationPresenter_Factory implements Factory<IdInformationPresenter> {
  private final MembersInjector<IdInformationPresenter> idInformationPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public IdInformationPresenter_Factory(
      MembersInjector<IdInformationPresenter> idInformationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert idInformationPresenterMembersInjector != null;
    this.idInformationPresenterMembersInjector = idInformationPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IdInformationPresenter get() {
    // Injection happens after construction, so anything it sets is not yet present while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        idInformationPresenterMembersInjector,
        new IdInformationPresenter(mDataManagerProvider.get()));
  }

  public static Factory<IdInformationPresenter> create(
      MembersInjector<IdInformationPresenter> idInformationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new IdInformationPresenter_Factory(
        idInformationPresenterMembersInjector, mDataManagerProvider);
  }
}
