/*
 * Thin wrapper over the private SharedPreferences file named "config".
 */
package com.galvono.znzk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的配置
 */
public class DataCenterSharedPreferences {

    private final SharedPreferences preferences;

    public DataCenterSharedPreferences(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Returns the editor with the change staged but not written, so the caller must call apply or
     * commit or the value is lost.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        return preferences.edit().putString(key, value);
    }
}
