/*
 * Packages a list of scene step items together with the position being edited, so both travel as
 * one event object.
 */
package com.fenbenix.kolinsmart.bean.eventbusbean;

import com.fenbenix.kolinsmart.bean.SceneDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddSceneItemBeanWrapper implements Serializable {
        /**
         * The -1 initializer is always replaced, since the only constructor assigns editPosition.
         */
        public int editPosition = -1;
        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show
         * here.
         */
        public ArrayList<SceneDetailBean.DataBean.ItemsBean> results;

    public AddSceneItemBeanWrapper(int editPosition, ArrayList<SceneDetailBean.DataBean.ItemsBean> results) {
        this.editPosition = editPosition;
        this.results = results;
    }
}
