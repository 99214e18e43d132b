/*
 * Keeps the running application and its app-wide dependency component in static fields set in
 * onCreate. It also tracks open activities so that exitApp can finish them and end the process.
 * DataBindingActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.evneren.miaomiaodai.app;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.evneren.miaomiaodai.di.component.AppComponent;
import com.evneren.miaomiaodai.di.component.DaggerAppComponent;
import com.evneren.miaomiaodai.di.module.AppModule;
import com.evneren.miaomiaodai.di.module.HttpModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds itself, the app-wide component, and the open activities so that
 * exitApp can close them all.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    /**
     * Built once in onCreate; both static getters return null if read before onCreate has run.
     */
    private static AppComponent appComponent;

    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // Loops over a copy so that a removeActivity call made during the loop cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // Kills the current process right after asking every tracked activity to finish.
        Process.killProcess(Process.myPid());
    }
}
