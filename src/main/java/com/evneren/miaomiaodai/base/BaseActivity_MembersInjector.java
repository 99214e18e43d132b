/*
 * Dagger MembersInjector that fills BaseActivity.mPresenter from a provider. The instance method
 * rejects a null target, while the static injectMPresenter lets other injectors set the field
 * without building an instance of this class.
 */
package com.evneren.miaomiaodai.base;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mPresenter field of a BaseActivity; the screens' injectors call injectMPresenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter, B extends ViewDataBinding>
    implements MembersInjector<BaseActivity<P, B>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter, B extends ViewDataBinding>
      MembersInjector<BaseActivity<P, B>> create(Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P, B>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, B> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a presenter on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter, B extends ViewDataBinding> void injectMPresenter(
      BaseActivity<P, B> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
