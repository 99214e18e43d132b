/*
 * Injects the presenter into the certificate screen. injectMembers rejects a null activity with a
 * NullPointerException; otherwise it passes the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import com.evneren.miaomiaodai.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiMaCertificateActivity_MembersInjector
    implements MembersInjector<ZhiMaCertificateActivity> {
  private final Provider<ZhiMaPresenter> mPresenterProvider;

  public ZhiMaCertificateActivity_MembersInjector(Provider<ZhiMaPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiMaCertificateActivity> create(
      Provider<ZhiMaPresenter> mPresenterProvider) {
    return new ZhiMaCertificateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiMaCertificateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected here, through the base activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
