/*
 * Pairs an icon key with a selection flag so a list of icon choices can mark which one is picked;
 * the flag starts false and is independent of the key.
 */
package com.fenbenix.kolinsmart.bean;

public class SceneIconBean {
    String iconKey;

    public SceneIconBean() {
    }

    public SceneIconBean(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
