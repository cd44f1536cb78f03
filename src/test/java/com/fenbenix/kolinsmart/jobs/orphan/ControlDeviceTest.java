/*
 * Robolectric test for a room's host-device list in the AW app. It adds a host through AwSession
 * and binds an IR device to the same place. It then opens ControlDeviceActivity for that room.
 * From there it renames the IR device through the long-press dialog, opens the host's info screen
 * to check its firmware, and deletes the host. Each of these steps is checked both on screen and
 * in the AwCloud snapshot.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.mvp.ui.activity.ControlDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ControlDeviceInfoActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;

/** A room's host devices: the list, a host's info, renaming one, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ControlDeviceTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Devices are started here in addition to StandIns, and the AW session is put on Wi-Fi
        // before any test step runs.
        StandIns.startDevices();
        AwSession.onWifi();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /**
     * Sets only the id and name; the test passes the same object as "area" and inside "area_list".
     */
    private static AWAreaForList area(int id, String name) {
        AWAreaForList area = new AWAreaForList();
        area.id = id;
        area.areaName = name;
        return area;
    }

    /**
     * Scans the snapshot's devices for PHONE and returns the deviceName of the first entry whose
     * deviceId matches, or null if none does; after the rename, deviceName("IR01") gives "Porch
     * IR".
     */
    private static String deviceName(String id) {
        for (com.google.gson.JsonElement d : AwCloud.snapshot(Orphan.PHONE).getAsJsonArray("devices")) {
            if (id.equals(d.getAsJsonObject().get("deviceId").getAsString())) return d.getAsJsonObject().get("deviceName").getAsString();
        }
        return null;
    }

    @Test
    public void listsTheRoomsHostsShowsInfoRenamesAndDeletes() {
        // addHost returns the new host's device id, which is kept as hub for the firmware, the
        // info screen and the ownership check.
        String hub = AwSession.addHost(host, Orphan.awHome(host), Orphan.PHONE, "Living", "Hall host");
        // The hub is registered again as a host with firmware "2.1.0", the version the info screen
        // must show.
        AwCloud.registerDevice(hub, AwCloud.TYPE_HOST, "2.1.0"); // its firmware
        // The first place in the snapshot is used as the room for both the IR device and the area
        // extra.
        int living = AwCloud.snapshot(Orphan.PHONE).getAsJsonArray("places").get(0).getAsJsonObject().get("id").getAsInt();
        AwCloud.registerDevice("IR01", 1);
        AwCloud.bindDevice(Orphan.PHONE, "IR01", living, "Hall IR");
        ArrayList<AWAreaForList> areas = new ArrayList<>();
        areas.add(area(living, "Living"));
        Activity list = host.start(Orphan.intent(ControlDeviceActivity.class).putExtra("area", areas.get(0)).putExtra("area_list", areas));
        RecyclerView grid = list.findViewById(R.id.rv_item_control_device);
        // Waits for exactly two items: the hub and IR01.
        host.settleUntil(() -> grid.getAdapter().getItemCount() == 2, 10000);
        String seen = AppHost.describe(list);
        assertTrue(seen, seen.contains("Hall host") && seen.contains("Hall IR"));

        // long press the infrared device: edit, new name, save
        Orphan.row(grid, 1).performLongClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_items);
        // Item 0 of the long-press dialog is the edit choice that leads to the name input.
        items.performItemClick(null, 0, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home_input)).setText("Porch IR");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home_save).performClick();
        // Waits for the new name on screen, then checks that the cloud stored it as well.
        host.settleUntil(() -> AppHost.describe(list).contains("Porch IR"), 10000);
        assertEquals("Porch IR", deviceName("IR01"));
        seen = AppHost.describe(list);
        assertTrue(seen, seen.contains("Porch IR"));

        // the host's info: its version, then delete it
        Orphan.row(grid, 0).performClick();
        // The first row is the host, and tapping it opens ControlDeviceInfoActivity within 15000
        // ms.
        Activity info = host.settleUntil(() -> host.top() instanceof ControlDeviceInfoActivity, 15000);
        // The version arrives after the screen opens, so the test waits for the text rather than
        // reading it straight away.
        host.settleUntil(() -> "2.1.0".equals(((android.widget.TextView) info.findViewById(R.id.tv_host_version)).getText().toString()), 10000);
        seen = AppHost.describe(info);
        assertTrue(seen, seen.contains("2.1.0") && seen.contains(info.getString(R.string.kolin_host)));
        Orphan.click(host, info, R.id.tv_delete_host, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // After the "yes" confirmation, the info screen closes back onto the list, which drops to
        // one item.
        host.settleUntil(() -> host.top() == list && grid.getAdapter().getItemCount() == 1, 10000);
        // A null owner means the hub is no longer bound to any account.
        assertNull(AwCloud.ownerOf(hub));
        seen = AppHost.describe(list);
        assertTrue(seen, !seen.contains("Hall host") && seen.contains("Porch IR"));
    }
}
