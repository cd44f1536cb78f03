/*
 * Robolectric test for VendorTestActivity with the IR device IRV001. On opening, the screen must
 * bind the device to the signed-in PHONE and show the add-success toast. It must then send a raw
 * IR code from one button. Its one-key pairing then matches a captured signal and sends a library
 * key. Every command is checked through its string form in AwCloud.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.vendor.activitys.VendorTestActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.aw.AwCloud;

/** The vendor test screen: it registers the device, sends IR codes and pairs a remote by one key. */
@RunWith(RobolectricTestRunner.class)
public class VendorTest {
    /**
     * One id is used for the registration, the "deviceid" extra and the command lookup.
     */
    private static final String IR = "IRV001";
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

    /**
     * Gives the string form of the newest command sent to IR, or null when none has been sent.
     */
    private static String lastCommand() {
        List<AwCloud.Command> sent = AwCloud.commands(IR);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).toString();
    }

    @Test
    public void registersTheDeviceSendsACodeAndPairsByOneKey() {
        // The device is registered without an owner, so ownership after the screen opens shows
        // that the screen bound it.
        AwCloud.registerDevice(IR, 1);
        Orphan.awHome(host);
        Activity vendor = host.start(Orphan.intent(VendorTestActivity.class).putExtra("deviceid", IR));
        String added = vendor.getString(R.string.add_device_success);
        // Waits up to 10000 ms for the add-success toast.
        host.settleUntil(() -> added.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(Orphan.PHONE, AwCloud.ownerOf(IR));
        assertEquals(added, ShadowToast.getTextOfLatestToast());

        Orphan.click(host, vendor, R.id.device1, 1500);
        // The exact string of the last command is compared with the expected one.
        assertEquals("ir@IRV001 code=A7797E0C4DC98FA9EC8052440A53E22C7BCEA0A9EAF89A60DC0B10E32B49197A4453689EAF4C3000FA8F20191A89A3CDC95A798F", lastCommand());
        assertEquals(vendor.getString(R.string.send_cmd_success), ShadowToast.getTextOfLatestToast());

        // the air conditioner's remote is pointed at the IR controller (a code of the library's format 3)
        AwCloud.irSignal(IR, "21,35,90,8C,EF,1F,F2,0F,1A,E7,1E,07,AC,FC,31,57,B7,03,89,20,8C,77,81,B4,E0,24,EA,22");
        // One-key pairing opens the test dialog, and its center button sends the key.
        Orphan.click(host, vendor, R.id.oneKeyPair, 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_test_remote_center).performClick();
        host.settle(1500);
        // The same signal gives the same key and model as in AddRemoteTest's one-key case.
        assertEquals("library@IRV001 key=9801 code=type=1;model=103", lastCommand());
    }
}
