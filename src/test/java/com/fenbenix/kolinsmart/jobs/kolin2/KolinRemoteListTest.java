/*
 * Checks the Kolin IR remote list, opened straight by intent after a Kolin login, against one
 * remote titled Fan that setUp puts on an IR controller in a Living place. The first test lists
 * the remote, renames it through the long-press menu, opens its control screen and deletes it. It
 * checks the AwCloud snapshot after each change. The second test marks the controller offline and
 * reads the row's status text. Only the first test swaps the thread's uncaught-exception handler
 * for one that collects crashes, and tearDown puts back the handler it saved.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRemoteActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;
import standin.aw.AwCloud;

/**
 * K24: the Kolin IR remote list (every room's remotes, through the AW session the Kolin login
 * also opens), started as its manifest entry allows; the room, IR controller and remote are what an
 * earlier day left.
 */
@RunWith(RobolectricTestRunner.class)
public class KolinRemoteListTest {
    private final AppHost host = new AppHost();
    /**
     * Holds the handler the first test replaced, so tearDown can restore it.
     */
    private Thread.UncaughtExceptionHandler platform;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Accounts.create(Kolin2.PHONE, Kolin2.PASSWORD);
        // addPlace returns the place id that both the bind and the remote below use, so the remote
        // belongs to a room of the account.
        int place = AwCloud.addPlace(Kolin2.PHONE, "Living", "0");
        AwCloud.registerDevice("IR0024", 1);
        AwCloud.bindDevice(Kolin2.PHONE, "IR0024", place, "IR");
        // The remote is created with type 5; the test later expects tapping it to open
        // FanActivity.
        StandIns.awAction(Kolin2.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"IR0024\",\"place_id\":" + place
                + ",\"type\":5,\"title\":\"Fan\"}}");
    }

    @After
    public void tearDown() {
        Thread.currentThread().setUncaughtExceptionHandler(platform);
        host.shutDown();
        StandIns.stop();
    }

    /**
     * Reads the first stored remote's title; it fails if the account has none, so call it only
     * while one remains.
     */
    private static String remoteTitle() {
        return AwCloud.snapshot(Kolin2.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void remotesAreListedRenamedOpenedAndDeleted() {
        List<Throwable> crashes = new ArrayList<>();
        platform = Thread.currentThread().getUncaughtExceptionHandler();
        // Crashes are collected rather than thrown, and the test asserts the list is still empty
        // after the rename.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a phone it ends the app
        Kolin2.start(host);
        host.start(new Intent(RuntimeEnvironment.getApplication(), KolinRemoteActivity.class));
        Kolin2.tap(host.settle(1000), R.id.title_left_ll); // a first list, closed with its back arrow
        host.settle(500);
        // This second start is the one the test checks.
        host.start(new Intent(RuntimeEnvironment.getApplication(), KolinRemoteActivity.class));
        // Waits until the top screen's text contains Fan, or until the given limit runs out.
        Activity list = host.settleUntil(() -> AppHost.describe(host.top()).contains("Fan"), 15000);
        RecyclerView grid = list.findViewById(R.id.rcv_remote_list);
        // Two items means the one remote plus the add entry, so the remote sits at position 0.
        assertEquals("the remote and the add entry", 2, grid.getAdapter().getItemCount());

        // The long press opens a menu dialog, and its edit entry opens a second dialog; that is
        // why getLatestDialog is read twice.
        Kolin2.row(grid, 0).findViewById(R.id.item_root_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Bedroom fan");
        edit.findViewById(R.id.tv_save).performClick();
        // The screen is awaited first, then the AW record is checked to show the rename reached
        // the cloud too.
        host.settleUntil(() -> AppHost.describe(list).contains("Bedroom fan"), 15000);
        assertEquals("Bedroom fan", remoteTitle());
        assertTrue(crashes.toString(), crashes.isEmpty());

        // Tapping the icon opens the control screen, while a long press on the root opens the
        // menu.
        Kolin2.row(grid, 0).findViewById(R.id.iv_home_device_icon).performClick();
        Activity fan = host.settle(1000);
        assertEquals(FanActivity.class, fan.getClass());
        // The intent carries the whole RemoteControl under the key remoteControlId, and its title
        // must already be the new one.
        assertEquals("Bedroom fan", ((RemoteControl) fan.getIntent().getSerializableExtra("remoteControlId")).getTitle());
        fan.finish();
        host.settle(500);

        // Delete needs the menu entry and then a yes confirmation, two dialogs in turn.
        Kolin2.row(grid, 0).findViewById(R.id.item_root_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The count falls back to 1 when only the add entry is left.
        host.settleUntil(() -> grid.getAdapter().getItemCount() == 1, 15000);
        assertEquals(0, AwCloud.snapshot(Kolin2.PHONE).getAsJsonArray("remotes").size());
        assertFalse(AppHost.describe(list), AppHost.describe(list).contains("Bedroom fan"));
    }

    @Test
    public void aRemoteOfAnUnpluggedControllerIsListedOffline() {
        // Set before login, so the list loads with the controller already offline.
        AwCloud.setDeviceOnline("IR0024", false);
        Kolin2.start(host);
        host.start(new Intent(RuntimeEnvironment.getApplication(), KolinRemoteActivity.class));
        Activity list = host.settleUntil(() -> AppHost.describe(host.top()).contains("Fan"), 15000);
        // Row 0 is the Fan remote, the account's only one.
        TextView status = Kolin2.row(list.findViewById(R.id.rcv_remote_list), 0).findViewById(R.id.tv_home_online);
        assertEquals(list.getString(R.string.offline), status.getText().toString());
    }
}
