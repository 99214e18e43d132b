package com.evneren.miaomiaodai.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Small UI helpers shared by the screens.
 */
public class UiUtils {

    public static OptionsPickerView initOptionPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener, int titleRes) {
        // titleRes must be a string resource.
        return new OptionsPickerView.Builder(context, listener).setTitleText(context.getString(titleRes)).build();
    }

    /** Puts the drawable on one side of the text: 0 left, 1 top, 2 right, 3 bottom. */
    public static void setDrawPadding(Drawable drawable, TextView textView, int position) {
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
        // nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        // Any position outside 0..3 throws. The other three sides are cleared.
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** Explains a missing permission and offers the app's settings page. */
    public static void openSetting(final Context context, int msgRes) {
        new AlertDialog.Builder(context)
                .setMessage(msgRes)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }
}
