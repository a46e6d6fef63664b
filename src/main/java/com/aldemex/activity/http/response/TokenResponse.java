package com.aldemex.activity.http.response;

/** The mall's ticket for the signed-in user. */
public class TokenResponse extends BaseResponse {
    public String token;
}
