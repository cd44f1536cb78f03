package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

import java.io.Serializable;

/**
 * A device bound to the account (GET /v1/app/devices...). type is e.g. "COFFEE_MACHINE" or
 * "SWITCH", model e.g. "KEX-AASTS1", onlineStatus "ON_LINE" when it is online. hashId is the id the
 * device uses on the IoT link. Serializable: passed between screens as an Intent extra.
 */
public class KolinDevicesRsp implements Serializable {

    private long id;
    private String hashId;
    private String name;
    private String type;
    private String model;
    private String mac;
    private String sn;
    private String pn;
    private String version;
    private String bindType;
    private String onlineStatus;
    private long roomId;
    private String roomName;

    public long getId() {
        return id;
    }

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public String getPn() {
        return pn;
    }

    public String getVersion() {
        return version;
    }

    public String getBindType() {
        return bindType;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
