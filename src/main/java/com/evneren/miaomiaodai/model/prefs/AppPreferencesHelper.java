/*
 * Stores the first-run flag for the PreferencesHelper contract as one boolean in the default
 * SharedPreferences via PreferenceUtils; Dagger provides it as a singleton.
 */
package com.evneren.miaomiaodai.model.prefs;

import com.evneren.miaomiaodai.utils.PreferenceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the app's own flags in its SharedPreferences.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String FIRST_COME = "mmd_first_come";

    @Inject
    public AppPreferencesHelper() {
    }

    @Override
    public boolean isFirstCome() {
        // Defaults to true, so a fresh install reads as a first visit until false is stored.
        return PreferenceUtils.getBoolean(FIRST_COME, true);
    }

    @Override
    public void setFirstCome(boolean firstCome) {
        PreferenceUtils.put(FIRST_COME, firstCome);
    }
}
