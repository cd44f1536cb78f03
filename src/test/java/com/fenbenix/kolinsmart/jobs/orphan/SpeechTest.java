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

/** Voice control: a recognised phrase naming a scene runs it; the new screen hands the phrase to the AW voice service. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The phrase the user says, as the speech service hears it (there is no microphone here). */
    private static void say(AIUIAgent agent, String phrase) {
        agent.sendMessage(new AIUIMessage(2, 0, 0, "data_type=text", phrase.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aPhraseNamingASceneRunsIt() {
        Orphan.awHome(host);
        AwCloud.addScene(Orphan.PHONE, "回家模式", 1, new JsonArray());
        AreaBean area = new AreaBean();
        area.setAreaName("Living room");
        Activity speech = host.start(Orphan.intent(SpeechActivity.class).putExtra("voice_area", area));
        host.settle(1500);
        View talk = speech.findViewById(R.id.speech_rl);
        touch(talk, MotionEvent.ACTION_DOWN);
        host.settle(300);
        AIUIAgent agent = ReflectionHelpers.getField(speech, "mAIUIAgent");
        say(agent, "打开回家模式");
        host.settleUntil(() -> !AwCloud.sceneRuns().isEmpty(), 10000);
        assertEquals("回家模式", AwCloud.sceneRuns().get(0).name);
        String seen = AppHost.describe(speech);
        assertTrue(seen, seen.contains("打开回家模式") && seen.contains("已为您执行场景：打开回家模式"));
    }

    @Test
    public void theNewScreenSendsThePhraseToTheVoiceServiceAndShowsItsAnswer() {
        Orphan.awHome(host);
        SpeechActivity_New speech = (SpeechActivity_New) host.start(Orphan.intent(SpeechActivity_New.class));
        host.settle(1500);
        Object model = ReflectionHelpers.getField(ReflectionHelpers.getField(speech, "presenter"), "model");
        say(ReflectionHelpers.getField(model, "aiuiAgent"), "打开电视");
        ListView results = speech.findViewById(R.id.lv_result);
        host.settleUntil(() -> results.getCount() == 2, 10000);
        assertEquals("“打开电视”", ((SpeechActivity_New.VoiceResultBean) results.getItemAtPosition(0)).text);
        assertEquals(speech.getString(R.string.un_find_remote), ((SpeechActivity_New.VoiceResultBean) results.getItemAtPosition(1)).text);
    }
}
