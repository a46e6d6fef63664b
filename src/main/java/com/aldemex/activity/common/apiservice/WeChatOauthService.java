/*
 * Declares Retrofit GET calls for WeChat's OAuth2 flow: exchanging an authorization code for an
 * access token, checking a token against an openid, refreshing a token, and fetching the user's
 * profile. Responses are parsed straight into WeChat response models, not wrapped in
 * HttpResultNew.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.model.response.WeChatErrorResponse;
import com.aldemex.activity.model.response.WeChatUserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatOauthService {

    /**
     * Resolved once from HttpApiConfig; relative paths below are appended to it.
     */
    String baseUrl = HttpApiConfig.getWeChatUrl();


    @GET("oauth2/access_token")
    Observable<WeChatAccessToken> getAccessToken(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    @GET("auth")
    Observable<WeChatErrorResponse> checkAccessToken(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );

    /**
     * Needs no secret, unlike getAccessToken.
     */
    @GET("oauth2/refresh_token")
    Observable<WeChatAccessToken> refreshAccessToken(
            @Query("appid") String appid,
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken
    );

    @GET("userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(
            @Query("access_token") String accessToken,
            @Query("openid") String openid
    );
}
