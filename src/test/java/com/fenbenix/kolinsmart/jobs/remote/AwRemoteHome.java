package com.fenbenix.kolinsmart.jobs.remote;

import android.app.Activity;
import android.content.Intent;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Accounts;
import standin.aw.AwCloud;

/** An AW account with a room and an online IR controller, set up as the app's own AW calls would leave it. */
final class AwRemoteHome {
    static final String PHONE = "5550101";
    static final String IR = "IR0001";
    final String token;
    final int placeId;

    AwRemoteHome() {
        Accounts.create(PHONE, "secret1");
        token = AwCloud.loginToken(PHONE);
        placeId = call("AddPlaceV2", "{\"title\":\"Living\",\"img\":\"\"}").getAsJsonObject("data").get("id").getAsInt();
        AwCloud.registerDevice(IR, 1);
        AwCloud.bindDevice(PHONE, IR, placeId, "IR controller");
    }

    /** Adds a remote of the code library (type, model) to the room; returns its id. */
    int addRemote(int type, int model, String title) {
        String item = "{\"device_id\":\"" + IR + "\",\"place_id\":" + placeId + ",\"type\":" + type + ",\"model\":" + model
                + ",\"title\":\"" + title + "\",\"img\":\"\",\"key_list\":[]}";
        return call("AddRemoteControl", "{\"Item\":" + item + "}").getAsJsonObject("data").get("id").getAsInt();
    }

    /** Opens the AW tabs as the AW login leaves them (RegisterActivity: ETSave "token", MainActivity.AW_SESSION). */
    Activity open(AppHost host) {
        ETSave.getInstance(RuntimeEnvironment.getApplication()).put("token", token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.AW_SESSION, true));
        return host.settle(3000);
    }

    JsonObject call(String action, String data) {
        String body = "{\"action\":\"" + action + "\",\"data\":" + data + "}";
        try {
            okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                    .url(AwCloud.baseUrl() + "api/app/device/index.action").header("token", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
