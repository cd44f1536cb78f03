package com.fenbenix.kolinsmart.bean;

import java.io.Serializable;

/**
 * A JPush custom message: type 0 is a security alert, type 1 a scene message. Serializable: passed
 * to the tip screens as an Intent extra.
 */
public class JpushMessageBean implements Serializable {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
