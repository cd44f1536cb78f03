/*
 * Holds string key constants that callers must match exactly.
 */
package com.fenbenix.kolinsmart.bean;

public class ETSaveKeys {
    public static final String SCENE_LEARN_MODEL_CLICK_BTN_EVENT = "sceneLearnModelClickBtnEvent";//场景红外学习界面按钮点击事件
}
