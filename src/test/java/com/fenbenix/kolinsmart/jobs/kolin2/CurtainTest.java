/*
 * Covers the curtain screen for a single curtain bound as the user's only device. The test opens
 * the curtain fully, moves it to 40 with the seek bar and closes it, reading the curtain's open
 * field after each step. It then goes through the timer screens, choosing the open action and
 * confirming twice, and checks that exactly one timer reached the curtain.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.kolin.KolinDevice;

/** K14: curtain control and timers. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest {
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
    public void openPositionCloseAndATimerReachTheCurtain() throws Exception {
        KolinDevice.Curtain curtain = (KolinDevice.Curtain) Kolin2.ownDevice("AA:00:00:00:00:05", "CURTAIN", "CURTAIN", "Window");
        Activity screen = Kolin2.openTile(host, Kolin2.start(host), 0);
        assertEquals(KolinCurtainActivity.class, screen.getClass());
        Kolin2.tap(screen, R.id.iv_curtain_on);
        host.settle(1000);
        // Opening sets the curtain fully open, 100.
        assertEquals(100, curtain.open);
        SeekBar bar = screen.findViewById(R.id.sb_curtain_select);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to send the position as a finger lift would.
        bar.setProgress(40);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        host.settle(1000);
        assertEquals(40, curtain.open);
        Kolin2.tap(screen, R.id.iv_curtain_off);
        host.settle(1000);
        assertEquals(0, curtain.open);

        // The same id is tapped twice: first on the curtain screen, then on the timer screen it
        // opens, which leads to the add screen.
        Kolin2.tap(screen, R.id.btn_add_appointment);
        Kolin2.tap(host.settle(1000), R.id.btn_add_appointment);
        Activity add = host.settle(1000);
        Kolin2.tap(add, R.id.ll_curtain_use_type);
        Activity action = host.settle(1000);
        // The open action is chosen, confirmed on the action screen, then confirmed again on the
        // add screen.
        Kolin2.tap(action, R.id.ll_curtain_on);
        Kolin2.tap(action, R.id.title_right_tv);
        Kolin2.tap(host.settle(1000), R.id.title_right_tv);
        host.settle(1500);
        // Exactly one timer reached the curtain.
        assertEquals(1, curtain.timers.size());
    }
}
