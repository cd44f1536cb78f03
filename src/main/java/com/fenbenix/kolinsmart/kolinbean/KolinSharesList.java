/*
 * Wraps a serializable ArrayList of share responses. The list is null until it is set. The setter
 * stores the reference it is given, so the caller and this object share one list, which toString
 * prints.
 */
package com.fenbenix.kolinsmart.kolinbean;

import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesRsp;

import java.io.Serializable;
import java.util.ArrayList;

public class KolinSharesList implements Serializable {
    private ArrayList<KolinSharesRsp> sharesList;

    public ArrayList<KolinSharesRsp> getSharesList() {
        return sharesList;
    }

    public void setSharesList(ArrayList<KolinSharesRsp> sharesList) {
        this.sharesList = sharesList;
    }

    @Override
    public String toString() {
        return "KolinSharesList{" +
                "sharesList=" + sharesList +
                '}';
    }
}
