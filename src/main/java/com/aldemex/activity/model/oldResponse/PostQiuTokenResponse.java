package com.aldemex.activity.model.oldResponse;

/**
 * Upload token for the CDN (api/fenvotra/cdn/tokens) and its expiry time text.
 */
public class PostQiuTokenResponse extends Response {
    public Result result;

    public static class Result {
        private String upload_token;
        private String expire;

        public String getUpload_token() {
            return upload_token;
        }

        public String getExpire() {
            return expire;
        }
    }
}
