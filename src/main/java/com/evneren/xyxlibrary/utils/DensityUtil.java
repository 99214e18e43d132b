package com.evneren.xyxlibrary.utils;

import android.content.res.Resources;

/**
 * dp to px for the screen's density.
 */
public class DensityUtil {

    public static int dp2px(Resources res, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, which is 5 px.
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
