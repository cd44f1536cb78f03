/*
 * Drives a DIY remote end to end through the screens. The last tile of the type grid opens
 * DiyActivity, and a key named Lamp is learned from a signal that AwCloud gives IR0001. Pressing
 * that key sends the code, the remote is saved under a name, and reopening it by the tile path
 * leads to EasyDiyCtrlActivity, where the saved key sends the same code.
 */
package com.fenbenix.kolinsmart.jobs.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.DiyActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aw.AwCloud;

/** R3: a DIY remote: a key is learned, tested, saved with the remote, then used. */
@RunWith(RobolectricTestRunner.class)
public class DiyRemoteTest {
    private final AppHost host = new AppHost();
    private AwRemoteHome home;

    @Before
    public void setUp() throws Exception {
        // StandIns start first because the AwRemoteHome constructor already calls the session and
        // both clouds.
        StandIns.start();
        home = new AwRemoteHome(host);
    }

    @After
    public void tearDown() {
        host.shutDown();
        // Teardown runs in the reverse order of setup: the host shuts down before StandIns stop.
        StandIns.stop();
    }

    @Test
    public void aLearnedKeyIsTestedSavedAndThenUsed() {
        Activity types = home.addRemote();
        RecyclerView grid = types.findViewById(R.id.rv_select_type);
        // The DIY entry is taken as the grid's last item, so the index follows however many types
        // the adapter lists.
        Activity diy = home.clickItem(grid, grid.getAdapter().getItemCount() - 1, 500);
        assertEquals(DiyActivity.class, diy.getClass());

        home.click(diy.findViewById(R.id.add_btn_tv), 300);
        Dialog button = AwRemoteHome.dialog();
        ((RadioButton) button.findViewById(R.id.radio_text)).setChecked(true);
        ((EditText) button.findViewById(R.id.edit_name)).setText("Lamp");
        // The controller reports signal A1B2C3 before confirm is clicked, and the 2000 ms settle
        // gives the key time to be learned and listed.
        AwCloud.irSignal(AwRemoteHome.IR, "A1B2C3");
        home.click(button.findViewById(R.id.confirm), 2000);
        RecyclerView keys = diy.findViewById(R.id.recycleView);
        assertTrue(AppHost.describe(diy), AppHost.describe(diy).contains("Lamp"));
        home.clickItem(keys, 0, 1500);
        // Pressing the key before the remote is saved already sends the learned code through
        // IR0001.
        assertEquals("ir@IR0001 code=A1B2C3", home.lastCommand().toString());

        home.click(diy.findViewById(R.id.title_right_tv), 300);
        MaterialDialog name = (MaterialDialog) AwRemoteHome.dialog();
        name.getInputEditText().setText("Lamp remote");
        home.click(name.getActionButton(DialogAction.POSITIVE), 2000);
        assertTrue(diy.isFinishing());
        // Each test starts with a fresh cloud, so the saved remote is the first entry in the
        // phone's snapshot, and the DIY save stores it as type 0.
        JsonObject saved = AwCloud.snapshot(AwRemoteHome.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject();
        assertEquals("Lamp remote", saved.get("title").getAsString());
        assertEquals(0, saved.get("type").getAsInt());

        // Only id, type, title and device id are filled, and that is enough for the tile path to
        // open the type-0 key screen.
        RemoteControl remote = new RemoteControl();
        remote.setId(saved.get("id").getAsInt());
        remote.setType(0);
        remote.setTitle("Lamp remote");
        remote.setDevice_id(AwRemoteHome.IR);
        Activity ctrl = home.open(remote);
        assertEquals(EasyDiyCtrlActivity.class, ctrl.getClass());
        // An extra settle lets the control screen load its keys before the first one is clicked.
        host.settle(1500);
        home.clickItem((RecyclerView) ctrl.findViewById(R.id.recycleView), 0, 1500);
        AwCloud.Command pressed = home.lastCommand();
        assertEquals("key", pressed.kind);
        assertEquals("A1B2C3", pressed.code);
    }
}
