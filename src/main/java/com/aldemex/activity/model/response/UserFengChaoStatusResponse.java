/*
 * The boxed Boolean status stays null when the key is absent, so absent differs from false.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class UserFengChaoStatusResponse {

    @SerializedName("status")
    public Boolean status;
}
