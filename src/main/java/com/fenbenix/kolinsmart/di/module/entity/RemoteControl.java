/*
 * Describes one remote control read from JSON. Gson maps the id, model, type, title, img,
 * deviceId, placeId, placeName, key_list, uid and flag keys onto public fields through
 * SerializedName. Several getter and setter pairs use other names for those fields: getId for
 * remoteId, getTitle for remoteName, getDevice_id for deviceId. An online or offline status string
 * is derived from the flag value only when it is first needed.
 */
package com.fenbenix.kolinsmart.di.module.entity;

import android.text.TextUtils;

import com.fenbenix.kolinsmart.awbean.AWRmoteType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoteControl implements Serializable {

    @SerializedName("id")
    public int remoteId;

    @SerializedName("model")
    public int model;    //型号

    @SerializedName("type")
    public int type;    //类型

    @SerializedName("title")
    public String remoteName;

    @SerializedName("img")
    public String img;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("placeId")
    public int placeId;

    @SerializedName("placeName")
    public String placeName;

    /**
     * The key list stays as the raw string from key_list, and nothing in this class parses it.
     */
    @SerializedName("key_list")
    public String keyList;

    @SerializedName("uid")
    public int uid;

    @SerializedName("flag")
    public int subDevStatus;    //0下线,其他为上线

    private String deviceStatus; //由subDevStatus转换得到的状态字符串

    private String currentlearnKey; //当前正在学习的键位;


    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public RemoteControl() {
    }

    /**
     * Copies only the numeric type through getType() and the name. All other fields keep their
     * defaults of 0 or null.
     */
    public RemoteControl(AWRmoteType type, String remoteName) {
        this.type = type.getType();
        this.remoteName = remoteName;
    }

    public String getDeviceStatus() {
        // The status is derived once and then cached. On the first call, subDevStatus 0 stores
        // OFFLINE and any other value, for example 1, stores ONLINE. A later change to
        // subDevStatus does not change the cached string.
        if(TextUtils.isEmpty(deviceStatus)){
            deviceStatus=(subDevStatus==0?"OFFLINE":"ONLINE");
        }
        return deviceStatus;
    }

    /**
     * Passing null or an empty string makes the next getDeviceStatus call derive the value again
     * from subDevStatus.
     */
    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDevice_id() {
        return deviceId;
    }

    public void setDevice_id(String device_id) {
        this.deviceId = device_id;
    }

    public int getPlace_id() {
        return placeId;
    }

    public void setPlace_id(int place_id) {
        this.placeId = place_id;
    }

    public int getId() {
        return remoteId;
    }

    public void setId(int id) {
        this.remoteId = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return remoteName;
    }

    public void setTitle(String title) {
        this.remoteName = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getCurrentlearnKey() {
        return currentlearnKey;
    }

    public void setCurrentlearnKey(String currentlearnKey) {
        this.currentlearnKey = currentlearnKey;
    }

    @Override
    public String toString() {
        return "RemoteControl{" +
                "remoteId=" + remoteId +
                ", model=" + model +
                ", type=" + type +
                ", remoteName='" + remoteName + '\'' +
                ", img='" + img + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", placeId=" + placeId +
                ", placeName='" + placeName + '\'' +
                ", keyList='" + keyList + '\'' +
                ", uid=" + uid +
                ", subDevStatus=" + subDevStatus +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", currentlearnKey='" + currentlearnKey + '\'' +
                '}';
    }

}
