package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.websocket.DeviceCtlService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;
import standin.aw.AwCloud;

/** B2: the AW WebSocket of an AW session brings the sub-devices' state pushes to the home page. */
@RunWith(RobolectricTestRunner.class)
public class AwLinkTest {
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /** The AW session as the AW login leaves it (RegisterModel.login: username, cache, token, isLogin). */
    private Activity awHome() {
        Accounts.create(Background.PHONE, Background.PASSWORD);
        SPUtils.putString("username", Background.PHONE);
        SPUtils.initCache(Background.PHONE);
        Background.save().put("token", AwCloud.loginToken(Background.PHONE));
        Background.save().putBoolean("isLogin", true);
        host.start(new Intent(app, MainActivity.class).putExtra(MainActivity.AW_SESSION, true));
        return host.settle(2000);
    }

    private static CompoundButton toggleOf(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.tb);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = toggleOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSubDeviceSwitchedAtTheWallShowsOnTheHome() {
        String hub = "h" + Long.toHexString(System.nanoTime() & 0xffffffL);
        AwCloud.registerDevice(hub, AwCloud.TYPE_HOST);
        AwCloud.bindDevice(Background.PHONE, hub, AwCloud.addPlace(Background.PHONE, "Living room", "0"), "Hall host");
        AwCloud.attachSubDevice(hub, "sw", 0, 2);
        Activity main = awHome();
        assertNull(host.service(DeviceCtlService.class)); // AWService alone holds the AW WebSocket
        host.settleUntil(() -> toggleOf(main.getWindow().getDecorView(), "sw-1") != null, 10000);
        CompoundButton sw1 = toggleOf(main.getWindow().getDecorView(), "sw-1");
        assertTrue(AppHost.describe(main), sw1 != null && !sw1.isChecked());
        host.settle(1500);
        AwCloud.pushStatus(hub, "sw-1", 1);
        assertTrue(Background.await(host, () -> toggleOf(main.getWindow().getDecorView(), "sw-1").isChecked(), 15000));
    }
}
