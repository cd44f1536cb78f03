/*
 * Drives the coffee maker screen against a KolinDevice.Coffee whose fields are shared between the
 * test and the app. setUp binds the machine as the user's only device and opens its tile, so every
 * test starts on the same screen. Some tests press buttons, drag the cups bar or use the
 * time-picker dialog, then read the fields the app's commands set; others write fields as the
 * machine would, then rotate the screen so the new activity asks the machine again and shows the
 * new state.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.kolin.KolinDevice;

/** K15: the coffee maker. */
@RunWith(RobolectricTestRunner.class)
public class CoffeeTest {
    private final AppHost host = new AppHost();
    private KolinDevice.Coffee coffee;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The only device the user owns, so its tile is index 0 on the home grid.
        coffee = (KolinDevice.Coffee) Kolin2.ownDevice("AA:00:00:00:00:06", "COFFEE_MACHINE", "COFFEE_MACHINE", "Coffee");
        screen = Kolin2.openTile(host, Kolin2.start(host), 0);
        assertEquals(KolinCoffeeMakerActivity.class, screen.getClass());
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void powderStrengthCupsCleanAndBrewReachTheMachine() {
        Kolin2.tap(screen, R.id.tv_coffee_mode_powder);
        Kolin2.tap(screen, R.id.tv_coffee_mic_3);
        drag(screen.findViewById(R.id.sb_coffee_cup_num_select), 0.2f); // the second of six steps: 4 cups
        Kolin2.tap(screen, R.id.tv_coffee_clean);
        // One settle after all four inputs lets each command reach the machine before the fields
        // are read.
        host.settle(1000);
        // Powder mode shows as 2 and the third strength button as 3 in the machine's fields.
        assertEquals(2, coffee.mode);
        assertEquals(3, coffee.mic);
        assertEquals(4, coffee.cups);
        assertTrue(coffee.clean);
        Kolin2.tap(screen, R.id.tv_coffee_start_up);
        host.settle(1000);
        assertTrue(coffee.open);
        // After start the progress layout is shown in place of the controls.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sl_coffee_layout_progress).getVisibility());
    }

    /** A finger put on the bar's left end and slid to this fraction of its track. */
    private static void drag(SeekBar bar, float fraction) {
        float y = bar.getHeight() / 2f;
        // The track is the width less both paddings; for example a width of 200 with paddings of
        // 10 gives 10 + 0.2 × 180 = 46 pixels from the left.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the track's left end, so the bar sees a slide to x rather than a
        // tap on it.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        // The move and the release come 100 and 200 ms after the touch, in the order a real drag
        // has.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDelayedStartIsBookedAndCancelled() {
        Kolin2.tap(screen, R.id.tv_coffee_appointment);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker lives in the dialog opened by the booking button, so it is found there, not
        // on the screen.
        TimePicker time = picker.findViewById(R.id.dialog_bottom_data);
        time.setHour(7);
        time.setMinute(30);
        picker.findViewById(R.id.confirm).performClick();
        host.settle(1000);
        assertTrue(coffee.appointment);
        assertEquals(7, coffee.hour);
        assertEquals(30, coffee.minute);
        assertEquals(screen.getString(R.string.appointmenting_by), ((TextView) screen.findViewById(R.id.tv_coffee_state)).getText().toString());
        // On the progress page the same button cancels the booking; the machine's report ends the countdown.
        Kolin2.tap(screen, R.id.tv_coffee_appointment);
        // The booking is cancelled only after the confirm dialog's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        host.settle(1500);
        assertFalse(coffee.appointment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sl_coffee_layout_home).getVisibility());
    }

    @Test
    public void anEmptyTankLeavesStartAndBookingOff() {
        coffee.waterLevel = 0; // the tank runs dry, the basket is shut
        Activity turned = host.rotate(); // the turned screen asks the machine anew
        host.settle(1500);
        // With the tank dry, start and booking cannot be pressed, while cleaning still can.
        assertFalse(turned.findViewById(R.id.tv_coffee_start_up).isClickable());
        assertFalse(turned.findViewById(R.id.tv_coffee_appointment).isClickable());
        assertTrue(turned.findViewById(R.id.tv_coffee_clean).isClickable());
    }

    @Test
    public void aTwoHourKeepWarmShowsItsHoursLeft() {
        coffee.keepWarm = true; // kept warm from the machine's own panel
        // The test expects this value to show as 2 hours left.
        coffee.keepWarmTime = 120;
        Activity turned = host.rotate();
        // A longer settle than the other tests gives the turned screen time to ask the machine and
        // fill in the tip.
        host.settle(2500);
        String tip = ((TextView) turned.findViewById(R.id.tv_coffee_progress_tip)).getText().toString();
        // Only the start is compared: the remaining-time label, then 2, then the hour label; the
        // rest of the tip is not checked.
        assertTrue(tip, tip.startsWith(turned.getString(R.string.remaining_time) + "2" + turned.getString(R.string.hour)));
    }
}
