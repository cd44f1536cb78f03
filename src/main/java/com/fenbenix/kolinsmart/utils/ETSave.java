/*
 * Wraps one private SharedPreferences file as a lazily created, process-wide singleton for string
 * and boolean settings, and builds the bearer header from the stored "auth" value.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenix.kolinsmart.app.AppContext;

/**
 * 键值存储（SharedPreferences "et_save"）。没有的字符串键读出 ""，没有的布尔键读出默认值。
 */
public class ETSave {
    private static ETSave instance;
    private SharedPreferences sp;

    private ETSave(Context context) {
        // The application context is used, so the singleton keeps no reference to the caller's
        // activity.
        sp = context.getApplicationContext().getSharedPreferences("et_save", Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes the first creation happen once across threads, and later calls ignore the
     * context they pass.
     */
    public static synchronized ETSave getInstance(Context context) {
        if (instance == null) {
            instance = new ETSave(context);
        }
        return instance;
    }

    public String get(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, and the new value is readable from memory at
        // once.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Kolin 接口的 Authorization 头：与 KolinApi 一样是 "Bearer " + 登录得到的 "auth"
     */
    public static String getToken() {
        // Goes through the singleton with the application context, so it works before any screen
        // has called getInstance.
        return "Bearer " + getInstance(AppContext.getContext()).get("auth");
    }
}
