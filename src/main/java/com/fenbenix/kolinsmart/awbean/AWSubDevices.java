/*
 * Holds one sub-device as bound from JSON, including its name, type, status flag, place, ids and
 * timestamps. An instance can also be built directly from a name, status and type, or cloned.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AWSubDevices implements Serializable, Cloneable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String subDevName;
    @SerializedName("uid")
    public int uid;
    /**
     * Holds the integer code of an AWSubDevType; the constructor that takes the enum stores
     * getType(), for example 4 for AW_CURTAINS.
     */
    @SerializedName("type")
    public int subDevType;
    @SerializedName("flag")
    public int subDevStatus;
    @SerializedName("placeId")
    public int placeId;
    @SerializedName("sid")
    public String sid;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("indexNo")
    public int indexNo;
    @SerializedName("keyCnt")
    public int keyCnt;
    @SerializedName("fsid")
    public String fsid;

    @SerializedName("custom")
    public String custom;
    @SerializedName("crtTime")
    public String crtTime;

    @SerializedName("lastTime")
    public Date lastTime;

    /**
     * Leaves lastTime out of the printed text.
     */
    @Override
    public String toString() {
        return "AWSubDevices{" +
                "id=" + id +
                ", subDevName='" + subDevName + '\'' +
                ", uid=" + uid +
                ", subDevType=" + subDevType +
                ", subDevStatus=" + subDevStatus +
                ", placeId=" + placeId +
                ", sid='" + sid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", indexNo=" + indexNo +
                ", keyCnt=" + keyCnt +
                ", fsid='" + fsid + '\'' +
                ", custom='" + custom + '\'' +
                ", crtTime='" + crtTime + '\'' +
                '}';
    }

    /**
     * Gson uses a no-argument constructor when one exists, so objects read from JSON start here
     * with all fields at their defaults.
     */
    public AWSubDevices() {
        super();
    }

    /**
     * Object.clone copies fields one by one, so the clone shares the same Strings and the same
     * mutable lastTime Date as the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AWSubDevices(String subDevName, int subDevStatus, int subDevType) {
        this.subDevName = subDevName;
        this.subDevStatus = subDevStatus;
        this.subDevType = subDevType;
    }

    /**
     * Throws a NullPointerException when subDevType is null, because getType is called on it.
     */
    public AWSubDevices(String subDevName, int subDevStatus, AWSubDevType subDevType) {
        this.subDevName = subDevName;
        this.subDevStatus = subDevStatus;
        this.subDevType = subDevType.getType();
    }
}
