package com.fenbenix.kolinsmart.bean;

/**
 * Data of the one-key pairing reply (oneMatch): the code of the matched remote model.
 */
public class OnKeyPairResultBean {

    private String code;

    public String getCode() {
        return code;
    }
}
