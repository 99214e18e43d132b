/*
 * Supplies PreMainPresenter instances to Dagger. Each get() constructs a new presenter with a
 * DataManager taken from the provider at that moment, then runs the members injector on it before
 * returning it.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 工厂类
 */
public final class PreMainPresenter_Factory implements Factory<PreMainPresenter> {
    /**
     * Applied to every new presenter after its constructor runs.
     */
    private final MembersInjector<PreMainPresenter> preMainPresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public PreMainPresenter_Factory(
            MembersInjector<PreMainPresenter> preMainPresenterMembersInjector, Provider<DataManager> mDataManagerProvider) {
        // Java assert checks only when assertions are enabled. Otherwise null arguments are
        // stored, and a null provider fails only when get() calls it.
        assert preMainPresenterMembersInjector != null;
        this.preMainPresenterMembersInjector = preMainPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public PreMainPresenter get() {
        return MembersInjectors.injectMembers(
                preMainPresenterMembersInjector, new PreMainPresenter(mDataManagerProvider.get()));
    }

    public static Factory<PreMainPresenter> create(
            MembersInjector<PreMainPresenter> preMainPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new PreMainPresenter_Factory(preMainPresenterMembersInjector, mDataManagerProvider);
    }
}
