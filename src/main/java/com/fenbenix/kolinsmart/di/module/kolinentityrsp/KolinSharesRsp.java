package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

import java.io.Serializable;

/**
 * One person a device is shared with (GET /v1/app/shares). shareId is what DELETE
 * /v1/app/shares takes. Serializable: KolinSharesList carries these between screens.
 */
public class KolinSharesRsp implements Serializable {

    private long shareId;
    private String nickName;
    private String headPortrait;

    public long getShareId() {
        return shareId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
