package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.Add433SwitchTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aw.AwCloud;

/** A3-A6: adding devices from the AW home's add-device list. */
@RunWith(RobolectricTestRunner.class)
public class AwAddDeviceTest {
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
    public void a433SwitchPairsWithTheHost() {
        String hub = AwSession.host("Hall host");
        Activity main = AwSession.open(host);
        Activity add = AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000);
        Activity kinds = AwSession.click(host, AwSession.row(add, add.getString(R.string.smart_switch)), 1500);
        Activity scan = AwSession.click(host, AwSession.row(kinds, kinds.getString(R.string.smart_switch_433)), 2000);
        assertTrue(AwCloud.inNetworkMode(hub));
        AwCloud.addSubDevice(hub, "wall", 0, 2);
        Activity named = host.settle(2000);
        assertEquals(Add433SwitchTwoActivity.class, named.getClass());
        assertTrue(AppHost.describe(named), AppHost.describe(named).contains(named.getString(R.string.smart_switch_d) + 2));
        assertEquals(2, AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("subDevices").size());
        assertFalse(AwCloud.inNetworkMode(hub));
    }
}
