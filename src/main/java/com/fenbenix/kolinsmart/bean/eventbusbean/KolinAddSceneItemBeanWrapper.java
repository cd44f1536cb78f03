/*
 * Has the same shape as AddSceneItemBeanWrapper, pairing an edited position with a list of
 * KolinSceneTask items sent as one event object.
 */
package com.fenbenix.kolinsmart.bean.eventbusbean;

import com.fenbenix.kolinsmart.kolinbean.KolinSceneTask;

import java.io.Serializable;
import java.util.ArrayList;

public class KolinAddSceneItemBeanWrapper implements Serializable {
        public int editPosition = -1;
        /**
         * Stores the passed list reference directly, and the constructor always overrides the -1
         * default.
         */
        public ArrayList<KolinSceneTask> results;

    public KolinAddSceneItemBeanWrapper(int editPosition, ArrayList<KolinSceneTask> results) {
        this.editPosition = editPosition;
        this.results = results;
    }
}
