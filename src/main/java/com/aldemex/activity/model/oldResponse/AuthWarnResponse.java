/*
 * Gson wrapper mapping the JSON "result" object onto an AuthWarnResult.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class AuthWarnResponse {
    @SerializedName("result")
    public AuthWarnResult result;
}
