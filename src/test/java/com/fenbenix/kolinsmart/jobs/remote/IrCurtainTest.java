/*
 * Checks that CurtainActivity sends its learned codes. A type-0 remote is added, AwCloud is given
 * learned keys "1" to "3" for its id, and the screen is started directly with that id. Each key
 * view is found by its tag, and each click must send a command for that remote carrying the
 * matching code.
 */
package com.fenbenix.kolinsmart.jobs.remote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.CurtainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.aw.AwCloud;

/**
 * The IR curtain remote. No remote type opens it (the code library's types are 0-10, a curtain is a
 * DIY remote of learned keys there), so Android starts it with the int id its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class IrCurtainTest {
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
    public void openPauseAndCloseSendTheLearnedCodes() {
        RemoteControl curtain = home.remote(0, 0);
        String[] codes = {"C0FE01", "C0FE02", "C0FE03"};
        // Key names are the strings 1 to 3 so they match the view tags clicked below, and key i+1
        // gets codes[i].
        for (int i = 0; i < 3; i++) AwCloud.learnedKey(curtain.getId(), String.valueOf(i + 1), codes[i]);
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), CurtainActivity.class)
                .putExtra("remoteControlId", curtain.getId()));
        List<String> sent = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // findViewWithTag returns the first view in the decor tree that carries tag i, and
            // that is the view clicked.
            home.click(screen.getWindow().getDecorView().findViewWithTag(String.valueOf(i)), 1000);
            AwCloud.Command last = home.lastCommand();
            assertEquals(curtain.getId(), last.remoteId);
            sent.add(last.key + "=" + last.code);
        }
        // The list also checks the order: key 1 sent C0FE01, then keys 2 and 3 sent their codes in
        // turn.
        assertEquals("[1=C0FE01, 2=C0FE02, 3=C0FE03]", sent.toString());
    }
}
