/*
 * Holds the form of a password login. Every value, grant_type included, is supplied through its
 * own setter. The class sets no path or method itself, so each field left unset stays null.
 */
package com.aldemex.activity.http.params;

/** A password login (grant_type "password") at api/fenvotra/oauth/access_token. */
public class OauthParams extends BaseRequestParams {
    private String grant_type;
    private String client_id;
    private String client_secret;
    private String username;
    private String password;
    private String scope;
    /**
     * Set for each login alongside the credentials, and left null when setDevice_token is not
     * called.
     */
    private String device_token;

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
