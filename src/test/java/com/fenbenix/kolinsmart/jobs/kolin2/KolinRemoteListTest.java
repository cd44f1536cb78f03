package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRemoteActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/**
 * K24: the Kolin IR remote list. No code puts its home-grid entry in, so the screen is started as
 * its manifest entry allows; it lists the remotes of the room the AW home last showed, in the
 * session that registration opened before the app was started again.
 */
@RunWith(RobolectricTestRunner.class)
public class KolinRemoteListTest {
    private final AppHost awSession = new AppHost();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Activity aw = AwSession.open(awSession);
        // the room (made on the Kolin rooms screen), its IR controller and the remote the user added
        int place = (int) KolinCloud.newRoom(AwSession.PHONE, "Living", null);
        AwCloud.registerDevice("IR0024", 1);
        AwCloud.bindDevice(AwSession.PHONE, "IR0024", place, "IR");
        StandIns.awAction(AwSession.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"IR0024\",\"place_id\":" + place
                + ",\"type\":5,\"title\":\"Fan\"}}");
        // the home shows the room when it comes back into view: the add-device list, then back
        aw.findViewById(R.id.btn_add_dev).performClick();
        awSession.settle(1000).onBackPressed();
        awSession.settleUntil(() -> AppHost.describe(aw).contains("Living"), 10000);
        awSession.shutDown();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        awSession.shutDown();
        host.shutDown();
        StandIns.stop();
    }

    private static String remoteTitle() {
        return AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void remotesAreListedRenamedOpenedAndDeleted() {
        host.start(StartActivity.class);
        host.settleUntil(() -> host.top() instanceof MainActivity, 20000);
        host.start(new Intent(RuntimeEnvironment.getApplication(), KolinRemoteActivity.class));
        Activity list = host.settleUntil(() -> AppHost.describe(host.top()).contains("Fan"), 15000);
        RecyclerView grid = list.findViewById(R.id.rcv_remote_list);
        assertEquals("the remote and the add entry", 2, grid.getAdapter().getItemCount());

        Kolin2.row(grid, 0).findViewById(R.id.item_root_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Bedroom fan");
        edit.findViewById(R.id.tv_save).performClick();
        host.settleUntil(() -> AppHost.describe(list).contains("Bedroom fan"), 15000);
        assertEquals("Bedroom fan", remoteTitle());

        Kolin2.row(grid, 0).findViewById(R.id.iv_home_device_icon).performClick();
        Activity fan = host.settle(1000);
        assertEquals(FanActivity.class, fan.getClass());
        assertEquals("Bedroom fan", ((RemoteControl) fan.getIntent().getSerializableExtra("remoteControlId")).getTitle());
        fan.finish();
        host.settle(500);

        Kolin2.row(grid, 0).findViewById(R.id.item_root_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        host.settleUntil(() -> grid.getAdapter().getItemCount() == 1, 15000);
        assertEquals(0, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("remotes").size());
        assertFalse(AppHost.describe(list), AppHost.describe(list).contains("Bedroom fan"));
    }
}
