/*
 * Writes info-level log lines under the fixed tag "znzk".
 */
package com.galvono.znzk.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "znzk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
