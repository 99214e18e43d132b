/*
 * Provides MyCenterPresenter for dependency injection. Every get() builds a fresh presenter around
 * a DataManager from the provider, applies the members injector to it and returns the injected
 * instance, so callers never share a presenter obtained through this factory.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCenterPresenter_Factory implements Factory<MyCenterPresenter> {

    private final MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public MyCenterPresenter_Factory(
            MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // The null checks run only with Java assertions enabled; otherwise the fields are stored
        // as given.
        assert myCenterPresenterMembersInjector != null;
        this.myCenterPresenterMembersInjector = myCenterPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MyCenterPresenter get() {
        return MembersInjectors.injectMembers(
                myCenterPresenterMembersInjector,
                new MyCenterPresenter(mDataManagerProvider.get()));
    }

    /**
     * Static counterpart of the constructor, taking the same two arguments in the same order.
     */
    public static Factory<MyCenterPresenter> create(
            MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new MyCenterPresenter_Factory(myCenterPresenterMembersInjector, mDataManagerProvider);
    }
}
