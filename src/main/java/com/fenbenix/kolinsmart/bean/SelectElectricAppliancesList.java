/*
 * Wraps the JSON "list" array of appliance counts; the field stays null if that key is absent.
 */
package com.fenbenix.kolinsmart.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectElectricAppliancesList {
    @SerializedName("list")
    public List<SelectElectricAppliances> list;
}
