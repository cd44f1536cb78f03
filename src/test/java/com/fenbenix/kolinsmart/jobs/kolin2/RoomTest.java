/*
 * Walks the rooms screen from the user tab. A room is added by dialog, then a device is moved into
 * it by a direct PUT. The device is renamed from inside the room, and deleting the room is tried
 * twice. Each step is checked against KolinCloud's records for the account, not only on screen.
 * The two deletes show that a room holding a device stays, and that it goes only once the device
 * is moved back to room 0.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRoomDeviceInfoActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.RoomActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.kolin.KolinCloud;
import standin.kolin.KolinDevice;

/** K18: rooms (User tab, item 1) and the devices in them. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void aRoomIsAddedItsDeviceRenamedAndTheRoomDeleted() throws Exception {
        // ownDevice binds the lamp with roomId 0 before the app starts, so the kitchen begins
        // empty.
        KolinDevice lamp = Kolin2.ownDevice("AA:00:00:00:00:08", "SOCKET", "KEX-AASPS1", "Lamp");
        Activity main = Kolin2.start(host);
        Kolin2.tab(host, main, 2);
        Kolin2.row(main.findViewById(R.id.rv_item_user), 1).performClick();
        Activity rooms = host.settle(1500);
        assertEquals(RoomActivity.class, rooms.getClass());
        Kolin2.tap(rooms, R.id.title_right_iv);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_home_input)).setText("Kitchen");
        add.findViewById(R.id.dialog_home_save).performClick();
        host.settle(1500);
        // The account has no rooms before this, so the first one is the kitchen just added.
        JsonObject kitchen = KolinCloud.rooms(Kolin2.PHONE).get(0).getAsJsonObject();
        assertEquals("Kitchen", kitchen.get("name").getAsString());

        // the lamp is moved into the kitchen (as device settings do), then the kitchen is opened
        JsonObject move = new JsonObject();
        move.addProperty("deviceId", lamp.id);
        move.addProperty("roomId", kitchen.get("id").getAsLong());
        // Kolin2.call logs in afresh and sends the PUT as the app would; the room screen opened
        // next must show the lamp there.
        Kolin2.call("PUT", "/v1/app/devices", move);
        RecyclerView list = rooms.findViewById(R.id.rv_item_room);
        // Position 0 is the kitchen, the only room.
        Kolin2.row(list, 0).performClick();
        Activity room = host.settle(1500);
        assertEquals(KolinControlDeviceActivity.class, room.getClass());
        assertTrue(AppHost.describe(room), AppHost.describe(room).contains("Lamp"));
        Kolin2.row(room.findViewById(R.id.rv_item_control_device), 0).performClick();
        Activity info = host.settle(1500);
        assertEquals(KolinRoomDeviceInfoActivity.class, info.getClass());
        Kolin2.tap(info, R.id.settings_name_rl);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_dialog_input)).setText("Desk lamp");
        rename.findViewById(R.id.tv_dialog_confirm).performClick();
        host.settle(1500);
        // get(0) is the lamp, the account's only device.
        assertEquals("Desk lamp", KolinCloud.devices(Kolin2.PHONE).get(0).getAsJsonObject().get("name").getAsString());

        // Both the info and room screens are closed so the rooms screen, whose list is still held
        // in list, is on top again.
        info.finish();
        room.finish();
        host.settle(1500);
        // A long press on the room opens its delete confirmation.
        Kolin2.row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        host.settle(1500);
        assertEquals("a room with a device stays", 1, KolinCloud.rooms(Kolin2.PHONE).size());
        // The same move body is sent again with roomId 0, which takes the lamp out of the kitchen,
        // so the second delete can go through.
        move.addProperty("roomId", 0);
        Kolin2.call("PUT", "/v1/app/devices", move);
        Kolin2.row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        host.settle(1500);
        assertEquals(0, KolinCloud.rooms(Kolin2.PHONE).size());
    }
}
