package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of GET /v1/app/devices/config?mac=: the device found by its MAC address. onlineStatus is
 * "ON_LINE" once it has reached the cloud.
 */
public class KolinDeviceInfoByMacRsp {

    private String hashId;
    private String onlineStatus;

    public String getHashId() {
        return hashId;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }
}
