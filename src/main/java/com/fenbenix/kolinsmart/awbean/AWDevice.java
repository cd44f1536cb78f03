/*
 * Holds one device as bound from JSON, with the image value kept private behind a getter and
 * setter.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AWDevice implements Serializable {
    @SerializedName("pid")
    public int pid;
    @SerializedName("deviceName")
    public String deviceName;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("uid")
    public int uid;
    @SerializedName("deviceStatus")
    public String deviceStatus;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;

    private int img;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Prints pid under the label "placeId" and leaves img out.
     */
    @Override
    public String toString() {
        return "AWDevice{" +
                "placeId=" + pid +
                ", deviceName='" + deviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", uid=" + uid +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
