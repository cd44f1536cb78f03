/*
 * Stand-in for com.jess.arms.integration.AppManager (MVPArms), which no registry serves. The app
 * only injects it; here it remembers the Application it was made with, which ArmsUtils uses when
 * no activity is open.
 */
package com.jess.arms.integration;

import android.app.Application;

public class AppManager {
    private static volatile Application sApplication;

    public AppManager(Application application) {
        sApplication = application;
    }

    /** The Application of the last AppManager made, or null before any. */
    public static Application application() {
        return sApplication;
    }
}
