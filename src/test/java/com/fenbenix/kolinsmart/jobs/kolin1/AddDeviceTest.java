/*
 * Walks the add-device flow for Kolin Wi-Fi devices, from the home "+" to the home grid.
 * openConnect reaches the connect screen for a device type and link mode. joinWifi submits the
 * home network and waits for the room step. nameAndBind names the device and commits it. The tests
 * cover a switch by one-shot, a coffee maker by SmartLink and by AP link, and a switch already
 * bound to another account. That last case shows the sever_error2019 tip and binds nothing.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinAddDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinAddDevice_ConnectTipsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinBandRoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinCoffee_Connect_1_HanFengSmartLink_Activity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinCoffee_Connect_2_HanFengAPLink_Activity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.Kolin_Connect_1_LianShengDeOneShotConfig_Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.device.Device;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/** K6-K8: put a Kolin Wi-Fi device on the network, name it, put it in a room, see it on the home grid. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /** Rows of the add-device list, in KolinConstant.DevicesTypes order. */
    private static final int COFFEE = 0;
    /**
     * Row positions are passed to Kolin1.tapRow and must follow the add-device list's order.
     */
    private static final int SWITCH = 1;

    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        Kolin1.grantPermissions();
        Kolin1.onWifi();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /** Home "+", the device type, the tips' "next" (after "other connect mode" if apLink). */
    private Activity openConnect(int row, boolean apLink, Class<? extends Activity> connectScreen) {
        // Each step settles and then asserts the screen class, so a failure points at the step
        // that went wrong.
        Activity main = Kolin1.openHome(host);
        tap(main, R.id.iv_nav_add);
        Activity add = host.settle(500);
        assertEquals(KolinAddDeviceActivity.class, add.getClass());
        Kolin1.tapRow(add, R.id.rv_device_type, row);
        Activity tips = host.settle(500);
        assertEquals(KolinAddDevice_ConnectTipsActivity.class, tips.getClass());
        // Without this tap the coffee row leads to the SmartLink screen, as
        // aCoffeeMakerJoinsBySmartLink asserts.
        if (apLink) {
            tap(tips, R.id.title_right_tv);
            host.settle(300);
        }
        tap(tips, R.id.connect_device_next);
        Activity connect = host.settle(500);
        assertEquals(connectScreen, connect.getClass());
        return connect;
    }

    /**
     * Robolectric plays an INFINITE animation only twice; the connect screens end their endless
     * "connecting" spin by cancelling it, which a finished animation ignores. It spins on, as on a device.
     */
    private static void keepSpinning(Activity connect) {
        // Reads the activity's private animRound field by reflection and sets that animation's
        // mRepeatCount field. Renaming either field makes this throw.
        ReflectionHelpers.setField(ReflectionHelpers.getField(connect, "animRound"), "mRepeatCount", ValueAnimator.INFINITE);
    }

    /** The user gives the home Wi-Fi and starts; the device joins and the room step opens. */
    private void joinWifi(Activity connect) {
        type(connect, R.id.edit_ssid, "HomeNet");
        type(connect, R.id.edit_password, "wifi-pass");
        tap(connect, R.id.button_ok);
        // Set right after the ok tap starts the connect, before the host idles long enough for the
        // animation to end.
        keepSpinning(connect);
        // The wait is not asserted here; nameAndBind checks that the room step is on top.
        host.settleUntil(() -> host.top() instanceof KolinBandRoomActivity, 15000);
    }

    /** The last step: name, the default room, commit; back on the home grid. */
    private void nameAndBind(String name) {
        Activity band = host.top();
        assertEquals(KolinBandRoomActivity.class, band.getClass());
        host.settle(1000);
        type(band, R.id.device_name_et, name);
        tap(band, R.id.commit_btn);
        Activity main = host.settle(2000);
        assertEquals(MainActivity.class, main.getClass());
        // The new tile is looked up by name in the home grid; describe gives the screen as the
        // failure message.
        assertNotNull(AppHost.describe(main), Kolin1.tile(main, name));
    }

    @Test
    public void aSwitchJoinsByOneShotAndLandsInTheDefaultRoom() {
        Activity connect = openConnect(SWITCH, false, Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class);
        joinWifi(connect);
        // The password typed on the connect screen reached the one-shot device.
        assertEquals("wifi-pass", Devices.oneShotDevice().getPassword());
        nameAndBind("Desk");

        // The account's only device; its hashId is the id the one-shot device reports.
        JsonObject bound = KolinCloud.devices(PHONE).get(0).getAsJsonObject();
        assertEquals(Devices.oneShotDevice().getId(), bound.get("hashId").getAsString());
        // No room was picked, so the device lands in the default room, compared by its localized
        // name.
        assertEquals(Kolin1.text(R.string.the_default_room), bound.get("roomName").getAsString());
    }

    @Test
    public void aCoffeeMakerJoinsBySmartLink() {
        joinWifi(openConnect(COFFEE, false, KolinCoffee_Connect_1_HanFengSmartLink_Activity.class));
        // SmartLink hands the coffee maker the SSID typed on the connect screen.
        assertEquals("HomeNet", Devices.coffeeMaker().getSsid());
        nameAndBind("Coffee");
        assertEquals(Devices.coffeeMaker().getId(), KolinCloud.devices(PHONE).get(0).getAsJsonObject().get("hashId").getAsString());
    }

    @Test
    public void aCoffeeMakerJoinsByApLink() {
        joinWifi(openConnect(COFFEE, true, KolinCoffee_Connect_2_HanFengAPLink_Activity.class));
        // By AP link the coffee maker receives the password.
        assertEquals("wifi-pass", Devices.coffeeMaker().getPassword());
        nameAndBind("Coffee");
        assertEquals(Devices.coffeeMaker().getId(), KolinCloud.devices(PHONE).get(0).getAsJsonObject().get("hashId").getAsString());
    }

    @Test
    public void aDeviceBoundToAnotherAccountIsRefused() {
        Device theirs = Devices.oneShotDevice();
        // Another account binds the same device before this user tries.
        KolinCloud.registerDevice(theirs.getMacWithColons(), theirs.getId(), "SWITCH");
        KolinCloud.bind("5550002", theirs.getId(), "Theirs", null);
        Activity connect = openConnect(SWITCH, false, Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class);
        type(connect, R.id.edit_ssid, "HomeNet");
        type(connect, R.id.edit_password, "wifi-pass");
        tap(connect, R.id.button_ok);
        // Needed here too, since the connect screen stays open until the failure shows.
        keepSpinning(connect);
        View failed = connect.findViewById(R.id.ll_connect_fail);
        // The failure panel must become visible within 15 seconds.
        host.settleUntil(() -> failed.getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(Kolin1.text(R.string.sever_error2019),
                ((TextView) connect.findViewById(R.id.connect_device_fail_tips)).getText().toString());
        // The refused device is not bound to PHONE.
        assertEquals(0, KolinCloud.devices(PHONE).size());
    }
}
