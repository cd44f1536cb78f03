/*
 * Mutable scene record; only id and title can be read back, while the other fields are only set
 * for sending.
 */
package com.fenbenix.kolinsmart.bean;

import java.util.List;

/**
 * A scene as the app keeps it in its scene list and sends it in AddBatScene / UpdateBatScene.
 */
public class SceneBean {

    private int id;
    private String title;
    private String icon;
    private int flag;
    /**
     * Serialized as {"time":..,"day":[..]}, as ScheduledTaskBean describes.
     */
    private ScheduledTaskBean scheduledTask;
    private List<String> cmdType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setScheduledTask(ScheduledTaskBean scheduledTask) {
        this.scheduledTask = scheduledTask;
    }

    /**
     * Stores the given list itself, so later edits to it change the scene.
     */
    public void setCmdType(List<String> cmdType) {
        this.cmdType = cmdType;
    }
}
