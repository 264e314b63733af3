/*
 * Reads the phone's network state. CheckNetworkIsWifi asks ConnectivityManager whether the active
 * network is a connected Wi-Fi. getCurentWifiSSID reads the SSID from WifiManager, strips the
 * quotes, maps the system's unknown placeholder to an empty string and, by default, refuses 5 GHz
 * networks with Is5GWiFiException.
 */
package com.galvono.znzk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galvono.znzk.exception.Is5GWiFiException;

public class NetworkUtils {

    /**
     * 当前网络是否是wifi
     */
    public static boolean CheckNetworkIsWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getCurentWifiSSID(Context context) throws Is5GWiFiException {
        // The one-argument form always checks the band, so callers that only need the name pass
        // false.
        return getCurentWifiSSID(context, true);
    }

    /**
     * 当前wifi名，不带引号，系统隐藏时为空
     * @param throw5G 是5G wifi时是否抛出异常
     */
    public static String getCurentWifiSSID(Context context, boolean throw5G) throws Is5GWiFiException {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        if (WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // getFrequency is in MHz: a network at 5180 MHz throws, while one at 2437 MHz is returned.
        if (throw5G && info.getFrequency() > 4900 && info.getFrequency() < 5900) {
            throw new Is5GWiFiException(ssid);
        }
        return ssid;
    }
}
