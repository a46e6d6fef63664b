/*
 * Pairs a house code with an expired value, a long read from the "expired" key.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class HouseholdNoAuthExpiredEntity {

    @SerializedName("expired")
    public long expired;

    @SerializedName("house_code")
    public String houseCode;
}
