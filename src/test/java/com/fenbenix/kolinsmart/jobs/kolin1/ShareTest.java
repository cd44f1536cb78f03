/*
 * Covers device sharing between PHONE and a second account, OTHER, with the switch registered in
 * setUp. In the first test OTHER owns the switch and PHONE adds it by scanning the share key as a
 * QR text, ending with a SHARE binding. In the second PHONE owns it and OTHER has already accepted
 * a share; the owner opens the share screen from the device settings, sees one share and revokes
 * it from the list.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.device.DeviceShareActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.device.DeviceSharedListActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;
import standin.kolin.KolinCloud;

/** K9, K10: take a device another account shares by its QR code; share one's own and revoke it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String OTHER = "5550002";
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The add-device and scan screens ask for these permissions, so they are granted before
        // any screen opens.
        Kolin1.grantPermissions();
        Accounts.create(OTHER, "other-pass");
        // The switch is only registered here; each test binds it to its own owner.
        KolinCloud.registerDevice("02:00:00:00:00:01", "SWITCH0001", "SWITCH");
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void aScannedShareCodeAddsTheDevice() {
        // OTHER owns the switch under the name the tile must later show, and the cloud gives the
        // share key for it.
        KolinCloud.bind(OTHER, "SWITCH0001", "Their lamp", null);
        String key = KolinCloud.shareKey(OTHER, "SWITCH0001");
        Activity main = Kolin1.openHome(host);
        // The add button, then the icon at the right of the add screen's title bar, opens the
        // camera screen that scan expects.
        tap(main, R.id.iv_nav_add);
        tap(host.settle(500), R.id.title_right_iv);
        // The scanned text carries the key after the prefix "shareKey=".
        Kolin1.scan(host, "shareKey=" + key);

        assertEquals(MainActivity.class, host.top().getClass());
        assertNotNull(AppHost.describe(main), Kolin1.tile(main, "Their lamp"));
        // Index 0 is PHONE's only device, the one just taken by share.
        JsonObject shared = KolinCloud.devices(PHONE).get(0).getAsJsonObject();
        assertEquals("SHARE", shared.get("bindType").getAsString());
    }

    @Test
    public void theOwnerShowsAShareCodeAndRevokesAShare() {
        KolinCloud.bind(PHONE, "SWITCH0001", "Lamp", null);
        // OTHER accepts a share first, so the owner's count shows 1 and the list has a row to
        // revoke.
        KolinCloud.acceptShare(OTHER, KolinCloud.shareKey(PHONE, "SWITCH0001"));
        Activity settings = Kolin1.openSettings(host, Kolin1.openHome(host), "Lamp");
        tap(settings, R.id.settings_share_rl);
        Activity share = host.settle(1000);
        assertEquals(DeviceShareActivity.class, share.getClass());
        assertNotNull(((ImageView) share.findViewById(R.id.iv_share_qr_code)).getDrawable());
        assertEquals("1", ((TextView) share.findViewById(R.id.tv_coffee_share_num)).getText().toString());

        tap(share, R.id.rl_coffee_share);
        Activity list = host.settle(500);
        assertEquals(DeviceSharedListActivity.class, list.getClass());
        RecyclerView people = list.findViewById(R.id.rv_share);
        // Tapping the first person opens a confirm dialog; its yes button revokes that share.
        people.getChildAt(0).performClick();
        Kolin1.dialog().findViewById(R.id.yes).performClick();
        host.settle(1000);
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_share_list_num)).getText().toString());
        // The revocation reaches the cloud: OTHER has no device left.
        assertEquals(0, KolinCloud.devices(OTHER).size());
    }
}
