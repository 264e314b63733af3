/*
 * Checked exception whose message is the SSID followed by " is a 5G WiFi".
 */
package com.galvono.znzk.exception;

/**
 * 当前连接的是5G wifi
 */
public class Is5GWiFiException extends Exception {

    public Is5GWiFiException(String ssid) {
        super(ssid + " is a 5G WiFi");
    }
}
