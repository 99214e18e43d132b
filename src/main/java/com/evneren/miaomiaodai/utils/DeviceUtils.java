/*
 * Reads the installed app's versionCode through the package manager.
 */
package com.evneren.miaomiaodai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 if the package manager cannot find the app's own package.
            return 0;
        }
    }
}
