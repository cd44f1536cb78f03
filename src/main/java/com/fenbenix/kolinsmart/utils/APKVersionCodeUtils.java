/*
 * Reads this app's version code and version name from the PackageManager.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装包的版本号和版本名
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 is returned if the app's own package info cannot be found.
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string is returned if the app's own package info cannot be found.
            return "";
        }
    }
}
