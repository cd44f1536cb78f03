package com.fenbenix.kolinsmart.apmatchnet.bean;

/**
 * A packet from the device during SoftAP matching, as DataAnalysisImpl parses it: its command
 * code, the device id, and the device type and firmware version (configuration picks the packet
 * layout from these).
 */
public class DeviceMatchBean {

    public int cmd;
    public String id;
    public int type;
    public int version;

    @Override
    public String toString() {
        return "DeviceMatchBean{" +
                "cmd=" + cmd +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", version=" + version +
                '}';
    }
}
