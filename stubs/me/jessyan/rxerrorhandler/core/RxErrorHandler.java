/*
 * Stand-in for me.jessyan.rxerrorhandler.core.RxErrorHandler (RxErrorHandler), which no registry
 * serves. The app only injects it and passes it to PermissionUtil, which hands it the errors of a
 * permission request; it logs them.
 */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.w(TAG, "unhandled error", throwable);
    }
}
