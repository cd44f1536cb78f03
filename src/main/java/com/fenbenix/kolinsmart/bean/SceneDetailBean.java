/*
 * Gson maps a scene-detail response onto these nested classes: an outer envelope with code, status
 * and msg, and a data block that describes one scene. That block holds an optional schedule of
 * time and days and the ordered list of step items. Each JSON key comes from @SerializedName, so
 * Java names can differ from keys, as scene_name becomes sceneName.
 */
package com.fenbenix.kolinsmart.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneDetailBean {

    @SerializedName("code")
    public String code;
    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("sid")
        public int sid;
        @SerializedName("scene_name")
        public String sceneName;
        @SerializedName("img")
        public String img;
        @SerializedName("flag")
        public int flag;
        /**
         * Stays null when the response has no scheduledTask key, because Gson leaves absent keys
         * at their field defaults.
         */
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask;
        @SerializedName("items")
        public List<ItemsBean> items;

        public static class ScheduledTaskBean {

            @SerializedName("time")
            public String time;
            @SerializedName("day")
            public List<String> day;
        }

        public static class ItemsBean {

            @SerializedName("serial_id")
            public int serialId;
            @SerializedName("delay")
            public float delay;
            @SerializedName("id")
            public int id;
            @SerializedName("title")
            public String title;
            @SerializedName("status")
            public int status;
            @SerializedName("status_sub")
            public int statusSub;
            /**
             * place_id and id are int here, while SceneCtrlBean keeps PlaceID and id as long.
             */
            @SerializedName("place_id")
            public int placeId;
            @SerializedName("place_name")
            public String placeName;
            @SerializedName("type")
            public int type;
            @SerializedName("rc_id")
            public int rcId;
            @SerializedName("cmd_code")
            public String cmdCode;
        }
    }
}
