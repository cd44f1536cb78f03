/*
 * Drives the AW profile tab from start to finish. StandIns.start runs before each test, and
 * tearDown shuts the host down before StandIns.stop. The single test publishes version 999 to both
 * clouds and opens the session through AwSession. It then goes from the profile list into
 * settings, changes the password and the phone number, and ends on the about screen. Along the way
 * it checks both the screens and the records that Accounts holds. Every step is a click on the
 * shared AppHost followed by a settle, so each step depends on the screen the step before left on
 * top.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPhoneActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/** A10: the AW profile shows the masked phone and the update badge; settings change the password and the phone; about offers the update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the profile's stand-in layout is taller than the default screen
public class AwProfileTest {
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

    /**
     * Taps the row at this adapter position of the profile list and returns whatever the host
     * settles on after 1500 ms. findViewHolderForAdapterPosition only finds rows that are already
     * laid out, so the position must be on screen.
     */
    private Activity item(Activity main, int position) {
        RecyclerView items = main.findViewById(R.id.rv_item_user);
        return AwSession.click(host, items.findViewHolderForAdapterPosition(position).itemView, 1500);
    }

    @Test
    public void profileSettingsChangePasswordAndPhoneAndAbout() throws Exception {
        // The AW cloud and the Kolin cloud both get version 999, newer than the installed app. The
        // profile's update badge and the about screen's notice both depend on it.
        AwCloud.publishVersion(999, new byte[]{1});
        KolinCloud.setLatestVersion(999, "http://127.0.0.1/app.apk"); // AboutActivity asks the Kolin cloud
        Activity main = AwSession.tab(host, AwSession.open(host), 3);
        // AwSession.PHONE is 13800000001, so the profile should show it as 138****0001, with the
        // first three and last four digits kept. describe(main) is the failure message.
        assertNotNull(AppHost.describe(main), AwSession.byText(main, "138****0001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_version_iv).getVisibility());

        // Row 0 is expected to open SettingActivity, and row 1 (further down) AboutActivity.
        Activity settings = item(main, 0);
        assertEquals(SettingActivity.class, settings.getClass());
        Activity pw = AwSession.click(host, settings.findViewById(R.id.rl_modify_pw), 1000);
        assertEquals(ModifyPwActivity.class, pw.getClass());
        ((EditText) pw.findViewById(R.id.et_modify_old_psw)).setText("secret1");
        ((EditText) pw.findViewById(R.id.et_modify_new_psw)).setText("newpass1");
        ((EditText) pw.findViewById(R.id.et_modify_confirm_psw)).setText("newpass1");
        // The old password has to match the one AwSession.open registered with. A successful
        // submit closes the form back to settings, and the account record then holds the new
        // password.
        assertEquals(settings, AwSession.click(host, pw.findViewById(R.id.tv_modify_pw_submit), 1500));
        assertEquals("newpass1", Accounts.find(AwSession.PHONE).password);

        Activity modify = AwSession.click(host, settings.findViewById(R.id.rl_modify_phone), 1000);
        assertEquals(ModifyPhoneActivity.class, modify.getClass());
        ((EditText) modify.findViewById(R.id.et_modify_phone)).setText("13900000009");
        // Asking for a code makes Accounts record one for the new number, and lastCode reads it
        // back for the code field.
        AwSession.click(host, modify.findViewById(R.id.tv_modify_code_btn), 1500);
        ((EditText) modify.findViewById(R.id.et_modify_code)).setText(Accounts.lastCode("13900000009"));
        assertEquals(settings, AwSession.click(host, modify.findViewById(R.id.tv_modify_phone_submit), 1500));
        // The account is now found under the new number 13900000009.
        assertNotNull(Accounts.find("13900000009"));
        // Finishing settings returns to main, where the profile should show the new number masked
        // as 139****0009.
        settings.finish();
        assertEquals(main, host.settle(1000));
        assertNotNull(AppHost.describe(main), AwSession.byText(main, "139****0009"));

        Activity about = item(main, 1);
        assertEquals(AboutActivity.class, about.getClass());
        // The about screen must contain the there_is_new_version text, which comes from the
        // version 999 the Kolin cloud reports.
        assertTrue(AppHost.describe(about), AppHost.describe(about).contains(about.getString(R.string.there_is_new_version)));
    }
}
