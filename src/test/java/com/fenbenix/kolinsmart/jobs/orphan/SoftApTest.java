/*
 * Robolectric test for the SoftAP harness: one click on its only button must hand the device at
 * the access point the test Wi-Fi settings and bring it online.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.apmatchnet.Test2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.device.Devices;

/** The SoftAP harness: its one button gives the device at its access point the test Wi-Fi (cmd 1, no server) and has it join (cmd 2). */
@RunWith(RobolectricTestRunner.class)
public class SoftApTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The access-point device comes from Devices, so the devices are started as well as
        // StandIns.
        StandIns.startDevices();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void theButtonGivesTheDeviceTheTestWifi() {
        Activity harness = host.start(Orphan.intent(Test2Activity.class));
        // The description shows that the harness holds a single button.
        assertEquals("Test2Activity: button", AppHost.describe(harness));
        ((ViewGroup) harness.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Device ap = Devices.apDevice();
        // Waits up to 10000 ms for the device to come online after joining.
        host.settleUntil(ap::isOnline, 10000);
        // The four fields are joined with spaces, so the missing server shows up as "null".
        assertEquals("DemoWifi_3F YOUR_WIFI_PASSWORD null true", ap.getSsid() + " " + ap.getPassword() + " " + ap.getServer() + " " + ap.isOnline());
    }
}
