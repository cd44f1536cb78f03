/*
 * Static wrapper around one SharedPreferences file and one ACache, shared by the whole process.
 * initShardPreferences must run first: it stores the context used by initCache and by the error
 * messages, and it opens the preferences that every typed getter and setter needs. initCache then
 * opens the object cache behind getObj and putObj.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenix.kolinsmart.R;
import com.superlog.SLog;

import java.io.Serializable;

/**
 * 类说明  SharePreference 工具类
 */
public class SPUtils {
    private static Context ctx;
    private static SharedPreferences sp;
    public final static String AIUI_ID = "aiui_id";

    /**
     * The preferences are opened only on the first call; later calls replace ctx but keep the
     * first SharedPreferences.
     */
    public static void initShardPreferences(Context context){
        ctx = context;
        if (sp == null) {
            sp = ctx.getSharedPreferences("aiwin", Context.MODE_PRIVATE);
        }

    }

    private static ACache cache;
    public static void initCache(String url) {
        // Only logs a label, made by stripping the scheme from a fixed address, removing its dots,
        // turning its slashes into underscores and appending url; the cache itself is keyed by url
        // alone.
        SLog.e("http://test.server.example:8080/".replace("http://", "").replace(".", "").replace("/", "_") + url);
        cache = ACache.get(ctx, url);
    }

    /**
     * Each getter and setter throws NullPointerException before initialisation. Writes use apply,
     * so they reach memory at once and disk later.
     */
    public static void putString(String key, String value) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        sp.edit().putString(key, value).apply();
    }


    /**
     * Missing keys read as "", false or 0, so an absent value cannot be told apart from a stored
     * default.
     */
    public static String getString(String key) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        return sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean bool) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        sp.edit().putBoolean(key, bool).apply();
    }


    public static boolean getBoolean(String key) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        return sp.getBoolean(key, false);
    }

    public static void putLong(String key, long t) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        sp.edit().putLong(key, t).apply();
    }


    public static long getLong(String key) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        return sp.getLong(key, 0);
    }


    public static void putInt(String key, int time) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        sp.edit().putInt(key, time).apply();
    }

    public static int getInt(String key) {
        if(sp == null) {
            throw new NullPointerException(ctx.getString(R.string.shared_preferences_is_null));
        }
        return sp.getInt(key, 0);
    }

    /**
     * Before initCache, getObj returns null and putObj does nothing, without any error.
     */
    public static Object getObj(String key){
        Object obj = null;
        if (cache != null) {
            obj = cache.getAsObject(key);
        }
        return obj;
    }

    public static void putObj(String key, Serializable value){
        if (cache != null) {
            cache.put(key, value);
        }
    }
}
