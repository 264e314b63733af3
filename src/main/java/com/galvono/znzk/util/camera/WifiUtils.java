/*
 * Singleton over the system WifiManager, which is fetched again from MainApplication.app on every
 * call. IsExsits finds a saved network by SSID. connectWifi enables a saved network by id, with
 * disableOthers set, so the phone switches to it.
 */
package com.galvono.znzk.util.camera;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.galvono.znzk.application.MainApplication;

import java.util.List;

public class WifiUtils {

    private static final WifiUtils instance = new WifiUtils();

    public static WifiUtils getInstance() {
        return instance;
    }

    private WifiManager wifiManager() {
        return (WifiManager) MainApplication.app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 已保存的同名wifi，没有则为null
     */
    public WifiConfiguration IsExsits(String ssid) {
        List<WifiConfiguration> configs = wifiManager().getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Saved SSIDs are stored in quotes, so the name Home matches only the entry whose
                // SSID is "\"Home\"".
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    public void connectWifi(int networkId) {
        wifiManager().enableNetwork(networkId, true);
    }
}
