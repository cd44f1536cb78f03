package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of GET /v1/app/users. identity is the account (phone or e-mail), headPortrait a path under
 * the server's base URL, sex "MAN", "WOMAN" or "SECRECY".
 */
public class KolinUserInfoRsp {

    private String userHashId;
    private String identity;
    private String nickName;
    private String headPortrait;
    private String sex;
    private String birthday;

    public String getUserHashId() {
        return userHashId;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
