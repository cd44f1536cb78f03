/*
 * Works the settings screen of a bound switch named Lamp. The tests move it to another room and
 * rename it, read its About page, rerun its Wi-Fi setup and delete it. setUp binds the Lamp in
 * Kitchen and a socket named Heater in Bedroom, then opens the home. lamp() reads the Lamp's
 * record back from KolinCloud, so each change is checked on the server as well as on screen.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinAddDevice_ConnectTipsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.Kolin_Connect_1_LianShengDeOneShotConfig_Activity;
import com.fenbenix.kolinsmart.mvp.ui.activity.device.DeviceAboutActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.kolin.KolinCloud;

/** K11: rename a device, move it to another room, read its details, delete it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private final AppHost host = new AppHost();
    /**
     * Set in setUp once the home is open; each test starts from it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        KolinCloud.registerDevice("02:00:00:00:00:01", "SWITCH0001", "SWITCH");
        KolinCloud.registerDevice("02:00:00:00:00:02", "SOCKET0001", "SOCKET");
        // Lamp is bound first; lamp() relies on this when it reads entry 0 of the account's
        // devices.
        KolinCloud.bind(PHONE, "SWITCH0001", "Lamp", "Kitchen");
        KolinCloud.bind(PHONE, "SOCKET0001", "Heater", "Bedroom");
        main = Kolin1.openHome(host);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    private static JsonObject lamp() {
        return KolinCloud.devices(PHONE).get(0).getAsJsonObject();
    }

    @Test
    public void renameMoveAndAbout() {
        Activity settings = Kolin1.openSettings(host, main, "Lamp");
        tap(settings, R.id.settings_location_rl);
        Dialog move = Kolin1.dialog();
        ((ListView) move.findViewById(R.id.lv_dialog_rooms)).performItemClick(null, 1, 1);
        move.findViewById(R.id.tv_dialog_confirm).performClick();
        host.settle(1000);
        assertEquals("Bedroom", lamp().get("roomName").getAsString());
        // Both the cloud record and the location line on the settings screen show the new room.
        assertEquals("Bedroom", ((TextView) settings.findViewById(R.id.tv_kolin_setting_location)).getText().toString());

        // a rename on the same screen keeps the room just picked
        tap(settings, R.id.settings_name_rl);
        Dialog rename = Kolin1.dialog();
        ((EditText) rename.findViewById(R.id.et_dialog_input)).setText("Desk lamp");
        rename.findViewById(R.id.tv_dialog_confirm).performClick();
        host.settle(1000);
        assertEquals("Desk lamp", lamp().get("name").getAsString());
        // The rename keeps the room picked above, not Kitchen from setUp.
        assertEquals("Bedroom", lamp().get("roomName").getAsString());

        tap(settings, R.id.settings_about_rl);
        Activity about = host.settle(1000);
        assertEquals(DeviceAboutActivity.class, about.getClass());
        // The About page shows the MAC registered in setUp and the online state.
        assertTrue(AppHost.describe(about), AppHost.describe(about).contains("02:00:00:00:00:01"));
        assertTrue(AppHost.describe(about), AppHost.describe(about).contains(Kolin1.text(R.string.online)));
    }

    @Test
    public void resetRerunsTheWifiSetupOfThatDevice() {
        // Only this test reaches a connect screen, so only it grants permissions and turns on
        // Wi-Fi.
        Kolin1.grantPermissions();
        Kolin1.onWifi();
        Activity settings = Kolin1.openSettings(host, main, "Lamp");
        tap(settings, R.id.settings_reset_rl);
        Activity tips = host.settle(1000);
        assertEquals(KolinAddDevice_ConnectTipsActivity.class, tips.getClass());
        // The tips shown are those of a switch, which is the Lamp's type.
        assertTrue(AppHost.describe(tips), AppHost.describe(tips).contains(Kolin1.text(R.string.switch_add_tip)));
        tap(tips, R.id.connect_device_next);
        Activity connect = host.settle(1000);
        assertEquals(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class, connect.getClass());
        // The connect screen carries the Lamp's record as the DeviceRsp extra. Its id matches the
        // cloud's, so the setup reruns for this device rather than adding a new one.
        KolinDevicesRsp device = (KolinDevicesRsp) connect.getIntent().getSerializableExtra("DeviceRsp");
        assertEquals(lamp().get("id").getAsLong(), device.getId());
    }

    @Test
    public void deleteTakesItOffTheHomeGrid() {
        Activity settings = Kolin1.openSettings(host, main, "Lamp");
        tap(settings, R.id.btn_setting_del);
        // yes confirms the delete; the app returns to the home.
        Kolin1.dialog().findViewById(R.id.yes).performClick();
        assertEquals(MainActivity.class, host.settle(2000).getClass());
        // Only the Lamp leaves: the Heater tile stays and the cloud keeps one device.
        assertNull(Kolin1.tile(main, "Lamp"));
        assertNotNull(Kolin1.tile(main, "Heater"));
        assertEquals(1, KolinCloud.devices(PHONE).size());
    }
}
