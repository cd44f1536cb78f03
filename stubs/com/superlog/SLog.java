/*
 * Stand-in for com.superlog.SLog, a logging library that no registry serves: the calls the app
 * makes, written to android.util.Log under the tag "SLog".
 */
package com.superlog;

import android.util.Log;

public class SLog {
    private static final String TAG = "SLog";

    private static String text(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, text(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, text(msg, args));
    }

    public static void e(Throwable error, String msg, Object... args) {
        Log.e(TAG, text(msg, args), error);
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, text(msg, args));
    }

    public static void w(String msg, Object... args) {
        Log.w(TAG, text(msg, args));
    }
}
