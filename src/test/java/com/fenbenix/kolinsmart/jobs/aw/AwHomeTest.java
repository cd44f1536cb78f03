/*
 * Covers the old registration on RegisterActivity and the new AW home. The first test reads and
 * agrees to the terms, picks and uploads an avatar through pickAvatar, takes the SMS code from
 * Accounts, and ends on MainActivity showing HomeFragmentNew. The password and avatar URL then
 * appear in Accounts, and the avatar also in ETSave. The second test sends unequal passwords and
 * then a wrong code, and both leave no account. The home test adds a host with two sub-devices,
 * reloads the home by leaving and returning, and switches one sub-device while the other keeps its
 * flag.
 */
package com.fenbenix.kolinsmart.jobs.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.RegisterActivity;
import com.fenbenix.kolinsmart.utils.ETSave;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.Accounts;
import standin.aw.AwCloud;

/** A2 and the old registration (SMS code, terms, avatar; refused for unequal passwords or a wrong code): the AW tabs; the new home's rooms and sub-devices. */
@RunWith(RobolectricTestRunner.class)
public class AwHomeTest {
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
    public void registeringByCodeOpensTheAwTabs() {
        // Registration is started straight on RegisterActivity, not through AwSession.open.
        Activity reg = host.start(RegisterActivity.class);
        AwSession.click(host, reg.findViewById(R.id.tv_service_rules), 500);
        // AppHost.describe begins with the top activity's class name and a colon, so this checks
        // the screen and that it shows the service rules text.
        assertTrue(AppHost.describe(host.top()), AppHost.describe(host.top()).startsWith("ServiceRuleActivity: ")
                && AppHost.describe(host.top()).contains(reg.getString(R.string.service_rules)));
        // Agreeing closes the rules and returns reg to the top.
        assertEquals(reg, AwSession.click(host, host.top().findViewById(R.id.tv_agree_rules), 500));
        // The avatar is picked before the form is filled; its returned URL is compared with what
        // is stored after registering.
        String avatar = pickAvatar(reg);
        ((EditText) reg.findViewById(R.id.et_register_phone_number)).setText("13800000002");
        // Asking for a code lets Accounts.lastCode hand back the one sent to that number.
        AwSession.click(host, reg.findViewById(R.id.tv_identity_code_btn), 1500);
        ((EditText) reg.findViewById(R.id.et_register_code)).setText(Accounts.lastCode("13800000002"));
        ((EditText) reg.findViewById(R.id.et_register_psw)).setText("secret2");
        ((EditText) reg.findViewById(R.id.et_register_confirm_psw)).setText("secret2");
        AwSession.click(host, reg.findViewById(R.id.tv_register_btn), 1500);
        // Registering shows a dialog; its tv_experience button leads into the app.
        Dialog done = ShadowDialog.getLatestDialog();
        AwSession.click(host, done.findViewById(R.id.tv_experience), 3000);
        Activity main = host.top();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppHost.describe(main), AppHost.describe(main).startsWith("MainActivity [HomeFragmentNew]"));
        // The account, the avatar URL in its profile img, and the xr_userAvatar value in ETSave
        // must all match what was entered.
        assertEquals("secret2", Accounts.find("13800000002").password);
        assertEquals(avatar, Accounts.find("13800000002").profile.get("img"));
        assertEquals(avatar, ETSave.getInstance(main).get("xr_userAvatar"));
    }

    @Test
    public void unequalPasswordsOrAWrongCodeRegisterNothing() {
        Activity reg = host.start(RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.et_register_phone_number)).setText("13800000003");
        AwSession.click(host, reg.findViewById(R.id.tv_identity_code_btn), 1500);
        String code = Accounts.lastCode("13800000003");
        ((EditText) reg.findViewById(R.id.et_register_code)).setText(code);
        ((EditText) reg.findViewById(R.id.et_register_psw)).setText("secret3");
        ((EditText) reg.findViewById(R.id.et_register_confirm_psw)).setText("secret4");
        AwSession.click(host, reg.findViewById(R.id.tv_register_btn), 1000);
        // The mismatch is caught with the twice_input_inconformity toast before any account is
        // made.
        assertEquals(reg.getString(R.string.twice_input_inconformity), ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_register_confirm_psw)).setText("secret3");
        ((EditText) reg.findViewById(R.id.et_register_code)).setText(code.equals("000000") ? "111111" : "000000");
        // With a wrong code reg stays on top and this toast shows.
        assertEquals(reg, AwSession.click(host, reg.findViewById(R.id.tv_register_btn), 1500));
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.find("13800000003"));
    }

    /** The avatar: photo picked from the gallery, cropped (the crop app writes small.jpg), uploaded; returns its URL. */
    private String pickAvatar(Activity reg) {
        // The storage and camera permissions are granted first, so the photo dialog can go on to
        // the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AwSession.click(host, reg.findViewById(R.id.fl_user_head_pic_bg), 500);
        AwSession.click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv_my_photo), 500);
        // host.leftApp collects the Intents the app sent out of itself; the last one is the
        // gallery pick.
        Intent pick = host.leftApp.get(host.leftApp.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery returns a content URI; once settled, the app has sent a crop request.
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        host.settle(300);
        Intent crop = host.leftApp.get(host.leftApp.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 250 by 250 red JPEG, written as small.jpg in external storage, is the crop's output
        // the app reads.
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "small.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            // A failed write ends the test here, not later at the upload check.
            throw new IllegalStateException(e);
        }
        // An empty OK result ends the crop; the app reads small.jpg itself and uploads it.
        shadowOf(reg).receiveResult(crop, Activity.RESULT_OK, new Intent());
        View head = reg.findViewById(R.id.iv_user_head_pic);
        // The head view's tag is set to the uploaded URL; waits up to 15 seconds.
        host.settleUntil(() -> head.getTag() != null, 15000);
        String url = (String) head.getTag();
        // AwCloud must hold non-empty bytes under that URL.
        assertTrue(url, AwCloud.uploadedFile(url).length > 0);
        return url;
    }

    @Test
    public void theHomeShowsTheRoomAndSwitchesASubDevice() {
        Activity main = AwSession.open(host);
        String hub = AwSession.addHost(host, main, "Living room", "Hall host");
        // With 2 as the last argument the hub gets sw-1 and sw-2, both expected on the home after
        // the reload.
        AwCloud.attachSubDevice(hub, "sw", 0, 2);
        // the home reloads when it comes back into view: the add-device list, then back
        AwSession.click(host, main.findViewById(R.id.btn_add_dev), 1000).onBackPressed();
        // Waits up to 15 seconds for sw-2, the later of the two, to be shown.
        host.settleUntil(() -> AppHost.describe(main).contains("sw-2"), 15000);
        String seen = AppHost.describe(main);
        assertTrue(seen, seen.contains("Living room") && seen.contains("sw-1") && seen.contains("sw-2"));
        // The toggle tb sits in the parent of the sw-2 label, so it belongs to that sub-device's
        // row.
        View toggle = ((View) AwSession.byText(main, "sw-2").getParent()).findViewById(R.id.tb);
        AwSession.click(host, toggle, 1500);
        // Only sw-2's flag turns to 1; sw-1 stays 0.
        assertEquals(1, AwCloud.subDeviceFlag(hub, "sw-2"));
        assertEquals(0, AwCloud.subDeviceFlag(hub, "sw-1"));
    }
}
