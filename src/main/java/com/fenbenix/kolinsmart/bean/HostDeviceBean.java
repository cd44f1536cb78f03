package com.fenbenix.kolinsmart.bean;

/**
 * Data of the FindDeviceInfoV2 reply: firmware version of a host device and how many
 * sub-devices and remotes it has.
 */
public class HostDeviceBean {

    private String version;
    private int subDeviceTotal;
    private int remoteNum;

    public String getVersion() {
        return version;
    }

    public int getSubDeviceTotal() {
        return subDeviceTotal;
    }

    public int getRemoteNum() {
        return remoteNum;
    }
}
