package com.aldemex.activity.http.response;

import java.io.Serializable;

/** The token pair of a password login or a token refresh (api/fenvotra/oauth/access_token). */
public class LoginResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "LoginResponse{expires=" + (result == null ? null : result.expires) + '}';
    }

    public static class Result implements Serializable {
        private String access_token;
        private String refresh_token;
        private long expires;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        /** Seconds since the epoch when the access token ends. */
        public long getExpires() {
            return expires;
        }
    }
}
