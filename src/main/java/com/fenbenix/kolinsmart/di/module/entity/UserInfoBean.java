package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AW login reply. keyCode is the user's token, img the avatar.
 */
public class UserInfoBean {

    private String keyCode;
    private String img;

    public String getKeyCode() {
        return keyCode;
    }

    public String getImg() {
        return img;
    }
}
