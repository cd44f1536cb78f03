/*
 * Stand-in for com.jess.arms.utils.ActivityCollector (the app's MVPArms build), which no registry
 * serves: the open activities, oldest first. BaseActivity pushes itself in onCreate and pops
 * itself in onDestroy; a few other activities do the same by hand.
 */
package com.jess.arms.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCollector {
    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void pushActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static synchronized void popActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /** The newest open activity, or null when none is open. */
    public static synchronized Activity topActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /** Finishes every open activity of exactly this class. */
    public static synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls) {
                sActivities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open activity except those of exactly this class. */
    public static synchronized void finishExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() != cls) {
                sActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public static synchronized void finishAllActivity() {
        List<Activity> all = new ArrayList<>(sActivities);
        sActivities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /** Closes every open activity; the process keeps running (the caller opens LoginActivity next). */
    public static void appExit() {
        finishAllActivity();
    }
}
