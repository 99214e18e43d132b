/*
 * Singleton root component built from AppModule and HttpModule. Its four provision methods are the
 * only app-wide bindings visible to the components that depend on it.
 */
package com.evneren.miaomiaodai.di.component;

import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.di.module.AppModule;
import com.evneren.miaomiaodai.di.module.HttpModule;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.http.RetrofitHelper;
import com.evneren.miaomiaodai.model.prefs.AppPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DataManager getDataManager();

    BaseApplication getContext();

    RetrofitHelper retrofitHelper();

    AppPreferencesHelper preferencesHelper();

}
