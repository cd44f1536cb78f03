/*
 * Binds two devices in KolinCloud before the app starts: a switch named Hall light in Kitchen, and
 * a curtain named Blind with no room, set offline. The home grid must show each tile with its room
 * and online state. Tapping the light must open KolinSwitchActivity showing its name.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.kolin.KolinCloud;

/** K5: the account's devices show on the home grid with room and state; a tap opens the device. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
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
    public void boundDevicesShowAndOpen() {
        KolinCloud.registerDevice("02:00:00:00:00:01", "SWITCH0001", "SWITCH");
        KolinCloud.registerDevice("02:00:00:00:00:02", "CURTAIN001", "CURTAIN");
        KolinCloud.bind(PHONE, "SWITCH0001", "Hall light", "Kitchen");
        KolinCloud.bind(PHONE, "CURTAIN001", "Blind", null);
        // The curtain goes offline before the home opens, so its tile's state comes from the first
        // load.
        KolinCloud.setDeviceOnline("CURTAIN001", false);
        Activity main = Kolin1.openHome(host);

        View light = Kolin1.tile(main, "Hall light");
        String seen = AppHost.describe(main);
        // The room shows in parentheses; describe gives the screen as the failure message.
        assertTrue(seen, light != null && seen.contains("(Kitchen)"));
        // The state label is found through tv_home_online in the parent of the view Kolin1.tile
        // returns.
        assertEquals(Kolin1.text(R.string.online), ((TextView) ((View) light.getParent()).findViewById(R.id.tv_home_online)).getText().toString());
        View blind = Kolin1.tile(main, "Blind");
        assertEquals(Kolin1.text(R.string.offline), ((TextView) ((View) blind.getParent()).findViewById(R.id.tv_home_online)).getText().toString());

        // A SWITCH device opens KolinSwitchActivity, and its page must show the device's name.
        light.performClick();
        Activity device = host.settle(1000);
        assertEquals(KolinSwitchActivity.class, device.getClass());
        assertTrue(AppHost.describe(device), AppHost.describe(device).contains("Hall light"));
    }
}
