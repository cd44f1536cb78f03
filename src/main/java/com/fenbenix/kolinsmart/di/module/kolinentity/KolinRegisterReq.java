package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * Body of POST /v1/app/regist. identityType is "PHONE" or "EMAIL", identity "(areaCode)account",
 * credential the password, captcha the code sent by SMS or e-mail.
 */
public class KolinRegisterReq {

    private String identityType;
    private String identity;
    private String captcha;
    private String credential;
    private String osType;
    private String registerMac;

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setRegisterMac(String registerMac) {
        this.registerMac = registerMac;
    }
}
