/*
 * Stores Serializable objects as files under a named folder in the app cache dir, one file per
 * key. get hands out one shared instance per folder, and put and getAsObject write and read a
 * key's file with Java serialization. Read and write errors are printed and swallowed: put then
 * leaves the file as it was, and getAsObject returns null.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象缓存：每个对象序列化成缓存目录下 cacheName 目录里的一个文件，文件名由键得来。
 */
public class ACache {
    /**
     * Keyed by the folder's absolute path, so calls with the same cacheName share one instance;
     * the static synchronized get guards this map.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx, String cacheName) {
        File dir = new File(ctx.getCacheDir(), cacheName);
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void put(String key, Serializable value) {
        // Writing replaces any earlier value stored under the key.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有该键或读取失败时返回 null
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal key.hashCode(), so "a" maps to the file "97"; a null key
        // throws NullPointerException here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
