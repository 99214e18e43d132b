/*
 * Factory for ApiService: get() pulls a Retrofit from retrofitProvider and passes it to
 * HttpModule.provideLoanMainService, which calls retrofit.create(ApiService.class); a null result
 * throws NullPointerException. create() wires the factory from a module and the Retrofit provider,
 * and the proxy runs the module method on a Retrofit the caller already has.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.model.http.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLoanMainServiceFactory implements Factory<ApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLoanMainServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideLoanMainService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideLoanMainServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideLoanMainService(Retrofit)}. */
  public static ApiService proxyProvideLoanMainService(HttpModule instance, Retrofit retrofit) {
    return instance.provideLoanMainService(retrofit);
  }
}
