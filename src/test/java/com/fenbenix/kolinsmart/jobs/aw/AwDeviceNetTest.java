/*
 * Takes an IR controller or a host from the AW add-device list, through its own joining path, to
 * BandRoomActivity, and binds it to a room. Every test goes addKind first, then its path, then
 * nameAndBind. addKind opens the home, makes a Study room and taps a kind row. nameAndBind needs
 * BandRoomActivity on top and ends on MainActivity with the device in KolinCloud. Between them,
 * joinWifi types the Wi-Fi details and waits for the room screen, and phoneOn changes the phone's
 * network and sends the system broadcasts the access-point path waits for. The three tests cover
 * ESP touch after a scan, a wired host found on the LAN, and joining through the device's access
 * point.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.BandRoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectA1_2_DeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.netlib.retrofit.global.GlobalAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.device.Device;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/** A3/A4: an IR controller or a host goes on the network from the AW add-device list and reaches the room step. */
@RunWith(RobolectricTestRunner.class)
public class AwDeviceNetTest {
    /**
     * A fresh AppHost per test instance; tearDown shuts it down.
     */
    private final AppHost host = new AppHost();

    /**
     * StandIns, then its devices, then the phone on Wi-Fi, before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        AwSession.onWifi();
    }

    @After
    public void tearDown() {
        // Host first, then StandIns, so open screens end before what they talk to stops.
        host.shutDown();
        StandIns.stop();
    }

    /** Home "+", the device kind's row. */
    private Activity addKind(int nameRes) {
        Activity main = AwSession.open(host);
        KolinCloud.newRoom(AwSession.PHONE, "Study", null); // made on the Kolin rooms screen of another phone
        Activity add = AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000);
        // Returns whatever screen the kind row opens, which differs by kind: a generation choice
        // for IR, a connection guide for the host.
        return AwSession.click(host, AwSession.row(add, add.getString(nameRes)), 1000);
    }

    /** Robolectric plays an INFINITE animation only twice; the connect screens end their spin by cancelling it. */
    private static void keepSpinning(Activity connect) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(connect, "animRound"), "mRepeatCount", ValueAnimator.INFINITE);
    }

    /**
     * Types HomeNet and its password, starts the join and waits up to 20 seconds for
     * BandRoomActivity. It asserts nothing; nameAndBind checks the screen next.
     */
    private void joinWifi(Activity connect) {
        ((EditText) connect.findViewById(R.id.edit_ssid)).setText("HomeNet");
        ((EditText) connect.findViewById(R.id.edit_password)).setText("wifi-pass");
        connect.findViewById(R.id.button_ok).performClick();
        keepSpinning(connect);
        host.settleUntil(() -> host.top() instanceof BandRoomActivity, 20000);
    }

    /** The phone's Wi-Fi is now this network: the system's two broadcasts to the screens waiting for it. */
    private static void phoneOn(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        // ShadowWifiInfo.newInstance builds a WifiInfo; its SSID is set and it becomes the
        // connection info WifiManager reports.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Both broadcasts carry the same active NetworkInfo, and the access-point test counts the
        // screens they open to check that they make only one.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network));
    }

    /** The room step: the first room, a name, commit; the device is the account's and the app is home. */
    private void nameAndBind(String id) {
        Activity band = host.top();
        assertEquals(BandRoomActivity.class, band.getClass());
        // The room screen must carry the joined device's id as its device_id extra.
        assertEquals(id, band.getIntent().getStringExtra("device_id"));
        // The drop-down opened next lists areas, so the wait is until that field is filled, up to
        // 10 seconds.
        host.settleUntil(() -> ReflectionHelpers.getField(band, "areas") != null, 10000);
        AwSession.click(host, band.findViewById(R.id.connect_device_drop), 300);
        // The room popup's content is a ListView; performItemClick at position 0 picks its first
        // room.
        ListView rooms = (ListView) ((PopupWindow) ReflectionHelpers.getField(band, "roomPopupWindow")).getContentView();
        rooms.performItemClick(null, 0, 0);
        host.settle(300);
        ((EditText) band.findViewById(R.id.device_name_et)).setText("Remote box");
        band.findViewById(R.id.commit_btn).performClick();
        Activity after = host.settleUntil(() -> host.top() instanceof MainActivity, 10000);
        // The message adds the Kolin device list, so a failed wait shows what, if anything, got
        // bound.
        assertEquals(AppHost.describe(after) + KolinCloud.devices(AwSession.PHONE), MainActivity.class, after.getClass());
        assertEquals(id, KolinCloud.devices(AwSession.PHONE).get(0).getAsJsonObject().get("hashId").getAsString());
    }

    @Test
    public void anIrControllerJoinsByEspTouch() {
        Activity select = addKind(R.string.infrared_devices);
        Activity tips = AwSession.click(host, select.findViewById(R.id.ll_first_generation), 1000);
        Activity capture = AwSession.click(host, tips.findViewById(R.id.connect_device_next), 1000);
        // Scanning is skipped: the capture screen is finished by hand with espTouchDevice's id as
        // its "result" extra.
        assertEquals(CaptureActivity.class, capture.getClass());
        String id = Devices.espTouchDevice().getId();
        capture.setResult(Activity.RESULT_OK, new Intent().putExtra("result", id));
        capture.finish();
        Activity connect = host.settle(1500);
        assertEquals(ConnectA1_1_DeviceActivity.class, connect.getClass());
        joinWifi(connect);
        // The device got the password typed in joinWifi.
        assertEquals("wifi-pass", Devices.espTouchDevice().getPassword());
        nameAndBind(id);
    }

    @Test
    public void aWiredHostIsFoundOnTheLan() {
        Activity guide = addKind(R.string.kolin_host);
        Activity tips = AwSession.click(host, guide.findViewById(R.id.iv_line_connect), 1000);
        // On the wired path no Wi-Fi details are typed; next alone leads to the room screen once
        // the host is found.
        tips.findViewById(R.id.connect_device_next).performClick();
        host.settleUntil(() -> host.top() instanceof BandRoomActivity, 20000);
        nameAndBind(Devices.host().getId());
    }

    @Test
    public void anIrControllerJoinsThroughItsAccessPoint() {
        Activity select = addKind(R.string.infrared_devices);
        Activity tips = AwSession.click(host, select.findViewById(R.id.ll_second_generation), 1000);
        Activity guide = AwSession.click(host, tips.findViewById(R.id.connect_device_next), 1000);
        AwSession.click(host, guide.findViewById(R.id.btn_next), 300); // the system's Wi-Fi settings
        // The phone is now on Kolin_A1, the device's own network, which moves the app to
        // ConnectA1_2_DeviceActivity.
        phoneOn("Kolin_A1");
        Activity connect = host.settleUntil(() -> host.top() instanceof ConnectA1_2_DeviceActivity, 10000);
        // The extra settle gives the second broadcast time to open another connection screen, if
        // it would.
        host.settle(500);
        assertEquals("one connection screen for the two broadcasts", 1, host.open(ConnectA1_2_DeviceActivity.class));
        ((TextView) connect.findViewById(R.id.tv_wifi_name)).setText("HomeNet");
        ((EditText) connect.findViewById(R.id.et_wifi_password)).setText("wifi-pass");
        connect.findViewById(R.id.tv_start_connect).performClick();
        // isSended turns true once the connection screen has sent the settings; up to 10 seconds.
        host.settleUntil(() -> (boolean) ReflectionHelpers.getField(connect, "isSended"), 10000);
        Device ap = Devices.apDevice();
        // The device holds the home SSID and password, the IoT address and port from GlobalAddress
        // joined as address:port, and is online.
        assertEquals("HomeNet wifi-pass " + GlobalAddress.getIotAddress() + ":" + GlobalAddress.getIotPort() + " true",
                ap.getSsid() + " " + ap.getPassword() + " " + ap.getServer() + " " + ap.isOnline());
        // Back on HomeNet, the app goes on to the room screen.
        phoneOn("HomeNet");
        host.settleUntil(() -> host.top() instanceof BandRoomActivity, 20000);
        nameAndBind(ap.getId());
    }
}
