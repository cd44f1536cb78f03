/*
 * Drives the add-device flows from the AW home through AppHost and AwSession, then checks what the
 * AwCloud and KolinCloud records for AwSession.PHONE hold afterwards. Each test gets a fresh
 * AppHost, with StandIns, its devices and the phone's Wi-Fi brought up in setUp and taken down in
 * tearDown. The switch test adds a host first and sees the hub enter and leave network mode around
 * the pairing. The second test opens the same switch row with no host and follows the refusal
 * dialog to the host guide. The coffee-maker test goes through the SmartLink connect screen to
 * KolinBandRoomActivity and checks the bound device's id and room.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.Add433SwitchTwoActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinBandRoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinCoffee_Connect_1_HanFengSmartLink_Activity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.NetworkConfigGuideHostActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.aw.AwCloud;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/** A3-A6: adding devices from the AW home's add-device list; a switch needs a host first. */
@RunWith(RobolectricTestRunner.class)
public class AwAddDeviceTest {
    /**
     * JUnit builds a new instance for each test, so each test drives its own AppHost and screens
     * from one test never carry over.
     */
    private final AppHost host = new AppHost();

    /**
     * Order matters: StandIns.start comes before startDevices, and both come before onWifi and
     * before any screen is opened by a test.
     */
    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        AwSession.onWifi();
    }

    @After
    public void tearDown() {
        // The host is shut down before StandIns stop, the reverse of setUp's order, so its screens
        // finish while StandIns still run.
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void a433SwitchPairsWithTheHost() {
        Activity main = AwSession.open(host);
        // addHost returns the hub's id, which every AwCloud call below uses to reach that hub.
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        // Each click returns the activity on top once the host has settled for the given time, so
        // a changed screen shows up as the return value.
        Activity add = AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000);
        Activity kinds = AwSession.click(host, AwSession.row(add, add.getString(R.string.smart_switch)), 1500);
        Activity scan = AwSession.click(host, AwSession.row(kinds, kinds.getString(R.string.smart_switch_433)), 2000);
        // Reaching the 433 scan screen has put the hub in network mode, checked before the switch
        // is announced on it.
        assertTrue(AwCloud.inNetworkMode(hub));
        // The last argument, 2, turns into the two subDevices entries and the label that ends in
        // smart_switch_d followed by 2.
        AwCloud.addSubDevice(hub, "wall", 0, 2);
        Activity named = host.settle(2000);
        assertEquals(Add433SwitchTwoActivity.class, named.getClass());
        assertTrue(AppHost.describe(named), AppHost.describe(named).contains(named.getString(R.string.smart_switch_d) + 2));
        assertEquals(2, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("subDevices").size());
        // The hub has left network mode again once pairing is done.
        assertFalse(AwCloud.inNetworkMode(hub));

        RecyclerView rows = named.findViewById(R.id.rv_device); // laid out as on a phone's screen
        // Without a measure and layout at 1080 by 1920 the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Positions 0 and 1 get the names Wall 1 and Wall 2, one for each sub-device the hub
        // reported.
        for (int i = 0; i < 2; i++) {
            ((EditText) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_name)).setText("Wall " + (i + 1));
        }
        AwSession.click(host, named.findViewById(R.id.btn_add_switch), 1500);
        // The snapshot's subDevices array is checked as JSON text, so each name must appear as a
        // quoted string.
        String subDevices = AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("subDevices").toString();
        assertTrue(subDevices, subDevices.contains("\"Wall 1\"") && subDevices.contains("\"Wall 2\""));
    }

    @Test
    public void withoutAHostASwitchIsRefusedAndTheHostSetupOffered() {
        Activity main = AwSession.open(host);
        Activity add = AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000);
        // A returned add means no new screen opened: the add list stays on top and a dialog is
        // shown over it instead.
        assertEquals(add, AwSession.click(host, AwSession.row(add, add.getString(R.string.smart_switch)), 1500));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.you_have_no_host), ((TextView) refused.findViewById(R.id.message)).getText().toString());
        // Yes on the refusal dialog leads to NetworkConfigGuideHostActivity.
        Activity guide = AwSession.click(host, refused.findViewById(R.id.yes), 1000);
        assertEquals(NetworkConfigGuideHostActivity.class, guide.getClass());
    }

    @Test
    public void aCoffeeMakerJoinsBySmartLinkAndIsBoundToTheRoom() throws Exception {
        Activity main = AwSession.open(host);
        KolinCloud.newRoom(AwSession.PHONE, "Study", null); // made on the Kolin rooms screen of another phone
        Activity add = AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000);
        Activity select = AwSession.click(host, AwSession.row(add, add.getString(R.string.coffee_maker)), 1000);
        Activity tips = AwSession.click(host, select.findViewById(R.id.ll_first_generation), 1000);
        Activity connect = AwSession.click(host, tips.findViewById(R.id.connect_device_next), 1000);
        assertEquals(KolinCoffee_Connect_1_HanFengSmartLink_Activity.class, connect.getClass());
        ((EditText) connect.findViewById(R.id.edit_ssid)).setText("HomeNet");
        ((EditText) connect.findViewById(R.id.edit_password)).setText("wifi-pass");
        // OK starts the join. The spinner's repeat count is set right after, so its animation
        // keeps going while the join runs.
        connect.findViewById(R.id.button_ok).performClick();
        ReflectionHelpers.setField(ReflectionHelpers.getField(connect, "animRound"), "mRepeatCount", ValueAnimator.INFINITE);
        // Waits up to 20 seconds for the room screen, then names the device for it.
        Activity band = host.settleUntil(() -> host.top() instanceof KolinBandRoomActivity, 20000);
        assertEquals(AppHost.describe(band), KolinBandRoomActivity.class, band.getClass());
        // The test picks no room itself, so the roomName checked below comes from what
        // selectedRoom holds once it is filled.
        host.settleUntil(() -> ReflectionHelpers.getField(band, "selectedRoom") != null, 10000);
        ((EditText) band.findViewById(R.id.device_name_et)).setText("Coffee");
        band.findViewById(R.id.commit_btn).performClick();
        Activity after = host.settleUntil(() -> host.top() instanceof MainActivity, 10000);
        assertEquals(AppHost.describe(after), MainActivity.class, after.getClass());
        // The first entry in the phone's Kolin device list must be the coffee maker by hashId, in
        // the Study room.
        JsonObject bound = KolinCloud.devices(AwSession.PHONE).get(0).getAsJsonObject();
        assertEquals(Devices.coffeeMaker().getId(), bound.get("hashId").getAsString());
        assertEquals("Study", bound.get("roomName").getAsString());
    }
}
