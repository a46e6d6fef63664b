/*
 * Maps JSON "is_black" to isBlack, which stays false when the key is absent.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class BlackInfoResponse {
    @SerializedName("is_black")
    public boolean isBlack;
}
