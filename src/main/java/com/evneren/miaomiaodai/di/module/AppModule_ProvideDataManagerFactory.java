/*
 * Dagger factory that builds DataManager through AppModule.provideDataManager. Every get asks both
 * providers for a fresh HttpHelper and PreferencesHelper, calls the module and rejects a null
 * result with a NullPointerException. It keeps no instance of its own, so any singleton reuse must
 * come from a wrapper placed around this factory.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.http.HttpHelper;
import com.evneren.miaomiaodai.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> apiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is caught
    // only when get dereferences it.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {  
    return Preconditions.checkNotNull(
        module.provideDataManager(apiServiceProvider.get(), preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<HttpHelper> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {  
    return new AppModule_ProvideDataManagerFactory(
        module, apiServiceProvider, preferencesHelperProvider);
  }

  /** Proxies {@link AppModule#provideDataManager(HttpHelper, PreferencesHelper)}. */
  public static DataManager proxyProvideDataManager(
      AppModule instance, HttpHelper apiService, PreferencesHelper preferencesHelper) {
    return instance.provideDataManager(apiService, preferencesHelper);
  }
}
