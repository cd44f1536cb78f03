/*
 * Checks that one login serves both the AW and the Kolin session. The first AppHost registers
 * through AwSession, adds a host, and confirms that the remote picker lists it. The test then
 * attaches a second wall sub-device and a system message, and shuts that host down. A second
 * AppHost starts from StartActivity and must land on the Kolin home without logging in again. From
 * there the test walks through rooms, the room and the device's bound list, then the message
 * screen. tapRow always clicks through restarted, so it only works after the restart.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.BandDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;

/** One login opens both sessions: a host added in the AW session is the Kolin session's after a restart. */
@RunWith(RobolectricTestRunner.class)
public class BothSessionsTest {
    private final AppHost host = new AppHost();
    /**
     * This is the second app run. It stays null until the test restarts, which is why tearDown
     * only shuts it down when it is set.
     */
    private AppHost restarted;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        AwSession.onWifi();
    }

    @After
    public void tearDown() {
        host.shutDown();
        if (restarted != null) restarted.shutDown();
        StandIns.stop();
    }

    /** Taps the laid-out row at this position of the list; returns the screen it opens. */
    private Activity tapRow(View list, int position) {
        // Measuring and laying the list out at an exact 1080x1920 makes the RecyclerView bind its
        // rows. Without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AwSession.click(restarted, ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView, 1500);
    }

    @Test
    public void aHostAddedInTheAwSessionIsListedByTheKolinSessionAfterARestart() {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        // the room now holds a device, so the home offers its remotes; their host picker lists the host
        String addRemote = main.getString(R.string.add_remote);
        host.settleUntil(() -> AppHost.describe(main).contains(addRemote), 15000);
        // The home should also show the room's name.
        assertTrue(AppHost.describe(host.top()), AppHost.describe(host.top()).contains("Living room"));
        AwSession.click(host, AwSession.row(main, addRemote), 1000);
        Dialog hosts = ShadowDialog.getLatestDialog();
        // The host picker dialog has to be showing and list Hall host. It is dismissed afterwards
        // so later screens are not covered.
        assertTrue(AppHost.describe(host.top()), hosts.isShowing() && AwSession.byText(hosts.getWindow().getDecorView(), "Hall host") != null);
        hosts.dismiss();
        // Both changes happen in the cloud after setup, so the restarted app can only see them by
        // loading them again.
        AwCloud.attachSubDevice(hub, "wall", 0, 2);
        AwCloud.addSystemMessage(AwSession.PHONE, 1, "Firmware", "Firmware ready");

        host.shutDown();
        restarted = new AppHost();
        restarted.start(StartActivity.class);
        // Shutting the first host down and starting StartActivity on a new AppHost acts as a
        // restart. The saved login must reach MainActivity within 20000 ms.
        Activity kolin = restarted.settleUntil(() -> restarted.top() instanceof MainActivity, 20000);
        // The describe text must start with the Kolin home fragment, not the AW tabs.
        assertTrue(AppHost.describe(kolin), AppHost.describe(kolin).startsWith("MainActivity [HomeFragmentKolin"));
        AwSession.tab(restarted, kolin, 2);
        // On tab 2, row 1 opens the rooms list, row 0 of that list opens the room, and the room's
        // row 0 opens the device's settings.
        Activity rooms = tapRow(kolin.findViewById(R.id.rv_item_user), 1);
        assertTrue(AppHost.describe(rooms), AppHost.describe(rooms).contains("Living room"));
        Activity room = tapRow(rooms.findViewById(R.id.rv_item_room), 0);
        assertTrue(AppHost.describe(room), AppHost.describe(room).contains("Hall host"));
        Activity settings = tapRow(room.findViewById(R.id.rv_item_control_device), 0);
        Activity info = AwSession.click(restarted, settings.findViewById(R.id.settings_about_rl), 1500);
        Activity band = AwSession.click(restarted, info.findViewById(R.id.rl_band_device), 1500);
        assertEquals(BandDeviceActivity.class, band.getClass());
        // Waits up to 10000 ms for wall-2 to appear, then requires both wall-1 and wall-2 to be
        // listed.
        restarted.settleUntil(() -> AppHost.describe(band).contains("wall-2"), 10000);
        assertTrue(AppHost.describe(band), AppHost.describe(band).contains("wall-1") && AppHost.describe(band).contains("wall-2"));

        band.finish();
        restarted.settle(500);
        ExpandableListView days = AwSession.click(restarted, kolin.findViewById(R.id.iv_nav_msg), 1500).findViewById(R.id.ex_listview);
        // Group 0 is expanded and then laid out so its child rows render before the screen is
        // searched for the firmware message.
        days.expandGroup(0);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        assertTrue(AppHost.describe(restarted.top()), AppHost.describe(restarted.top()).contains("Firmware ready"));
    }
}
