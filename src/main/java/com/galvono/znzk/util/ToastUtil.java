/*
 * Shows toasts through MainApplication.app, so callers need no screen. Calls must come from a
 * thread with a Looper, such as the main one.
 */
package com.galvono.znzk.util;

import android.widget.Toast;

import com.galvono.znzk.application.MainApplication;

public class ToastUtil {

    public static void longMessage(String msg) {
        Toast.makeText(MainApplication.app, msg, Toast.LENGTH_LONG).show();
    }

    public static void shortMessage(String msg) {
        Toast.makeText(MainApplication.app, msg, Toast.LENGTH_SHORT).show();
    }
}
