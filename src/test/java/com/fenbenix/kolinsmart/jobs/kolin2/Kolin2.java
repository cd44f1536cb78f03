package com.fenbenix.kolinsmart.jobs.kolin2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.Accounts;
import standin.kolin.KolinCloud;

/** Shared steps of the kolin2 job tests: a returning user (who bound devices on an earlier day) starts the app. */
final class Kolin2 {
    static final String PHONE = "5550002";
    static final String PASSWORD = "secret2";

    private Kolin2() {
    }

    /** An account that earlier bound a device of this type/model under the given name; returns it. */
    static standin.kolin.KolinDevice ownDevice(String mac, String type, String model, String name) throws Exception {
        if (Accounts.find(PHONE) == null) Accounts.create(PHONE, PASSWORD);
        standin.kolin.KolinDevice d = KolinCloud.registerDevice(mac, ("D" + mac.replace(":", "") + "XXXXXXXXX").substring(0, 10), type, model);
        JsonObject body = new JsonObject();
        body.addProperty("deviceName", name);
        body.addProperty("roomId", 0);
        body.addProperty("hashId", d.hashId);
        call("POST", "/v1/app/devices", body);
        return d;
    }

    /** A request as the app makes it, with a fresh token of the account. */
    static JsonObject call(String method, String path, JsonObject body) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String login = KolinCloud.baseUrl() + "/v1/auth/oauth/token?grant_type=password&username=(1)" + PHONE + "&password=" + PASSWORD;
        String token;
        try (Response r = client.newCall(new Request.Builder().url(login).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            token = new JsonParser().parse(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        RequestBody b = body == null ? null : RequestBody.create(MediaType.parse("application/json"), body.toString());
        Request q = new Request.Builder().url(KolinCloud.baseUrl() + path).header("Authorization", "Bearer " + token).method(method, b).build();
        try (Response r = client.newCall(q).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Stored credentials, then the launcher: settles on MainActivity (the Kolin home tab). */
    static Activity start(AppHost host) {
        if (Accounts.find(PHONE) == null) Accounts.create(PHONE, PASSWORD);
        StandIns.storeLogin(PHONE, PASSWORD);
        host.start(StartActivity.class);
        return host.settle(3000);
    }

    /** Taps the home grid tile at this position and returns the screen it opens. */
    static Activity openTile(AppHost host, Activity main, int position) {
        row(main.findViewById(R.id.rcv_dev_list), position).findViewById(R.id.item_root_view).performClick();
        return host.settle(1500);
    }

    /** The laid-out row at this position of a list on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the MainActivity tab at this index (0 home, 1 scenes, 2 user). */
    static Activity tab(AppHost host, Activity main, int index) {
        ((android.view.ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        return host.settle(1500);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
