package com.fenbenix.kolinsmart.bean;

import java.util.List;
import java.util.Locale;

/**
 * When a scene, timer or security schedule runs: time "HH:mm" (the server may answer
 * "HH:mm:ss") and the week days, "0" (Sunday) to "6". Sent and read as
 * {"time":"07:30","day":["1","2"]}, the same shape SceneDetailBean and AWScenesInfo read into
 * their nested ScheduledTaskBean. Hour and minute are taken from time.
 */
public class ScheduledTaskBean {

    private String time;
    private List<String> day;

    public ScheduledTaskBean() {
    }

    public ScheduledTaskBean(String time, List<String> day) {
        this.time = time;
        this.day = day;
    }

    public ScheduledTaskBean(int hour, int minute, List<String> day) {
        this.time = String.format(Locale.US, "%02d:%02d", hour, minute);
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getDay() {
        return day;
    }

    /**
     * 0 while no time is set.
     */
    public int getHour() {
        return timePart(0);
    }

    /**
     * 0 while no time is set.
     */
    public int getMinute() {
        return timePart(1);
    }

    private int timePart(int index) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        String[] parts = time.split(":");
        return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
    }
}
