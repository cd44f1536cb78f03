package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap;

/**
 * The module that took the network settings, as it reported itself. The MAC is 12 hex digits
 * without separators.
 */
public class LinkedModule {
    private final String id;
    private final String mac;
    private final String ip;

    public LinkedModule(String id, String mac, String ip) {
        this.id = id;
        this.mac = mac;
        this.ip = ip;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
