/*
 * Robolectric tests of the hotspot screen shown before provisioning, opened each time with a logo
 * and the Home credentials. joinWifi changes what ConnectivityManager and WifiManager report and
 * sends the network-state broadcast. The checks then read the Wi-Fi label, which of the settings
 * group and the Next button is visible, and which intent Next or the alert starts. putPhoneOn and
 * tapAlert are shared with the provisioning tests.
 */
package com.galvono.znzk.activity.device.addnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvono.znzk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceByApConnectAPActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AddDeviceByApConnectAPActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(app, AddDeviceByApConnectAPActivity.class)
                .putExtra("type", "{\"device_logo\":\"hub.png\"}")
                .putExtra("wifiInfo", "{\"ssid\":\"Home\",\"password\":\"secret\"}");
        activity = Robolectric.buildActivity(AddDeviceByApConnectAPActivity.class, intent).setup().get();
    }

    /** Puts the phone on the Wi-Fi named ssid (null: on no Wi-Fi). */
    static void putPhoneOn(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        // null leaves no active network; otherwise the network is a connected TYPE_WIFI one, which
        // CheckNetworkIsWifi accepts.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ssid == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // For null the fresh WifiInfo keeps its default SSID.
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    private void joinWifi(String ssid) {
        putPhoneOn(ssid);
        // The broadcast makes the screen refresh, and idle runs the receiver before the checks.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.current_wifi_tv)).getText().toString();
    }

    private void assertSettingsShown(boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, activity.findViewById(R.id.group_setting).getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, activity.findViewById(R.id.first_next_btn).getVisibility());
    }

    @Test
    public void showsThePhonesWifi() {
        // A hotspot name hides the settings group and shows Next.
        joinWifi("AP_CONNECT_01");
        assertEquals("Current Wi-Fi: AP_CONNECT_01", shown());
        assertSettingsShown(false);

        // Home is not a hotspot, so the settings group is shown.
        joinWifi("Home");
        assertEquals("Current Wi-Fi: Home", shown());
        assertSettingsShown(true);

        // An unknown SSID is shown as having no name, with a hint to turn on location, and Next
        // stays visible.
        joinWifi(WifiManager.UNKNOWN_SSID);
        assertEquals("Current Wi-Fi: no Wi-Fi name (turn on location)", shown());
        assertSettingsShown(false);

        // With no active network the label says so and the settings group is shown.
        joinWifi(null);
        assertEquals("The phone is not on Wi-Fi", shown());
        assertSettingsShown(true);
    }

    @Test
    public void settingsButtonOpensWifiSettings() {
        activity.findViewById(R.id.setting_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void nextGoesOnAtOnceWithAnSsidAndAsksWithout() {
        // Before any joinWifi, Next asks first, and the negative button leads to Wi-Fi settings.
        activity.findViewById(R.id.first_next_btn).performClick();
        tapAlert(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        activity.findViewById(R.id.first_next_btn).performClick();
        // The positive button goes on to provisioning anyway.
        tapAlert(AlertDialog.BUTTON_POSITIVE);
        assertStartsProvisioning();

        joinWifi("AP_CONNECT_01");
        // On the hotspot, Next starts provisioning without an alert.
        activity.findViewById(R.id.first_next_btn).performClick();
        assertStartsProvisioning();
    }

    static void tapAlert(int button) {
        // Clicks the button on the latest dialog, then idles so any work it posted runs before the
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStartsProvisioning() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddDeviceByApActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hub.png", JSON.parseObject(next.getStringExtra("type")).getString("device_logo"));
        // The Wi-Fi extra is forwarded unchanged as a string.
        assertEquals("{\"ssid\":\"Home\",\"password\":\"secret\"}", next.getStringExtra("wifiInfo"));
    }
}
