/*
 * Holds the token pair read from a reply. Result is Serializable so the tokens can be written out
 * whole, and its getters return the stored values unchanged.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/** The token pair a registration answers with (the service posts answer with it too, read or not). */
public class PostRegistDetailResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String access_token;
        private String token_type;
        /**
         * Declared as ArrayList rather than List, so the field's type is Serializable as Result's
         * contract needs.
         */
        private ArrayList<String> scopes;
        private String expires;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public ArrayList<String> getScopes() {
            return scopes;
        }

        public String getExpires() {
            return expires;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
