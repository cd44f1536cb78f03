/*
 * Robolectric tests drive the AI speaker screens against the Kolin cloud and StandInSpeaker. The
 * first test follows the add-device path: a BLE scan lists the speaker, Wi-Fi credentials go out
 * from the setup screen, the speaker ends up bound, and the band-room screen names it before
 * returning to MainActivity. The second test builds a device record from the Kolin cloud's own
 * JSON, opens the speaker page with it and follows it into the settings screen. StandIns start
 * before each test, and the AppHost is shut down before they stop.
 */
package com.fenbenix.kolinsmart.jobs.orphan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aispeech.companionapp.sdk.StandInSpeaker;
import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinBandRoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinaispeaker.KolinAiSpeakerActivity;
import com.google.gson.Gson;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.Kolin_Connect_AISpeaker_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.kolin.KolinCloud;

/** The AI speaker: Wi-Fi over BLE, DUI authorisation (PKCE) and binding in the AISpeech cloud; its page. */
@RunWith(RobolectricTestRunner.class)
public class AiSpeakerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppHost and
     * screen stack.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        // Screens are shut down first, then StandIns, which is the reverse of the order they were
        // started in.
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void theSpeakerFoundOverBleGetsWifiIsAuthorisedAndBound() {
        // The record uses StandInSpeaker.ADDRESS, so it matches the device the BLE scan finds
        // below.
        KolinCloud.registerDevice(StandInSpeaker.ADDRESS, "SPEAKER002", "AI_SPEAKER"); // the speaker's own record in the Kolin cloud
        Orphan.kolinHome(host);
        // BLE scan results on Android need location permission, so it is granted before the setup
        // screen scans.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Naming the remote device gives the scan row the text that is asserted once the list
        // fills.
        shadowOf(adapter.getRemoteDevice(StandInSpeaker.ADDRESS)).setName(StandInSpeaker.NAME);
        KolinDevicesRsp kind = new KolinDevicesRsp(); // the add-device list's entry, as it hands on its other kinds
        kind.setType("AI_SPEAKER");
        // The "DeviceRsp" extra carries only the type "AI_SPEAKER", which is the kind the setup
        // screen is handed.
        Activity setup = host.start(Orphan.intent(Kolin_Connect_AISpeaker_Activity.class).putExtra("DeviceRsp", kind));
        RecyclerView list = setup.findViewById(R.id.rl_ble);
        // Waits up to 10000 ms for the scan to put at least one row in the list.
        host.settleUntil(() -> list.getAdapter().getItemCount() > 0, 10000);
        android.view.View row = Orphan.row(list, 0);
        assertEquals(StandInSpeaker.NAME, ((TextView) row.findViewById(R.id.seond_recyclerView_item)).getText().toString());
        ((android.view.ViewGroup) row).getChildAt(0).performClick(); // item_ble: its id becomes the position
        ((EditText) setup.findViewById(R.id.edit_ssid)).setText("HomeWifi");
        ((EditText) setup.findViewById(R.id.edit_password)).setText("wifipass");
        // The click settles only 100 ms, because the binding and the toast are each awaited
        // separately below.
        Orphan.click(host, setup, R.id.button_ok, 100);
        // Waits up to 20000 ms for the speaker to report a bound device, and then waits up to
        // 15000 ms for the success toast, which can come later.
        host.settleUntil(() -> !StandInSpeaker.boundDevices().isEmpty(), 20000);
        host.settleUntil(() -> "绑定成功！！".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals("绑定成功！！", ShadowToast.getTextOfLatestToast());
        assertEquals("standin-speaker", StandInSpeaker.boundDevices().get(0).getProductId());

        Activity band = host.settleUntil(() -> host.top() instanceof KolinBandRoomActivity, 10000);
        assertEquals(KolinBandRoomActivity.class, band.getClass());
        // The private selectedRoom field is read by reflection, and the test waits for it to be
        // set before the name is committed.
        host.settleUntil(() -> ReflectionHelpers.getField(band, "selectedRoom") != null, 10000);
        ((EditText) band.findViewById(R.id.device_name_et)).setText("Speaker");
        Orphan.click(host, band, R.id.commit_btn, 1500);
        assertEquals(MainActivity.class, host.top().getClass());
        // The commit must reach the Kolin cloud, so the first device listed for PHONE carries the
        // typed name.
        assertEquals("Speaker", KolinCloud.devices(Orphan.PHONE).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theSpeakerPageShowsItsNameAndOpensItsSettings() {
        // A different address and serial from the first test, registered and bound with a name and
        // room before the home loads.
        KolinCloud.registerDevice("02:00:00:00:5A:01", "SPEAKER001", "AI_SPEAKER");
        KolinCloud.bind(Orphan.PHONE, "SPEAKER001", "Kitchen speaker", "Kitchen");
        Orphan.kolinHome(host);
        // The record comes back through Gson in the same JSON shape the cloud returns, so the page
        // gets realistic fields.
        KolinDevicesRsp speaker = new Gson().fromJson(KolinCloud.devices(Orphan.PHONE).get(0), KolinDevicesRsp.class);
        Activity page = host.start(Orphan.intent(KolinAiSpeakerActivity.class).putExtra("DeviceRsp", speaker));
        assertEquals("Kitchen speaker", ((TextView) page.findViewById(R.id.title_middle_tv)).getText().toString());
        // Clicking the title's right icon opens the settings screen; the click returns the
        // activity that host.settle gives after 1000 ms.
        Activity settings = Orphan.click(host, page, R.id.title_right_iv, 1000);
        assertEquals(KolinDeviceSettingsActivity.class, settings.getClass());
        assertEquals("Kitchen speaker", ((TextView) settings.findViewById(R.id.tv_kolin_setting_name)).getText().toString());
    }
}
