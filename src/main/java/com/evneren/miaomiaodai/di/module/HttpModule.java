/*
 * Builds one Retrofit, marked @LoanMainUrl, and creates the ApiService from it; both are
 * @Singleton, so every caller shares the same client and service.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.ConfigIp;
import com.evneren.miaomiaodai.di.qualifier.LoanMainUrl;
import com.evneren.miaomiaodai.model.http.api.ApiService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The lender's API: Retrofit on ConfigIp.ip, Gson replies, Flowable results.
 */
@Module
public class HttpModule {

    @Singleton
    @Provides
    @LoanMainUrl
    Retrofit provideLoanMainRetrofit() {
        // Replies are parsed with Gson, and the RxJava2 adapter lets ApiService methods return
        // Flowable. Retrofit.Builder throws if ConfigIp.ip is not a valid http or https URL, or if
        // its path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(ConfigIp.ip)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    ApiService provideLoanMainService(@LoanMainUrl Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
