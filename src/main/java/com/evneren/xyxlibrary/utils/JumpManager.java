/*
 * Static helpers that start an activity from a given one. They can also finish the caller or
 * attach one or two extras under the shared key names.
 */
package com.evneren.xyxlibrary.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts activities, passing values under the ExtraKeys names.
 */
public class JumpManager {

    public static void jumpTo(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void jumpToClose(Activity activity, Class<?> cls) {
        // The caller is finished only after the start has been requested.
        jumpTo(activity, cls);
        activity.finish();
    }

    public static void jumpToKey1(Activity activity, Class<?> cls, String msg1) {
        activity.startActivity(new Intent(activity, cls).putExtra(ExtraKeys.Key_Msg1, msg1));
    }

    /**
     * The int and String overloads share the same key, so the receiver must read it with the
     * getter of the matching type.
     */
    public static void jumpToKey1(Activity activity, Class<?> cls, int msg1) {
        activity.startActivity(new Intent(activity, cls).putExtra(ExtraKeys.Key_Msg1, msg1));
    }

    public static void jumpToKey12(Activity activity, Class<?> cls, int msg1, int msg2) {
        activity.startActivity(new Intent(activity, cls).putExtra(ExtraKeys.Key_Msg1, msg1)
                .putExtra(ExtraKeys.Key_Msg2, msg2));
    }
}
