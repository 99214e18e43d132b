package com.evneren.xyxlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One short toast per screen; a new message replaces the one showing.
 */
public class ToastUtil {
    private final Context context;
    private Toast toast;

    public ToastUtil(Context context) {
        // The application context is held, so this object references no activity.
        this.context = context.getApplicationContext();
    }

    public void showToast(String msg) {
        // One Toast is reused: a later message changes its text and shows it again instead of
        // queueing another.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
