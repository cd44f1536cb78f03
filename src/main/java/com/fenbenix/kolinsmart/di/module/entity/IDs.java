/*
 * Holds a single ids string behind a plain getter and setter.
 */
package com.fenbenix.kolinsmart.di.module.entity;

public class IDs {
    private String Ids;

    public String getIds() {
        return Ids;
    }

    public void setIds(String ids) {
        Ids = ids;
    }
}
