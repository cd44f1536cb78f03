package com.fenbenix.kolinsmart.di.module.entity;

import java.io.Serializable;

/**
 * An IR controller (host device) of a place. status is "ONLINE" or "OFFLINE". Serializable: it is
 * passed to AddRemoteSelectTypeActivity as an Intent extra.
 */
public class XEDeviceBean implements Serializable {

    private String deviceId;
    private String name;
    private long PlaceID;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public String getStatus() {
        return status;
    }
}
