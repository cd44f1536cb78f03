package com.fenbenix.kolinsmart.bean;

/**
 * Data of the AddBatScene request: {"Item":{scene}}.
 * The item sits under "Item", as in the AW server's other V1 actions (EditRemoteControl).
 */
public class SceneDataBean {

    private SceneBean Item;

    public void setItem(SceneBean item) {
        Item = item;
    }
}
