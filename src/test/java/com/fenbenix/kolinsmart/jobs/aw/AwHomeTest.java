package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.RegisterActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;
import standin.aw.AwCloud;

/** A2: the AW login opens the AW tabs; the new home shows the account's rooms and sub-devices. */
@RunWith(RobolectricTestRunner.class)
public class AwHomeTest {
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
    public void registeringByCodeOpensTheAwTabs() {
        Activity reg = host.start(RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.et_register_phone_number)).setText("13800000002");
        AwSession.click(host, reg.findViewById(R.id.tv_identity_code_btn), 1500);
        ((EditText) reg.findViewById(R.id.et_register_code)).setText(Accounts.lastCode("13800000002"));
        ((EditText) reg.findViewById(R.id.et_register_psw)).setText("secret2");
        ((EditText) reg.findViewById(R.id.et_register_confirm_psw)).setText("secret2");
        AwSession.click(host, reg.findViewById(R.id.tv_register_btn), 1500);
        Dialog done = ShadowDialog.getLatestDialog();
        AwSession.click(host, done.findViewById(R.id.tv_experience), 3000);
        Activity main = host.top();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppHost.describe(main), AppHost.describe(main).startsWith("MainActivity [HomeFragmentNew]"));
        assertEquals("secret2", Accounts.find("13800000002").password);
    }

    @Test
    public void theHomeShowsTheRoomAndSwitchesASubDevice() {
        String hub = AwSession.host("Hall host");
        AwCloud.attachSubDevice(hub, "sw", 0, 2);
        Activity main = AwSession.open(host);
        host.settleUntil(() -> AppHost.describe(main).contains("sw-2"), 15000);
        String seen = AppHost.describe(main);
        assertTrue(seen, seen.contains("Living room") && seen.contains("sw-1") && seen.contains("sw-2"));
        View toggle = ((View) AwSession.byText(main, "sw-2").getParent()).findViewById(R.id.tb);
        AwSession.click(host, toggle, 1500);
        assertEquals(1, AwCloud.subDeviceFlag(hub, "sw-2"));
        assertEquals(0, AwCloud.subDeviceFlag(hub, "sw-1"));
    }
}
