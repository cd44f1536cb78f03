package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of GET /v1/app/shares/key: the key shown as a "shareKey=..." QR code.
 */
public class KolinSharesKeyRsp {

    private String key;

    public String getKey() {
        return key;
    }
}
