/*
 * Factory for the @LoanMainUrl Retrofit: each get() calls HttpModule.provideLoanMainRetrofit(),
 * which builds a new Retrofit every time, and rejects null; only a scoped provider wrapped around
 * this factory keeps a single shared instance.
 */
package com.evneren.miaomiaodai.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLoanMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  public HttpModule_ProvideLoanMainRetrofitFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideLoanMainRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(HttpModule module) {
    return new HttpModule_ProvideLoanMainRetrofitFactory(module);
  }

  /** Proxies {@link HttpModule#provideLoanMainRetrofit()}. */
  public static Retrofit proxyProvideLoanMainRetrofit(HttpModule instance) {
    return instance.provideLoanMainRetrofit();
  }
}
