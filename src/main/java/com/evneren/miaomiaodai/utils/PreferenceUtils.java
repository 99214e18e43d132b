/*
 * Static getters and setters over the application's default SharedPreferences, resolved through
 * BaseApplication's instance. Reads return the given default when a key is absent, and writes use
 * apply().
 */
package com.evneren.miaomiaodai.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evneren.miaomiaodai.app.BaseApplication;

/**
 * The app's default SharedPreferences, by key.
 */
public class PreferenceUtils {

    /**
     * Looked up on every call; the framework caches the preferences object, so repeated calls
     * share one in-memory map.
     */
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    /**
     * Reading a key that was stored under another type, such as a String, throws
     * ClassCastException instead of returning def.
     */
    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void put(String key, String value) {
        // apply() updates memory at once, so a following get sees the value; the disk write
        // happens in the background and reports no failure.
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
