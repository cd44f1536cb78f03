/*
 * Checks that the switch and socket screens change the device record. A three-gang switch has one
 * gang turned on, then all on and all off. A socket gets a timer added and then deleted. Each test
 * binds one device with Kolin2.ownDevice before start, so tile 0 on home is that device. The state
 * is read from the KolinDevice.Switch record's gangs after each settle.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchTimersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.kolin.KolinDevice;

/** K12/K13: switch and socket control, timers. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {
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

    @Test
    public void gangsAndAllOnOffReachTheSwitch() throws Exception {
        // The test reads gangs 0 to 2 of this switch, so the model has to give at least three.
        KolinDevice.Switch sw = (KolinDevice.Switch) Kolin2.ownDevice("AA:00:00:00:00:03", "SWITCH", "KEX-AASTS3", "Hall");
        Activity screen = Kolin2.openTile(host, Kolin2.start(host), 0);
        assertEquals(KolinSwitchActivity.class, screen.getClass());
        // The second button drives gangs[1]; gangs[0] staying off shows that only the tapped gang
        // changed.
        Kolin2.tap(screen, R.id.iv_switch_2);
        host.settle(1000);
        assertFalse(sw.gangs[0].open);
        assertTrue(sw.gangs[1].open);
        Kolin2.tap(screen, R.id.iv_switch_all_on);
        host.settle(1000);
        assertTrue(sw.gangs[0].open && sw.gangs[1].open && sw.gangs[2].open);
        Kolin2.tap(screen, R.id.iv_switch_all_off);
        host.settle(1000);
        assertFalse(sw.gangs[0].open || sw.gangs[1].open || sw.gangs[2].open);
    }

    @Test
    public void aSocketTimerIsAddedAndDeleted() throws Exception {
        // The socket's record is a KolinDevice.Switch too, and its timers are read from gangs[0].
        KolinDevice.Switch socket = (KolinDevice.Switch) Kolin2.ownDevice("AA:00:00:00:00:04", "SOCKET", "KEX-AASPS1", "Lamp");
        Activity screen = Kolin2.openTile(host, Kolin2.start(host), 0);
        Kolin2.tap(screen, R.id.rl_switch_1_timer);
        Activity timers = host.settle(1000);
        assertEquals(KolinSwitchTimersActivity.class, timers.getClass());
        // Add opens an editor, and its right title button saves the timer with the values it
        // shows.
        Kolin2.tap(timers, R.id.btn_add_appointment);
        Kolin2.tap(host.settle(1000), R.id.title_right_tv);
        host.settle(1500);
        assertEquals(1, socket.gangs[0].timers.size());
        // The timers screen is still held after the editor closes, so its list can be laid out and
        // long-pressed.
        RecyclerView list = timers.findViewById(R.id.rv_switch_timers);
        // A long press opens the yes dialog that deletes the timer.
        Kolin2.row(list, 0).performLongClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.yes).performClick();
        host.settle(1500);
        assertEquals(0, socket.gangs[0].timers.size());
    }
}
