/*
 * Supplies the application-wide bindings: the application object, the HttpHelper and
 * PreferencesHelper interfaces bound to RetrofitHelper and AppPreferencesHelper, and a DataManager
 * made from those two. Each is @Singleton, so within one component the DataManager and its helpers
 * are built once and shared.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.http.HttpHelper;
import com.evneren.miaomiaodai.model.http.RetrofitHelper;
import com.evneren.miaomiaodai.model.prefs.AppPreferencesHelper;
import com.evneren.miaomiaodai.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide objects: the application, and the DataManager over the network and preferences helpers.
 */
@Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    BaseApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper apiService, PreferencesHelper preferencesHelper) {
        // Built from the interface bindings above, so swapping an implementation in
        // provideHttpHelper or providePreferencesHelper changes what every DataManager call
        // reaches.
        return new DataManager(apiService, preferencesHelper);
    }
}
