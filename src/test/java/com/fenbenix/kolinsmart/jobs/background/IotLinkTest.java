/*
 * Exercises the Kolin IoT socket of a session started from stored credentials through
 * Background.kolinHome. One test opens a coffee machine's page, takes the device offline in
 * KolinCloud and expects the offline dialog. Another leaves heartbeats unanswered and expects a
 * second socket login. The third has the cloud push a logout and then logs in again by hand. It
 * expects the new KolinService to stop itself without a new socket login.
 */
package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.app.KolinService;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.kolin.KolinCloud;
import standin.kolin.KolinDevice;

/** B1: the Kolin IoT link of a logged-in session. */
@RunWith(RobolectricTestRunner.class)
public class IotLinkTest {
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
    public void aDeviceGoingOfflineReachesItsOpenPage() throws Exception {
        // Bound to the account before the app starts, so the home grid lists it on its first load.
        KolinDevice coffee = Background.ownDevice("AA:00:00:00:00:09", "COFFEE_MACHINE", "Kitchen");
        Activity main = Background.kolinHome(host);
        RecyclerView grid = main.findViewById(R.id.rcv_dev_list);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null. An exact 1080 by 1920 frame lays out
        // the first tile.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 0 is the coffee machine, the only device bound to the account.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_root_view).performClick();
        Activity page = host.settle(1500);
        assertEquals(KolinCoffeeMakerActivity.class, page.getClass());
        // The device goes offline in the cloud while its page is open; within one second the page
        // must show a dialog whose message is the offline tip.
        KolinCloud.setDeviceOnline(coffee.hashId, false);
        host.settle(1000);
        String offline = RuntimeEnvironment.getApplication().getString(R.string.device_offline_tip_please_check);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        TextView message = dialog.findViewById(R.id.message);
        assertEquals(offline, message.getText().toString());
    }

    @Test
    public void anUnansweredHeartbeatReconnects() {
        Background.kolinHome(host);
        // Waits for the first socket login, so the later count of 2 means exactly one more login.
        assertTrue(Background.await(host, () -> KolinCloud.iotLoginCount(Background.PHONE) == 1, 15000));
        KolinCloud.leaveHeartbeatsUnanswered(1);
        assertTrue(Background.await(host, () -> KolinCloud.iotLoginCount(Background.PHONE) == 2, 12000));
        // After the second login the service marks itself logged in again.
        assertTrue(Background.await(host, () -> KolinService.iotLoginFlag, 15000));
    }

    @Test
    public void aRejectedSocketLoginStopsTheService() {
        // the cloud ends the session; the app keeps its signUp's socket login, which the next login reuses
        Background.kolinHome(host);
        assertTrue(Background.await(host, () -> KolinService.iotLoginFlag, 15000));
        // Kept so the service of the first session can be told apart from the one the second login
        // starts.
        KolinService ended = host.service(KolinService.class);
        KolinCloud.pushLogout(Background.PHONE);
        // settleUntil returns the screen on top once it is the login screen, within 10 seconds.
        Activity login = host.settleUntil(() -> host.top() instanceof LoginActivity, 10000);
        ((EditText) login.findViewById(R.id.et_login_username)).setText(Background.PHONE);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(Background.PASSWORD);
        login.findViewById(R.id.tv_login_btn).performClick();
        host.settleUntil(() -> host.top() instanceof MainActivity, 10000);
        host.settle(2000);
        KolinService service = host.service(KolinService.class);
        // This must be a different instance that stopped itself. With the flag false and the count
        // still 1, the second login made no socket login of its own.
        assertTrue(service != ended && shadowOf(service).isStoppedBySelf());
        assertFalse(KolinService.iotLoginFlag);
        assertEquals(1, KolinCloud.iotLoginCount(Background.PHONE));
    }
}
