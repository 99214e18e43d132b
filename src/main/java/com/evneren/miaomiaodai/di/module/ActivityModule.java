/*
 * Hands the Activity given to its constructor to the dependency graph as an @ActivityScope
 * binding, so objects in that scope share that one instance.
 */
package com.evneren.miaomiaodai.di.module;

import android.app.Activity;

import com.evneren.miaomiaodai.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity a component is built for.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
