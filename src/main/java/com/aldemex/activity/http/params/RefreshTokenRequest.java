/*
 * Builds a token-refresh form whose four fields are fixed at construction. The grant type is a
 * constant and the refresh token comes from the caller. The client id and secret are read from app
 * meta-data through the given Context, which is not kept afterwards.
 */
package com.aldemex.activity.http.params;

import android.content.Context;

import com.aldemex.activity.common.utils.AppUtils;

/** A token refresh (grant_type "refresh_token") at api/fenvotra/oauth/access_token. */
public class RefreshTokenRequest extends BaseRequestParams {
    private final String grant_type = "refresh_token";
    private final String refresh_token;
    private final String client_id;
    private final String client_secret;

    public RefreshTokenRequest(Context context, String refreshToken) {
        refresh_token = refreshToken;
        client_id = AppUtils.getMetaDataString(context, "ZHUZHEER_APP_CLIENT_ID");
        client_secret = AppUtils.getMetaDataString(context, "ZHUZHEER_APP_CLIENT_SECRET");
    }
}
