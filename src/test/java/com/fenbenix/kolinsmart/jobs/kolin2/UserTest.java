/*
 * Exercises the user tab. The profile screen must save an avatar, nickname, sex and birthday, and
 * then log out. The password screen must accept a change only with the right current password and
 * matching new entries. setUp logs in and switches to tab 2 for both tests. Outcomes are read from
 * KolinCloud's user record, the Accounts store, ETSave and the latest toast.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.EditText;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.kolin.KolinCloud;

/** K20/K21: the profile (avatar, nickname, sex, birthday), log out, change password (User tab). */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private final AppHost host = new AppHost();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        main = Kolin2.start(host);
        Kolin2.tab(host, main, 2);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void avatarNicknameSexAndBirthdayAreSavedThenLogOut() throws Exception {
        Kolin2.tap(main, R.id.avatar_riv);
        Activity edit = host.settle(1500);
        assertEquals(EditUserActivity.class, edit.getClass());
        // Storage and camera permissions are granted before the avatar row is tapped, so the app's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Kolin2.tap(edit, R.id.avatar_rl);
        host.settle(500);
        // The second option of the bottom dialog starts an image pick, whose intent leaves the app
        // and is recorded last in host.leftApp.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_two).performClick();
        host.settle(300);
        Intent pick = host.leftApp.get(host.leftApp.size() - 1);
        // Answering the pick with a content URI makes the app send a crop intent next, taken from
        // the end of leftApp.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        host.settle(300);
        Intent crop = host.leftApp.get(host.leftApp.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result below carries no data, so the 250 by 250 JPEG is written as small.jpg on
        // external storage first.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "small.jpg"))) {
            Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The avatar is uploaded after the crop returns, so the test waits until the user record
        // gains headPortrait.
        host.settleUntil(() -> KolinCloud.user(Kolin2.PHONE).has("headPortrait"), 10000);
        String avatar = KolinCloud.user(Kolin2.PHONE).get("headPortrait").getAsString();
        // The stored value may begin with any path, and must end in files/ followed by 32
        // lowercase hex digits.
        assertTrue(avatar, avatar.matches("(.*/)?files/[0-9a-f]{32}"));
        Kolin2.tap(edit, R.id.username_rl);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("Ann");
        name.findViewById(R.id.tv_dialog_confirm).performClick();
        host.settle(1000);
        Kolin2.tap(edit, R.id.sex_rl);
        // The second option of the sex dialog is stored as WOMAN.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_two).performClick();
        host.settle(1000);
        Kolin2.tap(edit, R.id.birthday_rl);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.dialog_bottom_data)).updateDate(1990, 2, 5);
        birthday.findViewById(R.id.dialog_bottom_sure).performClick();
        host.settle(1000);
        JsonObject user = KolinCloud.user(Kolin2.PHONE);
        assertEquals("Ann", user.get("nickName").getAsString());
        assertEquals("WOMAN", user.get("sex").getAsString());
        assertEquals("1990-03-05", user.get("birthday").getAsString());

        // Exit leads to LoginActivity and clears the saved password in ETSave.
        Kolin2.tap(edit, R.id.exit_tv);
        assertEquals(LoginActivity.class, host.settle(1500).getClass());
        assertEquals("", ETSave.getInstance(RuntimeEnvironment.getApplication()).get("password"));
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOneAndMatchingEntries() {
        // Row 0 of the user list opens the password screen.
        Kolin2.row(main.findViewById(R.id.rv_item_user), 0).performClick();
        Activity change = host.settle(1500);
        assertEquals(ModifyPwActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.et_modify_old_psw)).setText(Kolin2.PASSWORD);
        ((EditText) change.findViewById(R.id.et_modify_new_psw)).setText("newsecret9");
        ((EditText) change.findViewById(R.id.et_modify_confirm_psw)).setText("newsecret8");
        // New and confirm entries differ, so the stored password must stay the same.
        Kolin2.tap(change, R.id.tv_modify_pw_submit);
        host.settle(1000);
        assertEquals(Kolin2.PASSWORD, Accounts.find(Kolin2.PHONE).password);
        ((EditText) change.findViewById(R.id.et_modify_confirm_psw)).setText("newsecret9");
        ((EditText) change.findViewById(R.id.et_modify_old_psw)).setText("not-mine1");
        // The entries now match but the current password is wrong, so the change is refused with a
        // toast of change_error and sever_error2006 joined by a colon.
        Kolin2.tap(change, R.id.tv_modify_pw_submit);
        host.settle(1000);
        assertEquals(Kolin2.PASSWORD, Accounts.find(Kolin2.PHONE).password);
        assertEquals(change.getString(R.string.change_error) + ": " + change.getString(R.string.sever_error2006), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_modify_old_psw)).setText(Kolin2.PASSWORD);
        // With the right current password the change goes through and the screen closes back to
        // main.
        Kolin2.tap(change, R.id.tv_modify_pw_submit);
        host.settle(1500);
        assertEquals("newsecret9", Accounts.find(Kolin2.PHONE).password);
        assertEquals(main, host.top());
    }
}
