package com.fenbenix.kolinsmart.jobs.kolin1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.GuideActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.fenbenix.kolinsmart.utils.ETSave;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

/** Steps the kolin1 job tests share: how a user reaches the login screen or the home tabs. */
final class Kolin1 {
    static final String PHONE = "5550001";
    static final String PASSWORD = "secret12";

    private Kolin1() {
    }

    /** A first run: the start screen, the guide, its "enter" button, the login screen. */
    static Activity openLogin(AppHost host) {
        host.start(StartActivity.class);
        Activity guide = host.settle(1000);
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.tv_guide_into).performClick();
        Activity login = host.settle(1000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** A returning user of a new account PHONE (area code 1): the start screen logs in to the home tabs. */
    static Activity openHome(AppHost host) {
        Accounts.create(PHONE, PASSWORD);
        ETSave save = ETSave.getInstance(RuntimeEnvironment.getApplication());
        save.put("country_area_code", "1");
        save.put("xr_userPhone", PHONE);
        save.put("password", PASSWORD);
        host.start(StartActivity.class);
        Activity main = host.settle(3000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** The home grid's tile showing this device name (its tap area), or null. */
    static View tile(Activity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rcv_dev_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView label = item.findViewById(R.id.tv_home_device_name);
            if (label != null && name.equals(label.getText().toString())) return item.findViewById(R.id.item_root_view);
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
