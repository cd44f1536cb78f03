/*
 * Stand-in for com.aispeech.companionapp.sdk.global.GlobalInfo (AISpeech companion-app SDK), which
 * no registry serves: process-wide current device and user, the OAuth redirect URI, and the
 * standard device type picked in the SDK's own UI (never picked here, so null).
 */
package com.aispeech.companionapp.sdk.global;

import com.aispeech.dca.bean.StandardDeviceTypeBean;

public class GlobalInfo {
    public static String redirectUri = "standin://aispeech/oauth";

    private static String currentDeviceId;
    private static String currentUserId;
    private static StandardDeviceTypeBean selectDevice;

    public static void setCurrentDeviceId(String deviceId) {
        currentDeviceId = deviceId;
    }

    public static String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public static void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static StandardDeviceTypeBean getSelectDevic() {
        return selectDevice;
    }
}
