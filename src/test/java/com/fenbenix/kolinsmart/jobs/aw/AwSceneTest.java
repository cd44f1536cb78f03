/*
 * Checks the scene tab against scenes the AW cloud already holds. After the usual service, device
 * and Wi-Fi setup, the test adds a host with a lamp and builds a timed scene directly through
 * AwCloud. It then uses the scene tab to run the scene, show it on home, switch its timed task and
 * delete it. After each action it reads AwCloud.snapshot so that the cloud's state, not only the
 * screen, is asserted.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;

/** A7: the scene tab lists the account's scenes; a tap runs one, its switch turns the timed task off, the long-press menu shows it on home or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AwSceneTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        AwSession.onWifi();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void aSceneRunsShowsOnHomeAndIsDeleted() {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        AwCloud.attachSubDevice(hub, "lamp", 0, 1);
        // The lamp's id is the first sub-device in PHONE's snapshot, and the scene task targets it
        // through rc_id.
        int lampId = AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("subDevices").get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject task = new JsonObject();
        task.addProperty("type", 1000);
        task.addProperty("rc_id", lampId);
        task.addProperty("cmd_code", "1");
        JsonArray items = new JsonArray();
        items.add(task);
        // Evening gets a single item: type 1000 on the lamp with cmd_code "1". It also gets a
        // timer at 07:30:00 on Monday.
        AwCloud.setSceneTask(AwCloud.addScene(AwSession.PHONE, "Evening", 0, items), "07:30:00", 2, "Monday");
        AwSession.tab(host, main, 1);

        // Tapping the row runs the scene. The cloud logs exactly one run, and the lamp's flag
        // becomes 1.
        AwSession.click(host, AwSession.row(main, "Evening"), 1500);
        assertEquals(1, AwCloud.sceneRuns().size());
        assertEquals(1, AwCloud.subDeviceFlag(hub, "lamp"));

        AwSession.row(main, "Evening").performLongClick();
        // home_show in the long-press menu sets home_view to 1, and after that the home tab lists
        // Evening.
        AwSession.click(host, ShadowDialog.getLatestDialog().findViewById(R.id.home_show), 1500);
        assertEquals(1, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("scenes").get(0).getAsJsonObject().get("home_view").getAsInt());
        AwSession.tab(host, main, 0);
        assertTrue(AppHost.describe(main), AwSession.byText(main, "Evening") != null);

        AwSession.tab(host, main, 1);
        // The row's switch turns the timed task off, which shows up in the cloud as the scene's
        // flag becoming 1.
        AwSession.click(host, AwSession.row(main, "Evening").findViewById(R.id.tv_scene_item_edit), 1500);
        assertEquals(1, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("scenes").get(0).getAsJsonObject().get("flag").getAsInt());
        AwSession.row(main, "Evening").performLongClick();
        AwSession.click(host, ShadowDialog.getLatestDialog().findViewById(R.id.delete), 500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete needs confirmation through the positive button. Afterwards the account has no
        // scenes and the tab no longer shows the row.
        AwSession.click(host, ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE), 1500);
        assertEquals(0, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("scenes").size());
        assertTrue(AppHost.describe(main), AwSession.byText(main, "Evening") == null);
    }
}
