/*
 * Robolectric tests for voice control on both speech screens. Each test builds an AW home with one
 * IR controller, a TV remote and the scene "Coming home". It then takes the screen's AIUIAgent by
 * reflection and feeds it phrases as text. One phrase must press the remote's key in AwCloud and
 * another must record a run of the scene. The older screen's agent sits in a field of the
 * activity; the newer screen's agent sits in its presenter's model.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.SpeechActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.SpeechActivity_New;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIMessage;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.aw.AwCloud;

/** Voice control: a spoken device command presses the remote's key and a spoken scene name runs the scene, on both speech screens. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Grants these permissions before any speech screen starts, so the screen's permission
        // checks find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    private static void touch(View view, int action) {
        // One event with down time and event time 0, at x 1 and y 1, with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The phrase the user says, as the speech service hears it (there is no microphone here). */
    private static void say(AIUIAgent agent, String phrase) {
        // The phrase goes in as UTF-8 bytes with "data_type=text", so the agent takes it as text
        // and not as audio.
        agent.sendMessage(new AIUIMessage(2, 0, 0, "data_type=text", phrase.getBytes(StandardCharsets.UTF_8)));
    }

    /** The AW home: an online IR controller in "Living room" with the TV remote (code library), and the scene "Coming home"; the TV's id. */
    private static int home(AppHost host) throws Exception {
        Orphan.awHome(host);
        int room = AwCloud.addPlace(Orphan.PHONE, "Living room", "");
        AwCloud.registerDevice("IR0025", 1);
        AwCloud.bindDevice(Orphan.PHONE, "IR0025", room, "IR controller");
        // The scene has an empty action list; the test checks only that a run is recorded under
        // its name.
        AwCloud.addScene(Orphan.PHONE, "Coming home", 1, new JsonArray());
        // Returns the new remote's id from the "data" object of the AddRemoteControl response,
        // which the tests compare with the command's remoteId.
        return StandIns.awAction(Orphan.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"IR0025\",\"place_id\":" + room
                + ",\"type\":2,\"model\":7,\"title\":\"TV\"}}").getAsJsonObject("data").get("id").getAsInt();
    }

    @Test
    public void aDeviceCommandPressesItsKeyAndASceneNameRunsIt() throws Exception {
        int tv = home(host);
        // the room as the AW home hands it on (LoadHomeData)
        AreaBean area = new Gson().fromJson(StandIns.awAction(Orphan.PHONE, "LoadHomeData", "{}").getAsJsonArray("data").get(0), AreaBean.class);
        Activity speech = host.start(Orphan.intent(SpeechActivity.class).putExtra("voice_area", area));
        host.settle(1500);
        // Pressing down on speech_rl after 1500 ms of settling starts a listening turn on the
        // older screen.
        touch(speech.findViewById(R.id.speech_rl), MotionEvent.ACTION_DOWN);
        host.settle(300);
        // The agent is read from the private mAIUIAgent field.
        AIUIAgent agent = ReflectionHelpers.getField(speech, "mAIUIAgent");
        say(agent, "Turn on the TV");
        host.settleUntil(() -> !AwCloud.commands().isEmpty(), 10000);
        // The first command must target the TV remote created in home.
        assertEquals(tv, AwCloud.commands().get(0).remoteId);
        assertEquals("1", AwCloud.commands().get(0).key); // the TV's power key
        say(agent, "Start Coming home");
        host.settleUntil(() -> !AwCloud.sceneRuns().isEmpty(), 10000);
        assertEquals("Coming home", AwCloud.sceneRuns().get(0).name);
        String seen = AppHost.describe(speech);
        // The screen shows the spoken phrase and the reply for the scene.
        assertTrue(seen, seen.contains("Turn on the TV") && seen.contains("已为您执行场景：Start Coming home"));
    }

    @Test
    public void theNewScreenHasTheVoiceServiceCarryOutDeviceCommandsAndScenes() throws Exception {
        int tv = home(host);
        // The newer screen starts with no extras and finds the room on its own.
        SpeechActivity_New speech = (SpeechActivity_New) host.start(Orphan.intent(SpeechActivity_New.class));
        host.settle(1500);
        Object model = ReflectionHelpers.getField(ReflectionHelpers.getField(speech, "presenter"), "model");
        AIUIAgent agent = ReflectionHelpers.getField(model, "aiuiAgent");
        ListView results = speech.findViewById(R.id.lv_result);
        say(agent, "Turn on the Living room TV");
        // Each phrase adds two rows, the quoted phrase and the reply, so the list grows to 2 and
        // then to 4.
        host.settleUntil(() -> results.getCount() == 2, 10000);
        assertEquals(tv, AwCloud.commands().get(0).remoteId);
        // This screen sends the key "on", where the older screen sent "1".
        assertEquals("on", AwCloud.commands().get(0).key);
        say(agent, "Start Coming home");
        host.settleUntil(() -> results.getCount() == 4, 10000);
        assertEquals("Coming home", AwCloud.sceneRuns().get(0).name);
        assertEquals("“Start Coming home”", ((SpeechActivity_New.VoiceResultBean) results.getItemAtPosition(2)).text);
        assertEquals("Scene Coming home started", ((SpeechActivity_New.VoiceResultBean) results.getItemAtPosition(3)).text);
    }
}
