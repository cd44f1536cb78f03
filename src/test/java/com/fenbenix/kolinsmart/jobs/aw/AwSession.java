package com.fenbenix.kolinsmart.jobs.aw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.ETSave;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.AW_SESSION, true);
        host.start(intent);
        return host.settle(2000);
    }

    static Activity click(AppHost host, View view, long ms) {
        view.performClick();
        return host.settle(ms);
    }
}
