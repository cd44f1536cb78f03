package com.fenbenix.kolinsmart.jobs.aw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.RegisterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.BandRoomActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/** The AW session as the app opens it (RegisterActivity's auto-login) and the steps the AW job tests share. */
public final class AwSession {
    public static final String PHONE = "13800000001";
    static final String PASSWORD = "secret1";

    private AwSession() {
    }

    public static Activity open(AppHost host) {
        return open(host, PHONE, PASSWORD);
    }

    /** A new user registers the phone on RegisterActivity (the code from the SMS) and its auto-login opens MainActivity with the AW tabs. */
    public static Activity open(AppHost host, String phone, String password) {
        Activity reg = host.start(RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.et_register_phone_number)).setText(phone);
        click(host, reg.findViewById(R.id.tv_identity_code_btn), 1500);
        ((EditText) reg.findViewById(R.id.et_register_code)).setText(Accounts.lastCode(phone));
        ((EditText) reg.findViewById(R.id.et_register_psw)).setText(password);
        ((EditText) reg.findViewById(R.id.et_register_confirm_psw)).setText(password);
        click(host, reg.findViewById(R.id.tv_register_btn), 1500);
        return click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv_experience), 3000);
    }

    /**
     * The wired host (the device stand-ins run) added from the home's add-device list: found on the
     * LAN, named and put in the room, which the user made on the Kolin rooms screen of another phone
     * (the AW tabs have no rooms screen). Returns its id; the app is back on MainActivity, its reloads done.
     */
    public static String addHost(AppHost host, Activity main, String phone, String room, String title) {
        KolinCloud.newRoom(phone, room, null);
        Activity add = click(host, main.findViewById(R.id.btn_add_dev), 1000);
        Activity guide = click(host, row(add, add.getString(R.string.kolin_host)), 1000);
        click(host, guide.findViewById(R.id.iv_line_connect), 1000).findViewById(R.id.connect_device_next).performClick();
        Activity band = host.settleUntil(() -> host.top() instanceof BandRoomActivity, 20000);
        host.settleUntil(() -> ReflectionHelpers.getField(band, "areas") != null, 10000);
        click(host, band.findViewById(R.id.connect_device_drop), 300);
        ListView rooms = (ListView) ((PopupWindow) ReflectionHelpers.getField(band, "roomPopupWindow")).getContentView();
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            if (room.equals(rooms.getAdapter().getItem(i))) rooms.performItemClick(null, i, i);
        }
        host.settle(300);
        ((EditText) band.findViewById(R.id.device_name_et)).setText(title);
        band.findViewById(R.id.commit_btn).performClick();
        host.settleUntil(() -> host.top() instanceof MainActivity, 10000);
        // the screens' reloads on coming back end before the test changes the world outside the phone
        host.settle(300);
        return Devices.host().getId();
    }

    /** An IR controller in the account's first room with a remote of the type, added through the AW API as the app adds one. */
    static void remote(String title, int type) throws java.io.IOException {
        String id = "i" + Long.toHexString(System.nanoTime() & 0xffffffL);
        AwCloud.registerDevice(id, 1);
        int place = AwCloud.snapshot(PHONE).getAsJsonArray("places").get(0).getAsJsonObject().get("id").getAsInt();
        AwCloud.bindDevice(PHONE, id, place, "IR");
        StandIns.awAction(PHONE, "AddRemoteControl", "{\"Item\":{\"device_id\":\"" + id + "\",\"place_id\":" + place
                + ",\"type\":" + type + ",\"title\":\"" + title + "\"}}");
    }

    /** The phone is on Wi-Fi with the app's permissions granted (what the connect screens check first). */
    public static void onWifi() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    /** A view of the shown fragment of the type (tabs share ids). */
    static View inFragment(Activity main, Class<?> type, int id) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The shown view whose text is the given one, or null. */
    static TextView byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    /** Opens the tab at the index of MainActivity's tab bar. */
    static Activity tab(AppHost host, Activity main, int index) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        return host.settle(1500);
    }

    /** The list row that shows the text (scrolling the lists to it): its nearest part that takes taps. */
    static View row(Activity activity, String text) {
        View view = byText(activity, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(activity.getWindow().getDecorView(), lists);
        for (int l = 0; view == null && l < lists.size(); l++) {
            for (int i = 0; view == null && i < lists.get(l).getAdapter().getItemCount(); i++) {
                lists.get(l).scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                view = byText(activity, text);
            }
        }
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String addHost(AppHost host, Activity main, String room, String title) {
        return addHost(host, main, PHONE, room, title);
    }

    static Activity click(AppHost host, View view, long ms) {
        view.performClick();
        return host.settle(ms);
    }
}
