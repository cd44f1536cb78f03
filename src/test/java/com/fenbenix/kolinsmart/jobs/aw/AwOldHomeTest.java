package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aw.AwCloud;

/** A1: the old AW home, an AW tab: the weather, the room's remotes, a remote's power key. */
@RunWith(RobolectricTestRunner.class)
public class AwOldHomeTest {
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
        AwCloud.setWeather("Springfield", "21", "40", "Sunny", AwCloud.baseUrl() + "sunny.png");
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        for (String title : new String[]{"Fan", "Box"}) {
            StandIns.awAction(AwSession.PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + hub + "\",\"type\":5,\"model\":501,\"title\":\"" + title + "\"}}");
        }
        AwSession.tab(host, main, 4);
        host.settleUntil(() -> AppHost.describe(main).contains("Springfield"), 15000);
        String seen = AppHost.describe(main);
        assertTrue(seen, seen.contains("Living room") && seen.contains("21℃"));
        AwSession.row(main, "Box");
        AwSession.click(host, AwSession.row(main, "Fan").findViewById(R.id.iv_home_device_switch), 1500);
        List<AwCloud.Command> sent = AwCloud.commands(hub);
        int fan = AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("remotes").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(1, sent.size());
        assertEquals(fan, sent.get(0).remoteId);
    }
}
