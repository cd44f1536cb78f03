/*
 * A mutable holder for one sub-device's cached state and its timestamp, keyed by sid, which
 * DeviceStateCache reads and edits directly.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate;

public class DeviceStateCacheBean {

    public long timestamp;
    public String sid;
    public int state;

    public DeviceStateCacheBean(){}

    public DeviceStateCacheBean(String scid, int gv, long timestamp) {
        this.sid = scid;
        this.state = gv;
        this.timestamp = timestamp;
    }
}
