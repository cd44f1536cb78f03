package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AW "reg" request. img is the uploaded avatar path, code the SMS code.
 */
public class RegisterReq {

    private String userName;
    private String passWord;
    private String code;
    private String img;
    private String source;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
