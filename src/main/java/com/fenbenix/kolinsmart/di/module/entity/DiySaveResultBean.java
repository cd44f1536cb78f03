package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AddRemoteControl reply for a DIY remote: the id the server gave the new remote.
 */
public class DiySaveResultBean {

    private int id;

    public int getId() {
        return id;
    }
}
