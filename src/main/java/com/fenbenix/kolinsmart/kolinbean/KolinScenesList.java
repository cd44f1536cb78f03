/*
 * Wraps a serializable ArrayList of scenes. The list is null until it is set, and toString prints
 * it through each scene's own toString.
 */
package com.fenbenix.kolinsmart.kolinbean;

import java.io.Serializable;
import java.util.ArrayList;

public class KolinScenesList implements Serializable {
    private ArrayList<KolinScene> scenesList;

    public ArrayList<KolinScene> getScenesList() {
        return scenesList;
    }

    public void setScenesList(ArrayList<KolinScene> scenesList) {
        this.scenesList = scenesList;
    }

    @Override
    public String toString() {
        return "KolinScenesList{" +
                "scenesList=" + scenesList +
                '}';
    }
}
