package com.fenbenix.kolinsmart.jobs.kolin1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.GuideActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

/** Steps the kolin1 job tests share: how a user reaches the login screen or the home tabs. */
final class Kolin1 {
    static final String PHONE = "5550001";
    static final String PASSWORD = "Quay#2025";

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
        StandIns.storeLogin(PHONE, PASSWORD);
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

    /** Taps the row at this position of a RecyclerView list. */
    static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(position).performClick();
    }

    /**
     * The user allows what the add-device screens ask for (storage, location, camera); the normal
     * permissions of the manifest are granted at install on a device, not by Robolectric.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
    }

    /** The phone is on a 2.4 GHz Wi-Fi network (what the connect screens check first). */
    static void onWifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
    }

    /** From the home grid: the device's screen, its gear icon, its settings. */
    static Activity openSettings(AppHost host, Activity main, String deviceName) {
        tile(main, deviceName).performClick();
        Activity device = host.settle(1000);
        tap(device, R.id.title_right_iv);
        Activity settings = host.settle(1000);
        assertEquals(KolinDeviceSettingsActivity.class, settings.getClass());
        return settings;
    }

    /** The camera screen reads this text, as CaptureActivity does when it decodes a QR code. */
    static void scan(AppHost host, String text) {
        Activity capture = host.settle(500);
        assertEquals(CaptureActivity.class, capture.getClass());
        capture.setResult(Activity.RESULT_OK, new Intent().putExtra("result", text));
        capture.finish();
        host.settle(1500);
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
