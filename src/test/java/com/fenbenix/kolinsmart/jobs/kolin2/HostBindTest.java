/*
 * Drives the app from the user tab through rooms, a room, the host device and its about screen,
 * then checks what the host lists as bound sub-devices and remotes. It removes the first row of
 * each list and reads the AwCloud snapshot to see what went. setUp seeds this host on the Kolin
 * side, and a second host with its own sub-device on the AW side. It also adds one TV remote tied
 * to this host. removeFirst opens a list from the info screen and captures its text before
 * anything changes. It then confirms one removal and closes the list, so the info screen is on top
 * again for the next call.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.BandDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/**
 * K19: a host (bound on an earlier day; the Kolin and AW clouds are one service) shows the sub-devices
 * and remotes bound to it, and lets the user remove them (rooms → room → device → about).
 */
@RunWith(RobolectricTestRunner.class)
public class HostBindTest {
    /**
     * The same serial is used for the Kolin registration, the AW sub-device and the remote's
     * device_id, which is what ties all three to one host.
     */
    private static final String HOST = "G1HOST0019";
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Accounts.create(Kolin2.PHONE, Kolin2.PASSWORD);
        KolinCloud.registerDevice("AA:00:00:00:00:19", HOST, "GATEWAY");
        KolinCloud.bind(Kolin2.PHONE, HOST, "Host", "Living");
        // Gives the host a sub-device F19 whose list shows rows F19-1 and F19-2, as the test
        // asserts; removing the first row is expected to take both.
        AwCloud.attachSubDevice(HOST, "F19", 0, 2);
        // A second host of the same account with its own sub-device F99, so the test can check
        // that the list shows only this host's sub-devices and not every sub-device of the
        // account.
        AwCloud.registerDevice("G1OTHER", AwCloud.TYPE_HOST);
        AwCloud.bindDevice(Kolin2.PHONE, "G1OTHER", 0, "Other");
        AwCloud.attachSubDevice("G1OTHER", "F99", 0, 1);
        // The remote is added through an account-level action, and its device_id places it under
        // this host's remote list.
        StandIns.awAction(Kolin2.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + HOST + "\",\"type\":1,\"title\":\"TV\"}}");
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /** The list the info row opens (bound sub-devices or remotes), as shown; its first row is removed. */
    private String removeFirst(Activity info, int row) {
        // Whichever row is tapped on the info screen, the list it opens must be
        // BandDeviceActivity.
        Kolin2.tap(info, row);
        Activity band = host.settle(1500);
        assertEquals(BandDeviceActivity.class, band.getClass());
        // Described before the removal, so the caller checks what was listed rather than what is
        // left.
        String shown = AppHost.describe(band);
        Kolin2.row(band.findViewById(R.id.rv_band_device_list), 0).performClick();
        // The removal goes through only after the yes button of the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        host.settle(1500);
        // Closing the list brings the info screen back, so a second call can tap its next row.
        band.finish();
        host.settle(500);
        return shown;
    }

    @Test
    public void subDevicesAndRemotesOfTheHostAreListedAndRemoved() {
        Activity main = Kolin2.start(host);
        Kolin2.tab(host, main, 2);
        // Row 1 of the user list opens the rooms screen; room 0, device 0 and the about row
        // follow.
        Kolin2.row(main.findViewById(R.id.rv_item_user), 1).performClick();
        Kolin2.row(host.settle(1500).findViewById(R.id.rv_item_room), 0).performClick();
        Kolin2.row(host.settle(1500).findViewById(R.id.rv_item_control_device), 0).performClick();
        Kolin2.tap(host.settle(1500), R.id.settings_about_rl);
        Activity info = host.settle(1500);
        assertEquals(KolinControlDeviceInfoActivity.class, info.getClass());

        String subs = removeFirst(info, R.id.rl_band_device);
        assertTrue(subs, subs.contains("F19-1") && subs.contains("F19-2"));
        assertFalse("another host's sub-device", subs.contains("F99"));
        // Only F99 of the other host is left, so removing the F19-1 row took F19 with both its
        // channels.
        assertEquals("both channels of the switch go", 1, AwCloud.snapshot(Kolin2.PHONE).getAsJsonArray("subDevices").size());

        String remotes = removeFirst(info, R.id.rl_relate_remote_control);
        assertTrue(remotes, remotes.contains("TV"));
        // TV was the account's only remote, so the count drops from one to zero.
        assertEquals(0, AwCloud.snapshot(Kolin2.PHONE).getAsJsonArray("remotes").size());
    }
}
