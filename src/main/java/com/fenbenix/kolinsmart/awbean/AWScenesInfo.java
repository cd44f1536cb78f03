/*
 * Holds a scene's full detail as bound from JSON: its id, name, flag and image, an optional
 * schedule, and the list of items it runs. ScheduledTaskBean and ItemsBean mirror the nested JSON
 * objects, and every type here only stores its fields and prints them.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 场景包含的集合
 */

public class AWScenesInfo implements Serializable {

    @SerializedName("sid")
    public int sid;
    @SerializedName("scene_name")
    public String sceneName;
    @SerializedName("flag")
    public int flag;
    @SerializedName("img")
    public String img;//图片
    /**
     * Gson leaves this field null when the key is absent, so a scene without a schedule has no
     * ScheduledTaskBean.
     */
    @SerializedName("scheduledTask")
    public ScheduledTaskBean scheduledTask;
    @SerializedName("items")
    public List<ItemsBean> items;

    @Override
    public String toString() {
        return "AWScenesInfo{" +
                "sid=" + sid +
                ", sceneName='" + sceneName + '\'' +
                ", flag=" + flag +
                ", img='" + img + '\'' +
                ", scheduledTask=" + scheduledTask +
                ", items=" + items +
                '}';
    }

    public static class ScheduledTaskBean {

        @SerializedName("time")
        public String time;
        /**
         * Days arrive as a list here, unlike the single taskDay string in AWScenes.
         */
        @SerializedName("day")
        public List<String> day;

        @Override
        public String toString() {
            return "ScheduledTaskBean{" +
                    "time='" + time + '\'' +
                    ", day=" + day +
                    '}';
        }
    }

    /**
     * One item of the scene, tied to a place by placeId and placeName and carrying a delay, status
     * values and a command code.
     */
    public static class ItemsBean {

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("delay")
        public int delay;
        @SerializedName("status")
        public int status;
        @SerializedName("status_sub")
        public int statusSub;
        @SerializedName("place_id")
        public int placeId;
        @SerializedName("place_name")
        public String placeName;
        @SerializedName("serial_id")
        public int serialId;
        @SerializedName("type")
        public int type;
        @SerializedName("rc_id")
        public int rcId;
        @SerializedName("cmd_code")
        public String cmdCode;

        /**
         * Prints the fields in a different order from their declaration, with type and rcId placed
         * after cmdCode.
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", delay=" + delay +
                    ", placeId=" + placeId +
                    ", serialId=" + serialId +
                    ", cmdCode='" + cmdCode + '\'' +
                    ", type=" + type +
                    ", rcId=" + rcId +
                    ", placeName='" + placeName + '\'' +
                    ", status=" + status +
                    ", statusSub=" + statusSub +
                    '}';
        }
    }
}
