/*
 * Factory for the HttpHelper binding: get() first asks retrofitHelperProvider for a
 * RetrofitHelper, then passes it to AppModule.provideHttpHelper, which returns it as the
 * HttpHelper; a null result is rejected. The provider is asked on every get(), so whether the same
 * RetrofitHelper comes back depends on how that provider is scoped.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.model.http.HttpHelper;
import com.evneren.miaomiaodai.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  /**
   * Source of the RetrofitHelper that becomes the HttpHelper; kept as a Provider so none is made
   * until get().
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    assert module != null;
    this.module = module;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpHelper> create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /** Proxies {@link AppModule#provideHttpHelper(RetrofitHelper)}. */
  public static HttpHelper proxyProvideHttpHelper(
      AppModule instance, RetrofitHelper retrofitHelper) {
    return instance.provideHttpHelper(retrofitHelper);
  }
}
