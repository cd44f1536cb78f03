/*
 * Holds an icon resource id and an icon string in two private fields.
 */
package com.fenbenix.kolinsmart.bean;

public class AddSceneIconBean {
    private int iconResId;
    private String iconStr;
}
