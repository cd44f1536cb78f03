/*
 * Stand-in for com.jess.arms.utils.PermissionUtil (MVPArms), which no registry serves: asks for
 * the permissions not yet granted and reports success, denial, or denial with "never ask again".
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, final RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        final String[] asked = needRequest.toArray(new String[0]);
        rxPermissions.request(asked).subscribe(granted -> {
            if (granted) {
                requestPermission.onRequestPermissionSuccess();
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : asked) {
                if (!rxPermissions.isGranted(permission)) {
                    denied.add(permission);
                }
            }
            // Right after a denial the platform offers a rationale unless "never ask again" was
            // chosen, so a permission without one can no longer be asked for.
            Activity activity = ActivityCollector.topActivity();
            List<String> neverAskAgain = new ArrayList<>();
            if (activity != null) {
                for (String permission : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        neverAskAgain.add(permission);
                    }
                }
            }
            if (!neverAskAgain.isEmpty()) {
                requestPermission.onRequestPermissionFailureWithAskNeverAgain(neverAskAgain);
            } else {
                requestPermission.onRequestPermissionFailure(denied);
            }
        }, throwable -> errorHandler.handleError(throwable));
    }
}
