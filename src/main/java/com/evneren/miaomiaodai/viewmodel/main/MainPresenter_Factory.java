/*
 * Supplies MainPresenter instances for dependency injection. Each get() constructs a new presenter
 * with a DataManager drawn from the provider, then runs the members injector over it before
 * returning it. create is a static shortcut for the constructor.
 */
package com.evneren.miaomiaodai.viewmodel.main;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

    private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // These asserts only fire when Java assertions are enabled; otherwise the arguments are
        // stored unchecked.
        assert mainPresenterMembersInjector != null;
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        // The presenter is built before member injection, so its constructor sees only the
        // DataManager and nothing the injector sets.
        return MembersInjectors.injectMembers(
                mainPresenterMembersInjector, new MainPresenter(mDataManagerProvider.get()));
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new MainPresenter_Factory(mainPresenterMembersInjector, mDataManagerProvider);
    }
}
