/*
 * Robolectric test for building a scene control. It fills in a name and a delay on
 * AddSceneCtrlActivity and then picks a remote from AddRemoteActivity. A key is pressed on that
 * remote's TVActivity. The picked key must come back in the control screen's result intent
 * together with the name and delay, and no IR command may be sent.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.bean.SceneCtrlBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddSceneCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aw.AwCloud;

/** A scene control: a name and delay, then one key of a room's remote picked (not sent) in the remote's own screen. */
@RunWith(RobolectricTestRunner.class)
public class SceneCtrlTest {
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

    /** A TV remote on an IR controller in the room, added through the AW API as the add-remote screens add it. */
    private static void tvRemote(int placeId) throws java.io.IOException {
        // Binds IR02 to the place so that the AddRemoteControl action below has a device to attach
        // the remote to.
        AwCloud.registerDevice("IR02", 1);
        AwCloud.bindDevice(Orphan.PHONE, "IR02", placeId, "IR controller");
        // The place id is spliced into the JSON, so placeId 3 gives "place_id":3; the type 2 set
        // here is asserted on the picked bean.
        StandIns.awAction(Orphan.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"IR02\",\"place_id\":" + placeId
                + ",\"type\":2,\"model\":201,\"title\":\"TV\",\"img\":\"\"}}");
    }

    @Test
    public void thePickedKeyComesBackWithTheNameAndDelay() throws Exception {
        Orphan.awHome(host);
        // addPlace returns the new place's id, which must come back as the bean's place ID.
        int living = AwCloud.addPlace(Orphan.PHONE, "Living", "");
        tvRemote(living);
        Activity ctrl = host.start(Orphan.intent(AddSceneCtrlActivity.class));
        ((EditText) ctrl.findViewById(R.id.et_add_ctrl_name)).setText("Evening TV");
        ((EditText) ctrl.findViewById(R.id.et_add_ctrl_delay)).setText("5");
        // The click settles 300 ms and returns the picker screen that opened.
        Activity pick = Orphan.click(host, ctrl, R.id.rl_add_ctrl_remote, 300);
        assertTrue(pick instanceof AddRemoteActivity);
        RecyclerView rooms = pick.findViewById(R.id.rv_remote_list);
        host.settleUntil(() -> rooms.getAdapter().getItemCount() == 1, 10000);
        // Each room row holds its own RecyclerView of remotes, and Orphan.row lays out the outer
        // list and then the inner one.
        RecyclerView remotes = Orphan.row(rooms, 0).findViewById(R.id.add_remote_list_list);
        Orphan.row(remotes, 0).performClick();
        Activity tv = host.settleUntil(() -> host.top() instanceof TVActivity, 15000);
        // Pressing this key picks it for the control; its code "1" is asserted below.
        tv.findViewById(R.id.yk_tv_1).performClick();
        // The choice travels back from the TV screen, and the control screen finishes once its
        // result is set.
        host.settleUntil(() -> ctrl.isFinishing(), 15000);

        // The shadow keeps the result intent after the activity finishes, so the bean can still be
        // read.
        SceneCtrlBean picked = (SceneCtrlBean) shadowOf(ctrl).getResultIntent().getSerializableExtra("ctrl");
        assertEquals("Evening TV", picked.getTitle());
        // The typed "5" becomes the float 5, compared with zero tolerance.
        assertEquals(5f, picked.getDelay(), 0f);
        assertEquals("1", picked.getCmd_code());
        assertEquals(living, picked.getPlaceID());
        // The rc_id must equal the id the cloud gave the only remote it holds.
        assertEquals(AwCloud.snapshot(Orphan.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().get("id").getAsInt(), picked.getRc_id());
        assertEquals(2, picked.getType());
        // No command reached IR02, which shows the key was picked rather than sent.
        assertEquals(0, AwCloud.commands("IR02").size());
    }
}
