/*
 * Writes messages to the Android log at info level, under the fixed tag "KLog" or a tag the caller
 * gives.
 */
package com.evneren.xyxlibrary.log;

import android.util.Log;

/**
 * Logs to android.util.Log at info level.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... msgs) {
        // Messages are joined with no separator: ("id=", 5) logs "id=5", and a null element
        // appears as "null".
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        Log.i(tag, sb.toString());
    }
}
