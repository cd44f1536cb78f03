/*
 * Groups a list of items of type T under one room, identified by its name and id, along with a
 * type code.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AWSubDevListWapper<T> implements Serializable {

    public int type;
    @SerializedName("placeName")
    public String roomName;//房间名
    @SerializedName("placeId")
    public int placeId;//房间id
    public List<T> subList;

    @Override
    public String toString() {
        return "AWSubDevListWapper{" +
                "type=" + type +
                ", roomName='" + roomName + '\'' +
                ", placeId=" + placeId +
                ", subList=" + subList +
                '}';
    }
}
