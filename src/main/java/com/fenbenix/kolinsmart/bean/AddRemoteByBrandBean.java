/*
 * Pairs an AddRemoteBean with the AdapterPYinItem chosen for it, so both can travel as one
 * Serializable object.
 */
package com.fenbenix.kolinsmart.bean;

import java.io.Serializable;

public class AddRemoteByBrandBean implements Serializable {
    private AddRemoteBean addRemoteBean;
    private AdapterPYinItem item;

    /**
     * Keeps both references as given, with no copy and no null check.
     */
    public AddRemoteByBrandBean(AddRemoteBean remote, AdapterPYinItem item) {
        this.addRemoteBean = remote;
        this.item = item;
    }

    public AddRemoteBean getAddRemoteBean() {
        return addRemoteBean;
    }

    public void setAddRemoteBean(AddRemoteBean addRemoteBean) {
        this.addRemoteBean = addRemoteBean;
    }

    public AdapterPYinItem getItem() {
        return item;
    }

    public void setItem(AdapterPYinItem item) {
        this.item = item;
    }
}
