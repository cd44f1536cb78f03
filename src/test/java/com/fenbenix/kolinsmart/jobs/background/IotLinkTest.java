package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.app.KolinService;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;
import com.fenbenix.netlib.retrofit.global.KolinGlobalAddress;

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
        KolinDevice coffee = Background.ownDevice("AA:00:00:00:00:09", "COFFEE_MACHINE", "Kitchen");
        Activity main = Background.kolinHome(host);
        RecyclerView grid = main.findViewById(R.id.rcv_dev_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_root_view).performClick();
        Activity page = host.settle(1500);
        assertEquals(KolinCoffeeMakerActivity.class, page.getClass());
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
        assertTrue(Background.await(host, () -> KolinCloud.iotLoginCount(Background.PHONE) == 1, 15000));
        KolinCloud.leaveHeartbeatsUnanswered(1);
        assertTrue(Background.await(host, () -> KolinCloud.iotLoginCount(Background.PHONE) == 2, 12000));
        assertTrue(Background.await(host, () -> KolinService.iotLoginFlag, 15000));
    }

    @Test
    public void aRejectedSocketLoginStopsTheService() {
        // the address and login a signUp of an earlier day left, which the cloud no longer knows
        KolinGlobalAddress.setWebsocketIp("127.0.0.1");
        KolinGlobalAddress.setWebsocketPort(KolinCloud.socketPort());
        KolinGlobalAddress.setWebsocketMyid("STALE00000".getBytes());
        KolinGlobalAddress.setWebsocketTo("KOLINCLOUD".getBytes());
        KolinGlobalAddress.setWebsocketToken("0123456789abcdef".getBytes());
        Background.kolinHome(host);
        host.settle(2000);
        KolinService service = host.service(KolinService.class);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(KolinService.iotLoginFlag);
        assertEquals(0, KolinCloud.iotLoginCount(Background.PHONE));
    }
}
