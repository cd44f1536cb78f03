/*
 * Stand-in for com.jess.arms.utils.ArmsUtils (MVPArms), which no registry serves: start an
 * activity or show a short message from wherever the app is, on the newest open activity or,
 * when none is open, on the Application.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void startActivity(Intent intent) {
        Activity top = ActivityCollector.topActivity();
        if (top != null) {
            top.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.application().startActivity(intent);
    }

    /** Shows the text as a short Toast (MVPArms used a Snackbar, which needs a view). */
    public static void snackbarText(String text) {
        Context context = ActivityCollector.topActivity();
        if (context == null) {
            context = AppManager.application();
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
