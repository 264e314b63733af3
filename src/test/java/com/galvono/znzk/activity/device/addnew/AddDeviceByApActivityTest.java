/*
 * Robolectric tests of the AP provisioning screen against a DeviceAndCloudServer for device M0001,
 * which knows the network Home with password secret. Before each test the server URL goes into the
 * "config" preferences under http_data_services and ap_server, and the phone is put on the hotspot
 * AP_CONNECT_01. provision launches the screen, and idleUntil then steps the main looper while
 * background threads run. Stepping ends when the flow shows its outcome: the device list, a toast,
 * an alert or the time-out screen.
 */
package com.galvono.znzk.activity.device.addnew;

import static android.os.Looper.getMainLooper;
import static com.galvono.znzk.activity.device.addnew.AddDeviceByApConnectAPActivityTest.putPhoneOn;
import static com.galvono.znzk.activity.device.addnew.AddDeviceByApConnectAPActivityTest.tapAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvono.znzk.R;
import com.galvono.znzk.activity.device.DeviceMainActivity;
import com.galvono.znzk.application.MainApplication;
import com.galvono.znzk.communication.protocol.SyncMessage;
import com.galvono.znzk.communication.protocol.SyncMessageContainer;
import com.galvono.znzk.util.Actions;
import com.galvono.znzk.util.HttpRequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.DeviceAndCloudServer;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceByApActivityTest {

    /**
     * Device id the server reports; the bind records, the broadcast extra and the alert title all
     * carry it.
     */
    private static final String DEVICE = "M0001";
    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceAndCloudServer server;

    @Before
    public void startStandIn() throws IOException {
        server = new DeviceAndCloudServer(0, DEVICE, Map.of("Home", "secret"));
        // Uses the same file name that DataCenterSharedPreferences opens, so the screens read
        // these URLs. commit writes them before any screen starts.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("http_data_services", server.url()).putString("ap_server", server.url()).commit();
        // A name with the AP_CONNECT_ prefix, which passes the hotspot check that the first case
        // of eachStepThatRunsOutOfTriesEndsOnTheTimeOutScreen makes fail.
        putPhoneOn("AP_CONNECT_01");
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Opens the provisioning screen for the home Wi-Fi, gives it focus and idles until the flow has ended. */
    private AddDeviceByApActivity provision(String ssid, String password, BooleanSupplier ended) throws Exception {
        // type carries the device_logo, and wifiInfo carries the home network's ssid and password
        // as JSON.
        Intent intent = new Intent(app, AddDeviceByApActivity.class).putExtra("type", "{\"device_logo\":\"hub.png\"}")
                .putExtra("wifiInfo", new JSONObject().fluentPut("ssid", ssid).fluentPut("password", password).toJSONString());
        AddDeviceByApActivity activity = Robolectric.buildActivity(AddDeviceByApActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        idleUntil(ended);
        return activity;
    }

    private static void idleUntil(BooleanSupplier ended) throws InterruptedException {
        // The limit is 30 s of wall-clock time, not looper time. Each pass advances the main
        // looper one simulated second and sleeps 20 ms so HTTP calls on other threads can finish,
        // which caps the loop at about 1500 passes.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !ended.getAsBoolean(); ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // Checked again after the loop, so an overrun fails the test here rather than at a later
        // assertion.
        assertTrue(ended.getAsBoolean());
    }

    private boolean screenOpened() {
        // peek leaves the intent queued for assertOpened to consume.
        return shadowOf(app).peekNextStartedActivity() != null;
    }

    private void assertOpened(Class<?> screen) {
        // Consumes the next started intent, so each call checks a different launch.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindsTheDeviceAndOpensTheDeviceList() throws Exception {
        // Saved under the quoted SSID, the form that WifiUtils.IsExsits compares against.
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"Home\"";
        int homeId = app.getSystemService(WifiManager.class).addNetwork(home);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        // Fixed GPS coordinates that must come back as lat and lng in the bind record.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);

        AddDeviceByApActivity activity = provision("Home", "secret", this::screenOpened);

        assertOpened(DeviceMainActivity.class);
        assertEquals("Device added", ShadowToast.getTextOfLatestToast());
        // The last enableNetwork call targets the saved Home entry, so the phone was sent back to
        // the home network.
        assertEquals(homeId, (int) shadowOf(app.getSystemService(WifiManager.class)).getLastEnabledNetwork().first);
        // The password is stored under "wifi" followed by the SSID.
        assertEquals("secret", activity.dcsp.getString("wifiHome", ""));
        // poll removes the refresh command from the process-wide queue.
        assertEquals(SyncMessage.CommandMenu.rq_refresh, SyncMessageContainer.getInstance().poll().command);
        JSONObject bind = server.bound().get(DEVICE);
        assertEquals(31.25, bind.getDoubleValue("lat"), 0);
        assertEquals(121.5, bind.getDoubleValue("lng"), 0);
        // findFirst().get() throws NoSuchElementException, failing the test, if no ADD_NEW_ZHUJI
        // broadcast was sent.
        Intent added = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Actions.ADD_NEW_ZHUJI.equals(i.getAction())).findFirst().get();
        assertEquals(DEVICE, added.getStringExtra("masterId"));
        // the device log was read before it joined the home Wi-Fi
        idleUntil(() -> server.statistics().size() == 2);
        // The reports may arrive in any order. Sorting turns one failed (0) and one successful (1)
        // report into "[0, 1]".
        assertEquals("[0, 1]", server.statistics().stream().map(s -> s.getInteger("success")).sorted().toList().toString());
    }

    @Test
    public void wangduoduoWithoutLocationAlertsBeforeTheDeviceList() throws Exception {
        // AppGlobalConfig has no setter, so reflection rewrites the final instance field version
        // on the live object after setAccessible.
        java.lang.reflect.Field version = MainApplication.app.getAppGlobalConfig().getClass().getDeclaredField("version");
        version.setAccessible(true);
        version.set(MainApplication.app.getAppGlobalConfig(), "wangduoduo");

        // No location fix is simulated here, and no screen is launched, so the wait ends on the
        // success toast.
        provision("Home", "secret", () -> ShadowToast.showedToast("Device added"));

        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> Actions.ADD_NEW_ZHUJI.equals(i.getAction())));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains(DEVICE));
        // Only answering the alert with its negative button opens the device list.
        tapAlert(AlertDialog.BUTTON_NEGATIVE);
        assertOpened(DeviceMainActivity.class);
    }

    /** Runs the flow until it times out and returns the logs that the time-out screen shows. */
    private String timeOut(String ssid, String password) throws Exception {
        // The wait ends when the time-out screen is launched, and by then the provisioning screen
        // must be finishing.
        AddDeviceByApActivity activity = provision(ssid, password, this::screenOpened);
        assertTrue(activity.isFinishing());
        // The same intent, with its logs extra, builds the time-out screen so logs_tv can be read.
        Intent intent = shadowOf(app).getNextStartedActivity();
        TextView logs = Robolectric.buildActivity(AddDeviceByApTimeOutActivity.class, intent).setup().get()
                .findViewById(R.id.logs_tv);
        return logs.getText().toString();
    }

    @Test
    public void eachStepThatRunsOutOfTriesEndsOnTheTimeOutScreen() throws Exception {
        // On a network that is not a hotspot the check fails on every try, with at least five
        // toasts before the Wi-Fi-name failure log.
        putPhoneOn("Home");
        assertEquals("获取wifi名称失败，wifi名称为:Home", timeOut("Home", "secret"));
        assertTrue(ShadowToast.shownToastCount() >= 5);
        assertEquals("The phone is not on the device's hotspot AP_CONNECT_…", ShadowToast.getTextOfLatestToast());

        putPhoneOn("AP_CONNECT_01");
        // With an empty ssid and password, the step that sends the Wi-Fi details runs out of
        // tries.
        assertEquals("发送wifi信息超时", timeOut("", ""));
        // With a wrong password the device never comes online, so the wait for M0001 times out.
        assertEquals("等待设备" + DEVICE + "上线超时", timeOut("Home", "wrong"));

        // set up and bound before: its log says it is connected
        HttpRequestUtils.requestHttpServer(new URL(server.url() + "/post"), "ssid=Home&password=secret");
        // Marks M0001 as already bound, so the flow reaches the bind step and ends with its second
        // time-out message.
        server.bound().put(DEVICE, new JSONObject());
        assertEquals("绑定设备超时2", timeOut("Home", "secret"));
        // Even this failed run reports a statistic with success 1.
        idleUntil(() -> server.statistics().stream().anyMatch(s -> s.getIntValue("success") == 1));
    }

    @Test
    public void showsTheDeviceTypeLogo() throws Exception {
        // wifiInfo is empty JSON and no window focus is given, so the test checks only the logo.
        Intent intent = new Intent(app, AddDeviceByApActivity.class).putExtra("type", "{\"device_logo\":\"hub.png\"}")
                .putExtra("wifiInfo", "{}");
        ImageView logo = Robolectric.buildActivity(AddDeviceByApActivity.class, intent).setup().get()
                .findViewById(R.id.icon_typelogo);
        // The image loads in the background, so the view is polled until a bitmap is set; the
        // image served for hub.png is expected to be 8 pixels wide.
        idleUntil(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
    }
}
