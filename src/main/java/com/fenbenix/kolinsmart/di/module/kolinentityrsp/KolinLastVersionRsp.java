package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of GET /v1/app/info/last: the newest app version and where to get it.
 */
public class KolinLastVersionRsp {

    private double versionCode;
    private String downloadUrl;

    public double getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "KolinLastVersionRsp{" +
                "versionCode=" + versionCode +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
