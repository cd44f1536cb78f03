/*
 * Covers scenes built around a coffee maker, the account's only device, which setUp binds through
 * Kolin2.ownDevice. The first test builds a scene on screen: a name, a coffee task picked through
 * the device's control screen, and a delay chosen from a list dialog. It then saves the scene and
 * reads what KolinCloud stored. The second test posts a scene directly with a command built by
 * KolinCoffeeProtocol1, then runs it from the scene tab and from the home strip. It also shows the
 * scene on home, renames it and deletes it, checking the machine's open flag or the stored scene
 * after each step. Both tests move between MainActivity's tabs, with index 1 for scenes and 0 for
 * home.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAddSceneActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager.CoffeeMakerModel1;
import com.fenbenix.kolinsmart.net.DevicesProtocol.KolinCoffeeProtocol1;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.DialogInterface;

import standin.kolin.KolinCloud;
import standin.kolin.KolinDevice;

/** K16/K17: the scene tab; scenes with coffee-maker tasks. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    private final AppHost host = new AppHost();
    /**
     * The cloud's record of the machine; its id and hashId build requests and its open flag shows
     * what commands reached it.
     */
    private KolinDevice.Coffee coffee;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The cast relies on a COFFEE_MACHINE registration coming back as KolinDevice.Coffee.
        coffee = (KolinDevice.Coffee) Kolin2.ownDevice("AA:00:00:00:00:07", "COFFEE_MACHINE", "COFFEE_MACHINE", "Coffee");
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void aSceneWithACoffeeTaskIsCreated() {
        Activity main = Kolin2.start(host);
        Kolin2.tab(host, main, 1);
        // On the scenes tab the right title button opens KolinAddSceneActivity.
        Kolin2.tap(main, R.id.title_right_tv);
        Activity add = host.settle(1000);
        assertEquals(KolinAddSceneActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_scene_name)).setText("Morning");
        Kolin2.tap(add, R.id.rl_add_remote);
        Activity select = host.settle(1500);
        // Row 0 is the coffee maker, the only device of the account.
        Kolin2.row(select.findViewById(R.id.recycleView), 0).performClick();
        Activity maker = host.settle(1500);
        assertEquals(KolinCoffeeMakerActivity.class, maker.getClass());
        // Picking powder mode and start turns the maker's settings into a task and returns to the
        // add screen, which the assertion below checks.
        Kolin2.tap(maker, R.id.tv_coffee_mode_powder);
        Kolin2.tap(maker, R.id.tv_coffee_start_up);
        assertEquals(add, host.settle(1500));
        // A touch on the task's delay opens the time list; half a second is kept as 500 ms.
        RecyclerView tasks = add.findViewById(R.id.rv_scene_ctrl_list);
        // The delay field reacts to a raw ACTION_DOWN touch, not a click, so an event is built
        // with the current uptime as both its down and event time.
        long now = SystemClock.uptimeMillis();
        Kolin2.row(tasks, 0).findViewById(R.id.tv_item_ctrl_time)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        host.settle(300);
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.time_list);
        // Position 2 of the time list must read 0.5s, which guards against the list's order
        // changing under the tap below.
        assertEquals("0.5s", ((TextView) times.getChildAt(2)).getText().toString());
        times.getChildAt(2).performClick();
        host.settle(300);
        assertEquals("0.5s", ((TextView) Kolin2.row(tasks, 0).findViewById(R.id.tv_item_ctrl_time)).getText().toString());
        Kolin2.tap(add, R.id.title_right_tv);
        host.settle(1500);
        JsonArray scenes = KolinCloud.scenes(Kolin2.PHONE);
        assertEquals(1, scenes.size());
        JsonObject scene = scenes.get(0).getAsJsonObject();
        assertEquals("Morning", scene.get("sceneName").getAsString());
        JsonObject task = scene.getAsJsonArray("sceneTasks").get(0).getAsJsonObject();
        assertEquals(coffee.id, task.get("deviceId").getAsLong());
        // The 0.5s picked on screen is stored as delayMillisecond 500.
        assertEquals(500, task.get("delayMillisecond").getAsLong());
        // After saving, the screen on top must list the new scene by name.
        assertTrue(AppHost.describe(host.top()), AppHost.describe(host.top()).contains("Morning"));
    }

    /** A brewing scene stored earlier: listed, run, shown on home and run from there, renamed (still on home), deleted. */
    @Test
    public void aSceneIsRunShownOnHomeEditedAndDeleted() throws Exception {
        CoffeeMakerModel1 brew = new CoffeeMakerModel1();
        brew.setOpenFlag(true);
        // getSet encodes the settings for this machine's hashId with the open flag set; the bytes
        // are stored as hex, and running the scene must leave coffee.open true.
        byte[] cmd = KolinCoffeeProtocol1.getSet(coffee.hashId.getBytes(), brew);
        JsonObject task = new JsonObject();
        task.addProperty("deviceId", coffee.id);
        task.addProperty("command", BytesTools.Bytes2HexString(cmd, cmd.length));
        task.addProperty("title", "Brew");
        JsonObject body = new JsonObject();
        body.addProperty("sceneName", "Wake");
        body.addProperty("sceneType", "SCENE_SLEEP"); // the key KolinAddSceneActivity saves for its fourth icon
        body.add("sceneTasks", new JsonArray());
        // The scene carries this one task, which the edit later must keep.
        body.getAsJsonArray("sceneTasks").add(task);
        Kolin2.call("POST", "/v1/app/scenes", body);

        Activity main = Kolin2.start(host);
        Kolin2.tab(host, main, 1);
        RecyclerView list = main.findViewById(R.id.lv_scene_list);
        // Tapping a scene row runs it, so the machine's open flag turns true.
        Kolin2.row(list, 0).performClick();
        host.settle(1500);
        assertTrue(coffee.open);

        Kolin2.row(list, 0).performLongClick();
        // The home_show entry of the long-press menu sets inHomeView on the stored scene.
        ShadowDialog.getLatestDialog().findViewById(R.id.home_show).performClick();
        host.settle(1500);
        assertTrue(KolinCloud.scenes(Kolin2.PHONE).get(0).getAsJsonObject().get("inHomeView").getAsBoolean());

        coffee.open = false; // switched off at the machine
        Kolin2.tab(host, main, 0);
        RecyclerView strip = main.findViewById(R.id.rcv_scene_list);
        assertTrue(AppHost.describe(main), AppHost.describe(main).contains("Wake"));
        // Tapping the home strip's first item runs the scene again, which turns the flag back on.
        Kolin2.row(strip, 0).performClick();
        host.settle(1500);
        assertTrue("run from the home", coffee.open);
        // Back to the scenes tab, where list still holds the scene list.
        Kolin2.tab(host, main, 1);

        Kolin2.row(list, 0).performLongClick();
        // The edit entry opens the scene editor; only the name changes, and the asserts check that
        // type, task count and inHomeView are kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        Activity edit = host.settle(1500);
        ((EditText) edit.findViewById(R.id.et_scene_name)).setText("Wake up");
        Kolin2.tap(edit, R.id.title_right_tv);
        host.settle(1500);
        JsonObject stored = KolinCloud.scenes(Kolin2.PHONE).get(0).getAsJsonObject();
        assertEquals("Wake up", stored.get("sceneName").getAsString());
        assertEquals("SCENE_SLEEP", stored.get("sceneType").getAsString());
        assertEquals(1, stored.getAsJsonArray("sceneTasks").size());
        assertTrue("still shown on home", stored.get("inHomeView").getAsBoolean());

        Kolin2.row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(1500);
        assertEquals(0, KolinCloud.scenes(Kolin2.PHONE).size());
    }
}
