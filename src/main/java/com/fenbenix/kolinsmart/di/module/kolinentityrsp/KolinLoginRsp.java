package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

import com.fenbenix.kolinsmart.di.module.entity.KolinLoginRspEntity;

/**
 * Reply of POST /v1/auth/oauth/token. On success it carries access_token; on failure the same
 * reply carries error and error_description, which KolinLoginRspEntity already reads, so this
 * class extends it instead of repeating those fields.
 */
public class KolinLoginRsp extends KolinLoginRspEntity {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
