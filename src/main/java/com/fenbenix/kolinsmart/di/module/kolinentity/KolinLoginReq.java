package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * Query parameters of POST /v1/auth/oauth/token (OAuth2 password grant). Callers set only
 * username ("(areaCode)account") and password. Parameters left null are not sent.
 */
public class KolinLoginReq {

    private String grant_type = "password";
    private String scope;
    private String client_id;
    private String client_secret;
    private String username;
    private String password;
    private String refresh_token;

    public String getGrant_type() {
        return grant_type;
    }

    public String getScope() {
        return scope;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
