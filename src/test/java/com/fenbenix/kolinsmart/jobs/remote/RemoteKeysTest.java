/*
 * Presses keys on the IR remote screens while AwCloud records what reaches IR0001. One test opens
 * each code-library type from 1 to 10 through the tile path and checks the command its power key
 * sends. One starts TVActivity and AirActivity in scene mode, where a key comes back in the result
 * intent and nothing is sent. One learns a TV key by long press and checks that the stored key
 * then sends the learned code.
 */
package com.fenbenix.kolinsmart.jobs.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.FirstInRemoteControlTipDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.aw.AwCloud;

/** R4, R5: pressing the keys of each remote type, scene mode, learning a key by long press. */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    private final AppHost host = new AppHost();
    private AwRemoteHome home;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        home = new AwRemoteHome(host);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void eachRemoteTypeSendsItsPowerKeyThroughTheIrController() {
        String[] screens = {"AirActivity", "TVActivity", "StbActivity", "DvdActivity", "FanActivity", "AirClearActivity",
                "TvBoxActivity", "ProjectorActivity", "VoiceActivity", "HotWaterActivity"};
        // The model is type*100+1, so type 2 uses model 201, and screens[type-1] names the
        // activity expected for each type.
        for (int type = 1; type <= 10; type++) {
            RemoteControl remote = home.remote(type, type * 100 + 1);
            Activity screen = home.open(remote);
            assertEquals(screens[type - 1], screen.getClass().getSimpleName());
            // The air conditioner's power view has its own id, while every other screen's power
            // key is the view tagged 1.
            View power = type == 1 ? screen.findViewById(R.id.air_power) : screen.getWindow().getDecorView().findViewWithTag("1");
            home.click(power, 1000);
            AwCloud.Command sent = home.lastCommand();
            assertEquals(screens[type - 1], remote.getId(), sent.remoteId);
            // the air conditioner (14-key table of model 101) sends its power key for "off" (it starts on); the others key 1
            assertEquals(type == 1 ? "2" : "1", sent.key);
            // Each screen is left through the title's back area before the next type opens.
            home.click(screen.findViewById(R.id.title_left_ll), 300);
        }
        // The count is exactly one command per type, so no screen sent anything extra when it
        // opened or closed.
        assertEquals(10, AwCloud.commands(AwRemoteHome.IR).size());
    }

    @Test
    public void inSceneModeAKeyIsReturnedInsteadOfSent() {
        Activity tv = host.start(new Intent(RuntimeEnvironment.getApplication(), TVActivity.class)
                .putExtra("remoteControlId", home.remote(2, 201)).putExtra("isAddScene", true));
        home.click(tv.findViewById(R.id.yk_tv_1), 300);
        assertTrue(tv.isFinishing());
        assertEquals("1", shadowOf(tv).getResultIntent().getStringExtra("command"));
        assertEquals(tv.getString(R.string.power_source), shadowOf(tv).getResultIntent().getStringExtra("keyName"));

        Activity air = host.start(new Intent(RuntimeEnvironment.getApplication(), AirActivity.class)
                .putExtra("remoteControlId", home.remote(1, 103)).putExtra("isAddScene", true));
        home.click(air.findViewById(R.id.air_ch_add), 300);
        // On the air screen the key click only changes the state, and title_right_tv returns the
        // resulting command.
        home.click(air.findViewById(R.id.title_right_tv), 300);
        Intent result = shadowOf(air).getResultIntent();
        // 15000-state table: on (the screen starts on), cooling, 25 degrees, last key the temperature
        assertEquals("2403", result.getStringExtra("command"));
        assertTrue(result.getStringExtra("keyName"), result.getStringExtra("keyName").startsWith(air.getString(R.string.open)));
        assertTrue(result.getStringExtra("keyName"), result.getStringExtra("keyName").contains("25\u2103"));
        // Neither scene-mode screen sent anything to IR0001.
        assertEquals(0, AwCloud.commands(AwRemoteHome.IR).size());
    }

    @Test
    public void aLongPressedKeyIsLearnedAndThenSendsTheLearnedCode() {
        RemoteControl remote = home.remote(2, 201);
        Activity tv = home.open(remote);
        // the first-use tip comes after a Room query; the learn tip is the same dialog layout
        host.settleUntil(() -> AwRemoteHome.dialog() instanceof FirstInRemoteControlTipDialog, 10000);
        home.clickInDialog(R.id.tv_dialog_confirm, 300);
        // A long press starts learning key 5, and the learn tip is confirmed after the controller
        // has reported a signal.
        tv.findViewById(R.id.yk_tv_5).performLongClick();
        host.settle(300);
        AwCloud.irSignal(AwRemoteHome.IR, "5E5E01");
        home.clickInDialog(R.id.tv_dialog_confirm, 500);
        // The learned key reaches the cloud later, so the test polls the snapshot's key_list
        // rather than settling for a fixed time.
        host.settleUntil(() -> keys().size() > 0, 10000);
        JsonObject key = keys().get(0).getAsJsonObject();
        // The stored key name is compared with the view's own tag, whatever that tag holds.
        String tag = (String) tv.findViewById(R.id.yk_tv_5).getTag();
        assertEquals(tag, key.get("key").getAsString());
        assertEquals("5E5E01", key.get("val").getAsString());
        home.click(tv.findViewById(R.id.yk_tv_5), 1000);
        assertEquals("5E5E01", home.lastCommand().code);
    }

    /**
     * Reads the key_list of the phone's first remote; this test adds only one remote to a fresh
     * cloud, so that remote is the TV.
     */
    private static com.google.gson.JsonArray keys() {
        return AwCloud.snapshot(AwRemoteHome.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().getAsJsonArray("key_list");
    }
}
