/*
 * Holds one scene summary as bound from JSON, including its schedule day and time as plain strings
 * and its command counts.
 */
package com.fenbenix.kolinsmart.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 场景
 */

public class AWScenes implements Serializable {
    @SerializedName("sid")
    public int sid;
    @SerializedName("flag")
    public int flag;
    @SerializedName("scene_name")
    public String sceneName;
    /**
     * A single String here, while AWScenesInfo reads the schedule days as a list of strings.
     */
    @SerializedName("task_day")
    public String taskDay;
    @SerializedName("task_time")
    public String taskTime;
    @SerializedName("home_view")
    public int homeView;//是否显示在主页
    @SerializedName("img")
    public String img;

    @SerializedName("cmd_count")
    public int cmdCount;

    /**
     * The JSON key "online_cmdCount" mixes snake and camel case, and it must match exactly for
     * Gson to fill the field.
     */
    @SerializedName("online_cmdCount")
    public int onlineCmdCount;

    @Override
    public String toString() {
        return "AWScenes{" +
                "sid=" + sid +
                ", flag=" + flag +
                ", sceneName='" + sceneName + '\'' +
                ", taskDay='" + taskDay + '\'' +
                ", taskTime='" + taskTime + '\'' +
                ", homeView=" + homeView +
                ", img='" + img + '\'' +
                ", cmdCount=" + cmdCount +
                ", onlineCmdCount=" + onlineCmdCount +
                '}';
    }
}
