package com.fenbenix.kolinsmart;

import com.fenbenix.kolinsmart.utils.ETSave;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Accounts;
import standin.aw.AwCloud;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/**
 * Starts the stand-ins of stubs/ on loopback with nothing stored and points the app's settings at
 * them: both clouds, and with startDevices the devices on the local network (their ports are the
 * app's fixed ones).
 */
public final class StandIns {
    private StandIns() {
    }

    public static void start() throws Exception {
        Accounts.clear();
        KolinCloud.reset();
        AwCloud.reset();
        KolinCloud.start();
        KolinCloud.pointAppAtMe();
        AwCloud.start();
        AwCloud.pointAppAtMe();
    }

    public static void startDevices() {
        Devices.start();
        Devices.pointAppAtDevices();
    }

    /** An AW action sent as the app sends it, in the account's session (what an earlier day of the app left); the answer. */
    public static JsonObject awAction(String phone, String action, String data) throws IOException {
        String body = "{\"action\":\"" + action + "\",\"data\":" + data + "}";
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(AwCloud.baseUrl() + "api/app/device/index.action")
                .header("token", AwCloud.loginToken(phone))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** The credentials the app's login stores (country picked: area code "+1"), as a returning user's phone holds them. */
    public static void storeLogin(String phone, String password) {
        ETSave save = ETSave.getInstance(RuntimeEnvironment.getApplication());
        save.put("country_area_code", "+1");
        save.put("xr_userPhone", phone);
        save.put("password", password);
    }

    /** Every run ends with this. */
    public static void stop() {
        Devices.stop();
        KolinCloud.stop();
        AwCloud.stop();
    }
}
