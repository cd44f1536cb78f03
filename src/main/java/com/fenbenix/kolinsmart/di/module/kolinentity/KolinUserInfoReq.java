package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * Body of PUT /v1/app/users. Only the fields that are set are sent; sex is "MAN", "WOMAN" or
 * "SECRECY".
 */
public class KolinUserInfoReq {

    private String nickName;
    private String headPortrait;
    private String sex;
    private String birthday;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
