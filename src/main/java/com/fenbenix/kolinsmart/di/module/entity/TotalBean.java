package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the GetDeviceStatus reply. deviceStatus is "ONLINE" or "OFFLINE"; pid is the place the
 * device is bound to, empty while it is not bound.
 */
public class TotalBean {

    private String deviceStatus;
    private String pid;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getPid() {
        return pid;
    }
}
