/*
 * A Dagger Factory for RetrofitHelper. get() takes an ApiService from the provider and builds a
 * new RetrofitHelper on every call without caching, and create() is the static way to obtain the
 * factory.
 */
package com.evneren.miaomiaodai.model.http;

import com.evneren.miaomiaodai.model.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<ApiService> apiHelperProvider;

  public RetrofitHelper_Factory(Provider<ApiService> apiHelperProvider) {
    // This null check runs only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(apiHelperProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<ApiService> apiHelperProvider) {
    return new RetrofitHelper_Factory(apiHelperProvider);
  }
}
