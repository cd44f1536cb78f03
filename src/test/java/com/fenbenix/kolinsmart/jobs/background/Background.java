package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.Accounts;
import standin.kolin.KolinCloud;
import standin.kolin.KolinDevice;

/** Steps the background job tests share. */
final class Background {
    static final String PHONE = "5550009";
    static final String PASSWORD = "secret9";

    private Background() {
    }

    static ETSave save() {
        return ETSave.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A returning user: stored credentials, the start screen, the Kolin home tabs with the IoT link. */
    static Activity kolinHome(AppHost host) {
        if (Accounts.find(PHONE) == null) Accounts.create(PHONE, PASSWORD);
        StandIns.storeLogin(PHONE, PASSWORD);
        host.start(StartActivity.class);
        Activity main = host.settle(3000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** The AW session as the app opens it (registration and its auto-login) and the AW tabs. */
    static Activity awHome(AppHost host) {
        return AwSession.open(host);
    }

    /** Idles until the condition holds or the time is up; returns the condition. */
    static boolean await(AppHost host, java.util.function.BooleanSupplier condition, long millis) {
        host.settleUntil(condition, millis);
        return condition.getAsBoolean();
    }

    /** A device the account bound on an earlier day (as the add-device flow leaves it). */
    static KolinDevice ownDevice(String mac, String type, String name) throws Exception {
        if (Accounts.find(PHONE) == null) Accounts.create(PHONE, PASSWORD);
        KolinDevice d = KolinCloud.registerDevice(mac, ("D" + mac.replace(":", "") + "XXXXXXXXX").substring(0, 10), type);
        OkHttpClient client = new OkHttpClient();
        String login = KolinCloud.baseUrl() + "/v1/auth/oauth/token?grant_type=password&username=(1)" + PHONE + "&password=" + PASSWORD;
        String token;
        try (Response r = client.newCall(new Request.Builder().url(login).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            token = new JsonParser().parse(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        JsonObject body = new JsonObject();
        body.addProperty("deviceName", name);
        body.addProperty("roomId", 0);
        body.addProperty("hashId", d.hashId);
        Request bind = new Request.Builder().url(KolinCloud.baseUrl() + "/v1/app/devices").header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        client.newCall(bind).execute().close();
        return d;
    }
}
