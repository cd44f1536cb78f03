/*
 * Checks the old AW home, opened as tab 4 of MainActivity, against records made beforehand with
 * AwCloud, KolinCloud and StandIns.awAction. The first test sees the weather and the room's
 * remotes, and a tap on a remote's switch sends one command for it to the hub. The second shows
 * that an account with no rooms opens with no pages and no uncaught exception. The third goes
 * through ConvertRoomActivity to another room and finds that room's remote on the pager's current
 * page.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/** A1: the old AW home, an AW tab: the weather, the room's remotes, a remote's power key, the room switch. */
@RunWith(RobolectricTestRunner.class)
public class AwOldHomeTest {
    /**
     * A fresh AppHost per test instance, shut down in tearDown.
     */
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

    @Test
    public void theOldHomeShowsTheWeatherAndTheRoomsRemotes() throws Exception {
        // The 21 here is what appears as 21℃ on the home; the city name is what the wait below
        // looks for.
        AwCloud.setWeather("Springfield", "21", "40", "Sunny", AwCloud.baseUrl() + "sunny.png");
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        for (String title : new String[]{"Fan", "Box"}) {
            // Both remotes are added with no place_id and are expected under the Living room
            // title.
            StandIns.awAction(AwSession.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + hub + "\",\"type\":5,\"model\":501,\"title\":\"" + title + "\"}}");
        }
        // Tab 4 is the old home; waits up to 15 seconds for the weather to show.
        AwSession.tab(host, main, 4);
        host.settleUntil(() -> AppHost.describe(main).contains("Springfield"), 15000);
        String seen = AppHost.describe(main);
        assertTrue(seen, seen.contains("Living room") && seen.contains("21℃"));
        AwSession.row(main, "Box");
        // Only the Fan row's switch is tapped.
        AwSession.click(host, AwSession.row(main, "Fan").findViewById(R.id.iv_home_device_switch), 1500);
        List<AwCloud.Command> sent = AwCloud.commands(hub);
        // Fan is the first remotes entry, having been added first in the loop.
        int fan = AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().get("id").getAsInt();
        // One tap sends exactly one command, carrying Fan's id.
        assertEquals(1, sent.size());
        assertEquals(fan, sent.get(0).remoteId);
    }

    /** A new account has no rooms yet: the old home opens with no room pages. */
    @Test
    public void theOldHomeOfANewAccountOpensWithoutRooms() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The platform handler is saved so finally can restore it; in between, uncaught exceptions
        // go into crashes instead.
        Thread.UncaughtExceptionHandler platform = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a phone it ends the app
        try {
            Activity main = AwSession.open(host);
            AwSession.tab(host, main, 4);
            host.settle(3000);
            assertTrue(crashes.toString(), crashes.isEmpty());
            // With no rooms the pager's adapter reports 0 pages.
            assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_home_device_list)).getAdapter().getCount());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(platform);
        }
    }

    @Test
    public void theRoomTitleListsTheRoomsAndATapShowsThatRoomsRemotes() throws Exception {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        // newRoom returns the room's id, used as Lamp's place_id below.
        long bedroom = KolinCloud.newRoom(AwSession.PHONE, "Bedroom", null);
        // Fan has no place_id and Lamp is placed in Bedroom by id, so each room has one remote.
        StandIns.awAction(AwSession.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + hub + "\",\"type\":5,\"title\":\"Fan\"}}");
        StandIns.awAction(AwSession.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + hub + "\",\"place_id\":" + bedroom + ",\"type\":5,\"title\":\"Lamp\"}}");
        AwSession.tab(host, main, 4);
        host.settleUntil(() -> AppHost.describe(main).contains("Living room"), 15000);
        // Tapping the room title opens ConvertRoomActivity, which must list both rooms.
        Activity rooms = AwSession.click(host, main.findViewById(R.id.ll_home_title_eare), 1500);
        String seen = AppHost.describe(rooms);
        assertTrue(seen, seen.startsWith("ConvertRoomActivity") && seen.contains("Living room") && seen.contains("Bedroom"));
        // Picking Bedroom returns to main and retitles it.
        assertEquals(main, AwSession.click(host, AwSession.row(rooms, "Bedroom"), 1500));
        assertEquals("Bedroom", ((TextView) main.findViewById(R.id.home_title_eare)).getText().toString());
        ViewPager pages = main.findViewById(R.id.vp_home_device_list);
        // the page the pager moved to (its smooth scroll needs frames Robolectric does not draw)
        View page = (View) ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(pages, "infoForPosition",
                ReflectionHelpers.ClassParameter.from(int.class, pages.getCurrentItem())), "object");
        ((RecyclerView) page.findViewById(R.id.rv_item_etdevice)).scrollToPosition(1);
        // After scrolling the page's list to position 1 and settling, Lamp must be on that page
        // and Fan must not.
        host.settle(300);
        assertNotNull(AppHost.describe(main), AwSession.byText(page, "Lamp"));
        assertNull(AwSession.byText(page, "Fan"));
    }
}
