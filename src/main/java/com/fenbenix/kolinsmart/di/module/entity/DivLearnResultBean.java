package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of a single-key learning reply (sendDivLearn): the IR code the device learned.
 */
public class DivLearnResultBean {

    private String code;

    public String getCode() {
        return code;
    }
}
