/*
 * Holds the summary fields of one area for list display: id, title, image name and device count,
 * each bound to its JSON key by @SerializedName.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地区列表
 */

public class AWAreaForList implements Serializable {

    /**
     * An int here, unlike the long areaId in AWArea.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String areaName;
    @SerializedName("img")
    public String img;
    @SerializedName("deviceCnt")
    public int deviceCnt;

    @Override
    public String toString() {
        return "AWAreaForList{" +
                "id=" + id +
                ", areaName='" + areaName + '\'' +
                ", img='" + img + '\'' +
                ", deviceCnt=" + deviceCnt +
                '}';
    }
}
