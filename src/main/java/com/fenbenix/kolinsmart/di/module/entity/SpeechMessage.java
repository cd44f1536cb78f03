/*
 * Holds one message text and a flag for whether it came from the user; the flag defaults to false.
 */
package com.fenbenix.kolinsmart.di.module.entity;

public class SpeechMessage {
    private boolean isUser=false;
    private String msg;

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
