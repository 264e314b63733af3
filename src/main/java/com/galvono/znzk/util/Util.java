/*
 * Points a caller's Intent at the system Wi-Fi settings screen; the caller still has to start it.
 */
package com.galvono.znzk.util;

import android.content.Intent;
import android.provider.Settings;

public class Util {

    /**
     * 跳转到系统wifi设置界面
     */
    public static void setGoSystemWiFiSetPageIntent(Intent intent) {
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
    }
}
