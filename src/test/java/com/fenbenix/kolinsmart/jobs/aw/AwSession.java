package com.fenbenix.kolinsmart.jobs.aw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import standin.Accounts;
import standin.aw.AwCloud;

/** The AW session as the AW login leaves it: a stored token and MainActivity with the AW tabs. */
final class AwSession {
    static final String PHONE = "13800000001";

    private AwSession() {
    }

    static Activity open(AppHost host) {
        Accounts.create(PHONE, "secret1");
        ETSave save = ETSave.getInstance(RuntimeEnvironment.getApplication());
        save.put("xr_userPhone", PHONE);
        save.put("password", "secret1");
        save.put("token", AwCloud.loginToken(PHONE));
        save.putBoolean("isLogin", true);
        SPUtils.putString("username", PHONE);
        SPUtils.initCache(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.AW_SESSION, true);
        host.start(intent);
        return host.settle(2000);
    }

    /** A bound host with its stand-in id, in the account's room "Living room". */
    static String host(String title) {
        String id = "h" + Long.toHexString(System.nanoTime() & 0xffffffL);
        AwCloud.registerDevice(id, AwCloud.TYPE_HOST);
        AwCloud.bindDevice(PHONE, id, AwCloud.addPlace(PHONE, "Living room", "0"), title);
        return id;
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
    static void onWifi() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    /**
     * The Kolin bearer token a Kolin login stores ("auth"): BandRoomActivity, the last step of every AW
     * add-device path, names the device and picks its room through the Kolin API, which the AW login
     * alone does not open; the Kolin home gets the room "Study".
     */
    static void kolinAuth() throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(standin.kolin.KolinCloud.baseUrl()
                + "/v1/auth/oauth/token?grant_type=password&username=" + PHONE + "&password=secret1")
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String token = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("access_token").getAsString();
            ETSave.getInstance(RuntimeEnvironment.getApplication()).put("auth", token);
            okhttp3.Request room = new okhttp3.Request.Builder().url(standin.kolin.KolinCloud.baseUrl() + "/v1/app/rooms")
                    .header("Authorization", "Bearer " + token)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"name\":\"Study\"}")).build();
            new okhttp3.OkHttpClient().newCall(room).execute().close();
        }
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

    static Activity click(AppHost host, View view, long ms) {
        view.performClick();
        return host.settle(ms);
    }
}
