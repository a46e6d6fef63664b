package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

/**
 * IM token answer: the token to connect the IM client with, and the IM id it signs in as.
 */
public class ImTokenResponse extends Response {
    public Result result;

    public static class Result {
        public String token;
        @SerializedName("im_id")
        public String imId;
    }
}
