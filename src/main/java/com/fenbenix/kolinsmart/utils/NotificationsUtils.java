/*
 * Reports whether the user allows this app to post notifications, using the support library's
 * compatibility check.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 本应用的通知是否被用户打开
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
