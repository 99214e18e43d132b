/* Small working replacement for Megvii's SharedUtil: string values kept in SharedPreferences. */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    private final SharedPreferences prefs;

    public SharedUtil(Context context) {
        prefs = context.getSharedPreferences("megvii", Context.MODE_PRIVATE);
    }

    public String getStringValueByKey(String key) {
        return prefs.getString(key, null);
    }

    public void saveStringValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
