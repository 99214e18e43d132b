/*
 * Builds and holds the app-wide object graph behind AppComponent. Builder.build requires an
 * AppModule, supplies a default HttpModule, and passes both to the constructor. initialize then
 * wires one memoized provider per binding, in dependency order. Each getter returns its provider's
 * single instance. The DataManager returned by getDataManager shares its RetrofitHelper and
 * AppPreferencesHelper with the instances that retrofitHelper() and preferencesHelper() return.
 */
package com.evneren.miaomiaodai.di.component;

import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.di.module.AppModule;
import com.evneren.miaomiaodai.di.module.AppModule_ProvideApplicationContextFactory;
import com.evneren.miaomiaodai.di.module.AppModule_ProvideDataManagerFactory;
import com.evneren.miaomiaodai.di.module.AppModule_ProvideHttpHelperFactory;
import com.evneren.miaomiaodai.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.evneren.miaomiaodai.di.module.HttpModule;
import com.evneren.miaomiaodai.di.module.HttpModule_ProvideLoanMainRetrofitFactory;
import com.evneren.miaomiaodai.di.module.HttpModule_ProvideLoanMainServiceFactory;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.http.HttpHelper;
import com.evneren.miaomiaodai.model.http.RetrofitHelper;
import com.evneren.miaomiaodai.model.http.RetrofitHelper_Factory;
import com.evneren.miaomiaodai.model.http.api.ApiService;
import com.evneren.miaomiaodai.model.prefs.AppPreferencesHelper;
import com.evneren.miaomiaodai.model.prefs.AppPreferencesHelper_Factory;
import com.evneren.miaomiaodai.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize. The getters read them afterwards without
   * locking, relying on DoubleCheck for thread-safe single creation.
   */
  private Provider<Retrofit> provideLoanMainRetrofitProvider;

  private Provider<ApiService> provideLoanMainServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<BaseApplication> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    // Checked only when assertions are enabled. The constructor is private and is reached only
    // from Builder.build with that builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes each provider create its value on the first get and return that same
    // instance on every later get.
    this.provideLoanMainRetrofitProvider =
        DoubleCheck.provider(HttpModule_ProvideLoanMainRetrofitFactory.create(builder.httpModule));

    // Takes the Retrofit provider assigned above. Reordering these assignments would pass a
    // still-null field into the factory.
    this.provideLoanMainServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideLoanMainServiceFactory.create(
                builder.httpModule, provideLoanMainRetrofitProvider));

    // The one RetrofitHelper is reused both by the HttpHelper provider below and by
    // retrofitHelper(), so both paths see the same object.
    this.retrofitHelperProvider =
        DoubleCheck.provider(RetrofitHelper_Factory.create(provideLoanMainServiceProvider));

    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));

    // The factory takes no dependencies, so this chain can start independently of the network
    // chain.
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(AppPreferencesHelper_Factory.create());

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, appPreferencesHelperProvider));

    // DataManager comes last because it needs both the HttpHelper and the PreferencesHelper
    // providers to be set already.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, provideHttpHelperProvider, providePreferencesHelperProvider));

    // Depends only on the app module, so its position after the other providers does not matter.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public DataManager getDataManager() {
    // The first call builds the full chain: Retrofit, ApiService, RetrofitHelper, HttpHelper, the
    // preferences helpers and DataManager. Later calls return the cached DataManager.
    return provideDataManagerProvider.get();
  }

  @Override
  public BaseApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Returns the same RetrofitHelper instance that backs the DataManager's HttpHelper.
    return retrofitHelperProvider.get();
  }

  @Override
  public AppPreferencesHelper preferencesHelper() {
    // Returns the same AppPreferencesHelper that is wrapped by the PreferencesHelper inside
    // DataManager.
    return appPreferencesHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Each call creates a new component with its own singletons. Two components built from one
     * builder share its modules but not their provided objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        // Example: builder().build() with no appModule call throws here, naming AppModule's
        // canonical class name.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        // The default HttpModule is stored on the builder, so a later build call reuses it.
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException at once rather than failing later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      // Optional: when this is never called, build creates a default HttpModule.
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
