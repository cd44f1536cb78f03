/*
 * Holds one area: an id, an image key, a title, a focus flag, the lists of devices and remote
 * controls in it, and a separate device count. Getters and setters read and write the fields
 * directly. Both lists start empty, but a setter can replace either one with any list, including
 * null.
 */
package com.fenbenix.kolinsmart.di.module.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Serializable {
    private long id;
    private String img;
    private String title;

    private boolean focused = false;
    private List<XEDeviceBean> Device = new ArrayList<>();
    List<RemoteControl> RemoteControl = new ArrayList<>();
    /**
     * The count is stored as given and is not computed from the size of the Device list, so the
     * two can differ.
     */
    private int deviceCnt;

    public List<XEDeviceBean> getDevice() {
        return Device;
    }

    public void setDevice(List<XEDeviceBean> device) {
        Device = device;
    }

    public String getImg() {
        // A null image falls back to the key WORKSHOP, while an empty string is returned
        // unchanged.
        if (img == null)
            return "WORKSHOP";

        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<RemoteControl> getRemoteControl() {
        return RemoteControl;
    }

    public void setRemoteControl(List<RemoteControl> remoteControl) {
        RemoteControl = remoteControl;
    }

    public int getDeviceCnt() {
        return deviceCnt;
    }

    public void setDeviceCnt(int deviceCnt) {
        this.deviceCnt = deviceCnt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The area name is kept in the title field, which is the name toString prints.
     */
    public String getAreaName() {
        return title;
    }

    public void setAreaName(String areaName) {
        this.title = areaName;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public String toString() {
        return "AreaBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
