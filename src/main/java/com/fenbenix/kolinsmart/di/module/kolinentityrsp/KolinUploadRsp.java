package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of POST /v1/app/upload: the server path of the stored file.
 */
public class KolinUploadRsp {

    private String path;

    public String getPath() {
        return path;
    }
}
