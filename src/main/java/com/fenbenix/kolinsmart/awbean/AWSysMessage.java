/*
 * Holds a page of system messages as bound from JSON, grouped into records by date, with each
 * record holding the message contents for that date. RecordsBean and ContentBean mirror the nested
 * JSON and only store and print their fields.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.bean.Page;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AWSysMessage {

    @SerializedName("page")
    public Page page;
    @SerializedName("records")
    public List<RecordsBean> records;

    @Override
    public String toString() {
        return "AWSysMessage{" +
                "page=" + page +
                ", records=" + records +
                '}';
    }

    public static class RecordsBean {

        @SerializedName("date")
        public String date;
        /**
         * Each group keeps its own date string, and each ContentBean also carries a date of its
         * own.
         */
        @SerializedName("content")
        public List<ContentBean> content;

        @Override
        public String toString() {
            return "RecordsBean{" +
                    "date='" + date + '\'' +
                    ", content=" + content +
                    '}';
        }

        public static class ContentBean {

            @SerializedName("id")
            public int id;
            @SerializedName("title")
            public String title;
            @SerializedName("img")
            public String img;
            /**
             * A String here, not an int like the type fields in the other beans.
             */
            @SerializedName("type")
            public String type;
            @SerializedName("memo")
            public String memo;
            @SerializedName("uid")
            public int uid;
            /**
             * Gson parses this into a Date using its configured date format, and toString prints
             * it through Date.toString inside quotes.
             */
            @SerializedName("crtTime")
            public Date crtTime;
            @SerializedName("date")
            public String date;

            @Override
            public String toString() {
                return "ContentBean{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", img='" + img + '\'' +
                        ", type='" + type + '\'' +
                        ", memo='" + memo + '\'' +
                        ", uid=" + uid +
                        ", crtTime='" + crtTime + '\'' +
                        ", date='" + date + '\'' +
                        '}';
            }
        }
    }
}
