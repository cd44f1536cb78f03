/*
 * Keeps the update package location in shared static fields, copies a picked image Uri into a
 * local file, and deletes files or folder trees recursively. createFile must run before updateFile
 * is read, and isCreateFileSucess tells whether that call ended without an IOException.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.fenbenix.kolinsmart.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：新版本安装包的文件、Uri 转文件、删除目录
 */
public class FileUtil {
    /* 新版本安装包的保存位置，createFile 之后有效 */
    public static File updateFile;
    /**
     * Set by createFile: it is false when creating the folder or the file threw an IOException.
     */
    public static boolean isCreateFileSucess;

    /**
     * 在应用的外部文件目录（没有时用内部文件目录）下建 update/<appName>.apk
     */
    public static void createFile(String appName) {
        Context context = AppContext.getContext();
        // getExternalFilesDir returns null when shared storage is unavailable, which is why
        // internal storage is the fallback.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "update");
        updateFile = new File(dir, appName + ".apk");
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!updateFile.exists()) {
                // An existing package file is kept as it is, not emptied.
                updateFile.createNewFile();
            }
            isCreateFileSucess = true;
        } catch (IOException e) {
            e.printStackTrace();
            isCreateFileSucess = false;
        }
    }

    /**
     * file:// 直接取路径；content:// 的内容复制到缓存目录下的文件
     */
    public static File uriToFile(Uri uri, Context context) {
        // A file Uri's path is used directly, with no copy. Every other scheme is read through the
        // ContentResolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond timestamp gives each copy a new name. The .jpg suffix is fixed whatever
        // the content is.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A failed copy deletes the partial file and returns null, so callers must check for
            // null.
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * 删除文件或整个目录
     */
    public static void delFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles can return null on an I/O error, and then only the folder itself is tried.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFile(child);
                }
            }
        }
        // Children are removed first because a non-empty folder cannot be deleted. A failed delete
        // is ignored.
        file.delete();
    }
}
