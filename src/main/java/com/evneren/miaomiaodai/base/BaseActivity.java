/*
 * Adds presenter wiring on top of DataBindingActivity. The base onCreate calls initViews, where a
 * subclass injects mPresenter, so the presenter exists only after super.onCreate returns and is
 * attached then. It is detached before the base teardown unbinds the layout.
 */
package com.evneren.miaomiaodai.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.di.component.ActivityComponent;
import com.evneren.miaomiaodai.di.component.DaggerActivityComponent;
import com.evneren.miaomiaodai.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * Screen with a presenter: the screen injects it in initViews through getActivityComponent(); it
 * is attached after initViews and detached on destroy.
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingActivity<B> {
    @Inject
    protected P mPresenter;

    /**
     * Builds a fresh component on every call from the app component and this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null if the subclass never injects, and then attach and detach are both skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
