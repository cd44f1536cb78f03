package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * Body of PUT /v1/app/devices: renames a device and/or moves it to another room.
 */
public class KolinRebindDeviceReq {

    private long deviceId;
    private String deviceName;
    private long roomId;

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
