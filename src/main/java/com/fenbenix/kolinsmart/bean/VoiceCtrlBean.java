/*
 * Bundles one voice command's order, type, place, value, text, title and all-devices flag, and
 * renders the whole object as JSON text.
 */
package com.fenbenix.kolinsmart.bean;

import com.google.gson.Gson;

public class VoiceCtrlBean {
    public String order;
    public String type;
    public String place;
    public String value;
    public String text;
    public String title;
    public boolean isAll;

    public VoiceCtrlBean(String order, String type, String place, String value,String text,String title,boolean isAll) {
        this.order = order;
        this.type = type;
        this.place = place;
        this.value = value;
        this.text = text;
        this.title = title;
        this.isAll = isAll;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and uses the Java field names as keys, e.g. isAll becomes
        // "isAll"; under Gson's default settings null fields are left out.
        return new Gson().toJson(this);
    }
}
