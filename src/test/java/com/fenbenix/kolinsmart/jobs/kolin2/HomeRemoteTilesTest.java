/*
 * Checks the remote tiles on the home grid for a user with one gateway host and one remote called
 * Fan, both set up before the app starts. The remote tile opens a list that must show Fan. The add
 * tile opens a host-picker dialog, then a type list, a mode dialog, a list and a name dialog, and
 * the test then reads the account's remotes from AwCloud, where the new remote must be second,
 * named Hall TV and tied to the host.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRemoteActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/** K24: the Kolin home's remote tile lists the user's remotes; its add tile adds a remote to the host picked. */
@RunWith(RobolectricTestRunner.class)
public class HomeRemoteTilesTest {
    private static final String HOST = "G1HOST0024";
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Accounts.create(Kolin2.PHONE, Kolin2.PASSWORD);
        KolinCloud.registerDevice("AA:00:00:00:00:24", HOST, "GATEWAY");
        // The host is bound to PHONE, named Host, in the room Living.
        KolinCloud.bind(Kolin2.PHONE, HOST, "Host", "Living");
        // A remote named Fan is added on the host before the app starts, so the list has one
        // remote to show.
        StandIns.awAction(Kolin2.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + HOST + "\",\"type\":5,\"title\":\"Fan\"}}");
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void theRemoteTileListsTheRemotesAndTheAddTileAddsOneToTheHostPicked() {
        Activity main = Kolin2.start(host);
        // Three tiles: the host, the remote list and the add tile, in that order, as the later
        // tile indexes 1 and 2 assume.
        assertEquals("the host, the remote list and add", 3, ((RecyclerView) main.findViewById(R.id.rcv_dev_list)).getAdapter().getItemCount());
        Activity list = Kolin2.openTile(host, main, 1);
        assertEquals(KolinRemoteActivity.class, list.getClass());
        // The list fills in later than a plain settle allows, so the test waits up to 15000 ms for
        // Fan to appear.
        host.settleUntil(() -> AppHost.describe(list).contains("Fan"), 15000);
        assertTrue(AppHost.describe(list), AppHost.describe(list).contains("Fan"));
        // The list is closed so the next tap lands on the home grid again.
        list.finish();
        host.settle(500);

        // The add tile opens a dialog of hosts; row 0 is HOST, the only one.
        Kolin2.openTile(host, main, 2);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_host)).performItemClick(null, 0, 0);
        Activity types = host.settle(1000);
        // The first type, then the mode button of the dialog that follows, then the first row of
        // the list; each step opens the next.
        Kolin2.row(types.findViewById(R.id.rv_select_type), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_mode).performClick();
        ((ListView) host.settle(2000).findViewById(R.id.list)).performItemClick(null, 0, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input)).setText("Hall TV");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        host.settle(2000);
        JsonArray remotes = AwCloud.snapshot(Kolin2.PHONE).getAsJsonArray("remotes");
        // Fan stays at index 0, so the remote just added is at index 1.
        assertEquals(2, remotes.size());
        assertEquals("Hall TV", remotes.get(1).getAsJsonObject().get("title").getAsString());
        assertEquals(HOST, remotes.get(1).getAsJsonObject().get("deviceId").getAsString());
    }
}
