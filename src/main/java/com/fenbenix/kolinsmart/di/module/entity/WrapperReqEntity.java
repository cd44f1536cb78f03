package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Request envelope of the AW server: {"action":"...","source":"android","data":{...}}.
 * Gson leaves a null source out.
 */
public class WrapperReqEntity<T> {

    private String action;
    private String source;
    private T data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setData(T data) {
        this.data = data;
    }
}
