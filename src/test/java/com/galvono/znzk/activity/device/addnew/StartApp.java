/*
 * Drives the whole add-device flow once by hand, printing what happens instead of asserting. It
 * reads logo, ssid, password and networks from system properties, points the "config" preferences
 * at a DeviceAndCloudServer and opens the hotspot screen with the phone on AP_CONNECT_M0001. It
 * presses Next, opens the provisioning screen from the started intent and steps the looper until
 * the flow ends. Finally it prints any open alert, the screen it ended on with its logs or title,
 * and what the server recorded.
 */
package com.galvono.znzk.activity.device.addnew;

import static android.os.Looper.getMainLooper;
import static com.galvono.znzk.activity.device.addnew.AddDeviceByApConnectAPActivityTest.putPhoneOn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvono.znzk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.DeviceAndCloudServer;

/**
 * The start: opens the hotspot screen under Robolectric with the stand-in server and plays the host's part
 * (hotspot, Wi-Fi broadcast, Next, window focus, time). Not part of the plain test run:
 * mvn -q test -Dtest=StartApp -Dlogo=hub.png -Dssid=Home -Dpassword=secret [-Dnetworks=Home=secret]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Home and secret apply when the properties are absent.
        String ssid = System.getProperty("ssid", "Home"), password = System.getProperty("password", "secret");
        // The limit of 2 splits at the first "=" only, so -Dnetworks=Home=a=b gives the name Home
        // and the password a=b.
        String[] network = System.getProperty("networks", ssid + "=" + password).split("=", 2);
        DeviceAndCloudServer server = new DeviceAndCloudServer(0, "M0001", Map.of(network[0], network[1]));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("http_data_services", server.url()).putString("ap_server", server.url()).commit();

        Intent intent = new Intent(app, AddDeviceByApConnectAPActivity.class)
                .putExtra("type", new JSONObject().fluentPut("device_logo", System.getProperty("logo", "hub.png")).toJSONString())
                .putExtra("wifiInfo", new JSONObject().fluentPut("ssid", ssid).fluentPut("password", password).toJSONString());
        Activity hotspot = Robolectric.buildActivity(AddDeviceByApConnectAPActivity.class, intent).setup().get();
        // The name puts the device id after the AP_CONNECT_ prefix, as a device hotspot name does.
        putPhoneOn("AP_CONNECT_M0001");
        // The broadcast and the idle that follows let the hotspot screen update its label before
        // the label is printed and Next is pressed.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(getMainLooper()).idle();
        System.out.println("hotspot screen: " + ((TextView) hotspot.findViewById(R.id.current_wifi_tv)).getText());
        hotspot.findViewById(R.id.first_next_btn).performClick();

        // getNextStartedActivity consumes the intent that Next started, so the later check sees
        // only launches from the provisioning screen.
        Activity provisioning = Robolectric.buildActivity(AddDeviceByApActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        int toasts = 0, steps = 0;
        String added = app.getString(R.string.activity_add_zhuji_havezhu_addsuccess);
        // The limit is 120 s of wall-clock time. Each pass advances the looper one simulated
        // second, then sleeps 20 ms for work on other threads.
        for (long end = System.currentTimeMillis() + 120000; ; ) {
            int step = 0;
            // Counts the visible loading markers 1 to 4 as the step reached. A line prints only
            // when the count grows; for example, 0 rising to 2 prints "step 2 of 4" once.
            for (int id : new int[]{R.id.loading_1, R.id.loading_2, R.id.loading_3, R.id.loading_4}) {
                step += provisioning.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            if (step > steps) {
                System.out.println("provisioning screen: step " + (steps = step) + " of 4");
            }
            // Prints only a toast that appeared since the last pass.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Stops on the time limit, on any launched screen, or on the success toast, which
            // covers flows that end in an alert.
            if (System.currentTimeMillis() > end || shadowOf(app).peekNextStartedActivity() != null
                    || ShadowToast.showedToast(added)) {
                break;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so progress dialogs are excluded to print only a
        // real alert.
        if (alert != null && alert.isShowing() && !(alert instanceof ProgressDialog)) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage());
        }
        Intent last = shadowOf(app).getNextStartedActivity();
        // No launch means the flow stayed on the provisioning screen.
        if (last == null) {
            System.out.println("ends on: " + provisioning.getClass().getSimpleName());
        } else {
            // Builds whichever screen was launched from its own intent, so extras such as logs
            // reach it.
            Activity screen = Robolectric.buildActivity(Class.forName(last.getComponent().getClassName())
                    .asSubclass(Activity.class), last).setup().get();
            TextView logs = screen.findViewById(R.id.logs_tv);
            // Only the time-out screen has logs_tv, so other screens print their title.
            System.out.println("ends on: " + screen.getClass().getSimpleName() + ", "
                    + (logs == null ? screen.getTitle() : "logs: " + logs.getText()));
        }
        System.out.println("stand-in: bound " + server.bound() + ", statistics " + server.statistics());
        server.stop();
    }
}
