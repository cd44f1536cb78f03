/*
 * Stand-in for com.aispeech.companionapp.sdk.AppSdk (AISpeech companion-app SDK), which no registry
 * serves: the entry point that hands out the device API client (see StandInSpeaker).
 */
package com.aispeech.companionapp.sdk;

public class AppSdk {
    private static final AppSdk INSTANCE = new AppSdk();

    private final DeviceApiClient deviceApiClient = new DeviceApiClient();

    public static AppSdk get() {
        return INSTANCE;
    }

    public DeviceApiClient getDeviceApiClient() {
        return deviceApiClient;
    }
}
