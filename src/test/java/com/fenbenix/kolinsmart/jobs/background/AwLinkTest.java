/*
 * Checks that a state push for an AW sub-device reaches the home page through the AW session's own
 * WebSocket. The test opens the session and adds a host that carries a sub-device. It then reloads
 * the home and waits for the sub-device's tile. Last, it pushes a new state and waits for that
 * tile's toggle to turn on.
 */
package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.fenbenix.kolinsmart.websocket.DeviceCtlService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aw.AwCloud;

/** B2: the AW WebSocket of an AW session brings the sub-devices' state pushes to the home page. */
@RunWith(RobolectricTestRunner.class)
public class AwLinkTest {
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

    /**
     * Searches depth-first, in child order. The first TextView whose text equals the title gives
     * the tb view of its parent. If that parent has no tb, the null result lets the search go on
     * to later siblings. Returns null if nothing matches.
     */
    private static CompoundButton toggleOf(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.tb);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = toggleOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSubDeviceSwitchedAtTheWallShowsOnTheHome() {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, AwSession.PHONE, "Living room", "Hall host");
        AwCloud.attachSubDevice(hub, "sw", 0, 2);
        // the home reloads when it comes back into view: the add-device list, then back
        main.findViewById(R.id.btn_add_dev).performClick();
        // settle returns the screen now on top, which is the add-device list; going back brings
        // the home into view again.
        host.settle(1000).onBackPressed();
        assertNull(host.service(DeviceCtlService.class)); // AWService alone holds the AW WebSocket
        // The sub-device tile only appears after that reload, so wait up to 10 seconds for it.
        host.settleUntil(() -> toggleOf(main.getWindow().getDecorView(), "sw-1") != null, 10000);
        CompoundButton sw1 = toggleOf(main.getWindow().getDecorView(), "sw-1");
        // The toggle must start off, so the push below is what turns it on; describe gives the
        // screen as the failure message.
        assertTrue(AppHost.describe(main), sw1 != null && !sw1.isChecked());
        host.settle(1500);
        AwCloud.pushStatus(hub, "sw-1", 1);
        // await idles up to 15 seconds and then returns the condition itself.
        assertTrue(Background.await(host, () -> toggleOf(main.getWindow().getDecorView(), "sw-1").isChecked(), 15000));
    }
}
