/*
 * Gson maps the JSON flag is_black onto isBlack, which stays false when the key is absent.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

public class BlackInfoResponse {
    @SerializedName("is_black")
    public boolean isBlack;
}
