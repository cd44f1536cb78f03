/*
 * Pairs a page of scene summaries with its Page details, and only stores and prints them.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.bean.Page;

import java.io.Serializable;
import java.util.ArrayList;

public class AWScenesList implements Serializable {
    public ArrayList<AWScenes> scenes;
    public Page page;

    @Override
    public String toString() {
        return "AWScenesList{" +
                "scenes=" + scenes +
                ", page=" + page +
                '}';
    }


}
