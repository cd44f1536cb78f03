package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AW "login" request: account, password and the JPush registration id.
 */
public class LoginReqDataBean {

    private String userName;
    private String passWord;
    private String jgid;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setJgid(String jgid) {
        this.jgid = jgid;
    }
}
