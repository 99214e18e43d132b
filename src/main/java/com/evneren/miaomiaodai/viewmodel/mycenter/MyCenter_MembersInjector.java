/*
 * Fills MyCenter's injected fields. injectMembers rejects a null activity, then delegates to
 * BaseActivity_MembersInjector to set mPresenter from the provider.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCenter_MembersInjector implements MembersInjector<MyCenter> {

    private final Provider<MyCenterPresenter> mPresenterProvider;

    public MyCenter_MembersInjector(Provider<MyCenterPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyCenter> create(
            Provider<MyCenterPresenter> mPresenterProvider) {
        return new MyCenter_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyCenter instance) {
        // A null instance fails here with a NullPointerException carrying this message, before the
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is the only member this injector sets.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
