/*
 * Tests the security tab with one door sensor on a newly added host. The tab arms in out mode and
 * switches the sensor off in that mode. The test then changes modes and back to prove the setting
 * is kept per mode, and renames the sensor through the long-press dialog. Next it sets a Monday
 * schedule in SecuritySettingActivity and reopens the screen to read it back, and finally opens
 * the records list. shownRes lets the test check the sensor's state icon by its drawable resource
 * id instead of by pixels.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SecurityRecordActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SecuritySettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;

/** A9: the security tab arms by mode, switches a sensor off in a mode, renames it, sets a schedule and shows the records. */
@RunWith(RobolectricTestRunner.class)
public class AwSecurityTest {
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

    /**
     * Uses Robolectric's drawable shadow to recover the resource id the row's state icon was
     * created from, so it can be compared with R.drawable ids.
     */
    private static int shownRes(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void zonesArmSensorsEditSettingsAndRecords() {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        AwCloud.attachSubDevice(hub, "door", 3, 1);
        // The door sensor gets one record, "opened", so the records screen has something to list
        // at the end.
        AwCloud.addSecurityRecord(hub, "door", "opened");
        AwSession.tab(host, main, 2);
        assertTrue(AppHost.describe(main), AwSession.byText(main, "door") != null);
        // The state icon stays hidden until a mode is armed.
        assertEquals(View.GONE, AwSession.row(main, "door").findViewById(R.id.state).getVisibility());

        // Out mode is stored as securityMode 0, and it shows the door's state icon as btn_on.
        AwSession.click(host, main.findViewById(R.id.out_security), 1500);
        assertEquals(0, AwCloud.snapshot(AwSession.PHONE).get("securityMode").getAsInt());
        assertEquals(R.drawable.btn_on, shownRes(AwSession.row(main, "door")));
        // The door is switched off in out mode. Switching to home mode and back to out must still
        // show btn_off, so the change is kept for that mode.
        AwSession.click(host, AwSession.row(main, "door").findViewById(R.id.state), 1500);
        AwSession.click(host, main.findViewById(R.id.home_security), 1500);
        AwSession.click(host, main.findViewById(R.id.out_security), 1500);
        assertEquals(R.drawable.btn_off, shownRes(AwSession.row(main, "door")));

        AwSession.row(main, "door").performLongClick();
        AwSession.click(host, ShadowDialog.getLatestDialog().findViewById(R.id.edit), 500);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_home_input)).setText("Front door");
        // The rename is saved as the sub-device's title in the cloud and also appears on the tab.
        AwSession.click(host, edit.findViewById(R.id.dialog_home_save), 1500);
        assertEquals("Front door", AwCloud.snapshot(AwSession.PHONE).getAsJsonArray("subDevices").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(AppHost.describe(main), AwSession.byText(main, "Front door") != null);

        Activity set = AwSession.click(host, main.findViewById(R.id.iv_frag_bar_right), 1500);
        assertEquals(SecuritySettingActivity.class, set.getClass());
        AwSession.click(host, set.findViewById(R.id.out_safe_iv), 500);
        // The schedule dialog is found by its fragment tag security_set, and child 1 of
        // ll_dialog_days is checked.
        Dialog timer = ((DialogFragment) ((FragmentActivity) set).getSupportFragmentManager().findFragmentByTag("security_set")).getDialog();
        ((CheckBox) ((LinearLayout) timer.findViewById(R.id.ll_dialog_days)).getChildAt(1)).setChecked(true);
        AwSession.click(host, timer.findViewById(R.id.tv_dialog_confirm), 1500);
        set.finish();
        // Settings is reopened rather than read in place, so the Monday schedule must come from
        // storage. The first word of out_safe_time must equal R.string.mon.
        set = AwSession.click(host, main.findViewById(R.id.iv_frag_bar_right), 1500);
        assertEquals(set.getString(R.string.mon), ((TextView) set.findViewById(R.id.out_safe_time)).getText().toString().split(" ")[0]);
        set.finish();

        Activity records = AwSession.click(host, main.findViewById(R.id.iv_frag_bar_right_2), 1500);
        assertEquals(SecurityRecordActivity.class, records.getClass());
        // The records screen is expected to show the door record as "Living room-door".
        assertTrue(AppHost.describe(records), AppHost.describe(records).contains("Living room-door"));
    }
}
