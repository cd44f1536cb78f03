/*
 * Exercises creating and editing a scene. Before each test, StandIns.start, StandIns.startDevices
 * and AwSession.onWifi bring up the services, the devices, and a Wi-Fi connection with permissions
 * granted. The first test builds a scene named Night with a lamp switch task, a TV key task and a
 * Monday timer. It reads the scene back from AwCloud.snapshot, then edits it to drop the switch
 * task and checks what remains. The second test opens the task picker after the account's only
 * added room was deleted elsewhere, and checks that the loading dialog closes. Every assert
 * compares the screen that a click on the shared host settles on.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.scene.AddSceneG1Activity;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SceneFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/** A8: a new scene gets a switch task, a TV key and a timer; editing it drops the switch task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the scene screen's stand-in layout is taller than the default screen
public class AwSceneEditTest {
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

    /** Opens the task picker and taps the device type at the position (remotes first, then switches). */
    private Activity pickType(Activity add, int position) {
        // rl_add_remote opens the type list whichever kind is picked next. The second tap waits
        // 2000 ms, longer than the first, for the picked type's device list. The view holder is
        // only found when the row is laid out.
        Activity types = AwSession.click(host, add.findViewById(R.id.rl_add_remote), 1500);
        RecyclerView list = types.findViewById(R.id.recycleView);
        return AwSession.click(host, list.findViewHolderForAdapterPosition(position).itemView, 2000);
    }

    /**
     * Takes a fresh AwCloud.snapshot on each call, so the asserts read the cloud's stored first
     * scene rather than what the screen shows.
     */
    private JsonObject scene() {
        return AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("scenes").get(0).getAsJsonObject();
    }

    @Test
    public void aSceneIsCreatedWithTasksAndTimerThenEdited() throws Exception {
        Activity main = AwSession.open(host);
        // addHost returns the new host's id, and a lamp sub-device is attached to it so the switch
        // list has a row to tap.
        AwCloud.attachSubDevice(AwSession.addHost(host, main, "Living room", "Hall host"), "lamp", 0, 1);
        AwSession.remote("Telly", 2);
        AwSession.tab(host, main, 1);
        // inFragment is used because the tabs share view ids. The scene fragment's title_right_tv
        // is expected to open AddActivity.
        Activity add = AwSession.click(host, AwSession.inFragment(main, SceneFragment.class, R.id.title_right_tv), 1500);
        assertEquals(AddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_scene_name)).setText("Night");

        Activity switches = pickType(add, 1);
        // Tapping the lamp row's on view picks that switch task. The title button then confirms
        // the choice and returns to the add screen.
        AwSession.click(host, AwSession.row(switches, "lamp").findViewById(R.id.on), 300);
        assertEquals(add, AwSession.click(host, switches.findViewById(R.id.title_right_tv), 1500));
        Activity remotes = pickType(add, 0);
        Activity tv = AwSession.click(host, AwSession.row(remotes, "Telly").findViewById(R.id.item_root_view), 1500);
        assertEquals(TVActivity.class, tv.getClass());
        // Pressing key yk_tv_1 on TVActivity records it as a task and goes straight back to the
        // add screen.
        assertEquals(add, AwSession.click(host, tv.findViewById(R.id.yk_tv_1), 1500));

        AwSession.click(host, add.findViewById(R.id.icon_timer_arrow), 500);
        // The timer dialog is found by its fragment tag scene_dialog. Checking child 1 of
        // ll_dialog_days is what the cloud later stores as days "Monday".
        Dialog timer = ((DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("scene_dialog")).getDialog();
        ((CheckBox) ((LinearLayout) timer.findViewById(R.id.ll_dialog_days)).getChildAt(1)).setChecked(true);
        AwSession.click(host, timer.findViewById(R.id.tv_dialog_confirm), 500);
        // Saving returns to main, and the cloud scene then holds two items: the lamp task and the
        // TV key.
        assertEquals(main, AwSession.click(host, add.findViewById(R.id.title_right_tv), 2000));
        assertEquals("Night", scene().get("scene_name").getAsString());
        assertEquals(2, scene().getAsJsonArray("items").size());
        assertEquals("Monday", scene().get("days").getAsString());
        // Searches the serialized items for cmd_code "1" and prints the whole scene if it is
        // missing.
        assertTrue(scene().toString(), scene().get("items").toString().contains("\"cmd_code\":\"1\""));

        // A long press opens the scene menu, and its edit entry opens the editor with both tasks
        // listed.
        AwSession.row(main, "Night").performLongClick();
        Activity edit = AwSession.click(host, ShadowDialog.getLatestDialog().findViewById(R.id.edit), 2000);
        RecyclerView tasks = edit.findViewById(R.id.rv_scene_ctrl_list);
        assertEquals(2, tasks.getAdapter().getItemCount());
        // Deleting task row 0 asks for confirmation first. Only the positive button of that
        // AlertDialog removes the task.
        AwSession.click(host, tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete), 500);
        AwSession.click(host, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE), 500);
        assertEquals(main, AwSession.click(host, edit.findViewById(R.id.title_right_tv), 2000));
        // One item is left, and its type is 2. The timer's Monday survives the edit, so editing
        // the tasks leaves the schedule alone.
        assertEquals(1, scene().getAsJsonArray("items").size());
        assertEquals(2, scene().getAsJsonArray("items").get(0).getAsJsonObject().get("type").getAsInt());
        assertEquals("Monday", scene().get("days").getAsString());
    }

    @Test
    public void theTaskListEndsItsLoadingWhenTheHomeHasNoRoomLeft() throws Exception {
        Activity main = AwSession.open(host);
        // The new room's id is kept so the DeletePlaceV2 action can name it in its ids array.
        long room = KolinCloud.newRoom(AwSession.PHONE, "Study", null);
        AwSession.remote("Telly", 2);
        StandIns.awAction(AwSession.PHONE, "DeletePlaceV2", "{\"ids\":[" + room + "]}"); // on another phone
        AwSession.tab(host, main, 1);
        Activity add = AwSession.click(host, AwSession.inFragment(main, SceneFragment.class, R.id.title_right_tv), 1500);
        Activity remotes = pickType(add, 0);
        assertEquals(AddSceneG1Activity.class, remotes.getClass());
        // The picker still opens AddSceneG1Activity, and the latest dialog must have closed rather
        // than staying on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
