/*
 * Holds one area as read through Gson, with its counts, status and image name, plus the devices,
 * remote controls and grouped sub-devices that belong to it.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 地区
 */
public class AWArea implements Serializable {

    /**
     * JSON key "id" maps to a long here, while AWAreaForList maps the same key to an int.
     */
    @SerializedName("id")
    public long areaId;
    @SerializedName("title")
    public String areaName;
    public int deviceCnt;
    public int securityStatus; // 布撤防状态
    public String img;//图片名 就一个图片
    public List<AWDevice> devices;
    public List<RemoteControl> remotes;
    /**
     * Each wrapper groups sub-devices under one room name and id.
     */
    public List<AWSubDevListWapper<AWSubDevices>> subResult;

    @Override
    public String toString() {
        return "AWArea{" +
                "areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", deviceCnt=" + deviceCnt +
                ", securityStatus=" + securityStatus +
                ", img='" + img + '\'' +
                ", devices=" + devices +
                ", remotes=" + remotes +
                ", subResult=" + subResult +
                '}';
    }
}
