/*
 * Holds one scene: its id, its name, a family group id and a list of content entries. Each entry
 * holds a control, a control name, a delay and a device name. ContentBean is a static nested
 * class, so entries can be built without a SceneItem. The content list is null until it is set.
 */
package com.fenbenix.kolinsmart.di.module.entity;

import java.util.List;

public class SceneItem {
    private int idScene;
    private String name;
    private int idFamilyGroup;
    private List<ContentBean> content;

    public int getIdScene() {
        return idScene;
    }

    public void setIdScene(int idScene) {
        this.idScene = idScene;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdFamilyGroup() {
        return idFamilyGroup;
    }

    public void setIdFamilyGroup(int idFamilyGroup) {
        this.idFamilyGroup = idFamilyGroup;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String ctr;
        private String ctrName;
        /**
         * The delay is kept as text rather than as a number, so any parsing is left to whoever
         * reads it.
         */
        private String delayTime;
        private String deviceName;

        public String getCtr() {
            return ctr;
        }

        public void setCtr(String ctr) {
            this.ctr = ctr;
        }

        public String getCtrName() {
            return ctrName;
        }

        public void setCtrName(String ctrName) {
            this.ctrName = ctrName;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
