package com.fenbenix.kolinsmart.bean;

import java.util.ArrayList;

/**
 * Data of the ScenePage reply: one page of scenes.
 */
public class SceneListBean {

    private ArrayList<SceneRspBean> list;

    public ArrayList<SceneRspBean> getList() {
        return list;
    }
}
