package com.fenbenix.kolinsmart.bean;

/**
 * Data of the UpdateBatScene request: {"id":"12","Item":{scene}}.
 * The item sits under "Item", as in the AW server's other V1 actions (EditRemoteControl).
 */
public class SceneIDDataBean {

    private String id;
    private SceneBean Item;

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(SceneBean item) {
        Item = item;
    }
}
