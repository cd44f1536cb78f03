/*
 * Models a pushed device-status message read by Gson: an action name, a status code and text, and
 * a data part holding a device id plus a list of child entries. The nested types only mirror that
 * JSON shape and add nothing but toString.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AWPushDevStatus {

    @SerializedName("action")
    public String action;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("status")
    public int status;

    /**
     * Prints data as text; a null data prints as "null". DataBean's toString likewise prints a null
     * Child as "null".
     */
    @Override
    public String toString() {
        return "AWPushDevStatus{" +
                "action='" + action + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }

    public static class DataBean {

        @SerializedName("deviceId")
        public String deviceId;
        /**
         * Bound to the capitalised JSON key "Child", and the field keeps that exact casing.
         */
        @SerializedName("Child")
        public List<ChildBean> Child;

        @Override
        public String toString() {
            return "DataBean{" +
                    "deviceId='" + deviceId + '\'' +
                    ", Child=" + Child +
                    '}';
        }

        public static class ChildBean {

            @SerializedName("flag")
            public int flag;
            @SerializedName("sid")
            public String sid;
            @SerializedName("type")
            public int type;
            @SerializedName("time")
            public long time;

            /**
             * Prints only flag and sid, so type and time never appear in the printed text.
             */
            @Override
            public String toString() {
                return "ChildBean{" +
                        "flag=" + flag +
                        ", sid='" + sid + '\'' +
                        '}';
            }
        }
    }
}
