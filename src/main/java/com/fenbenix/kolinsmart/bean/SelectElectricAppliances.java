/*
 * Gson target for one appliance category, giving its type code, total count and online count.
 */
package com.fenbenix.kolinsmart.bean;

import com.google.gson.annotations.SerializedName;

public class SelectElectricAppliances {

    /**
     * Gson builds this through the implicit no-arg constructor, so the -2 stays when the JSON has
     * no type key.
     */
    @SerializedName("type")
    public int type =-2;
    @SerializedName("total")
    public int totalCount;
    @SerializedName("onlineNum")
    public int onLineCount;

}
