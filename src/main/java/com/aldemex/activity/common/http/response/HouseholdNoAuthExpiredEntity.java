/*
 * Pairs a house_code with an expired value held as a long, both mapped by Gson.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

public class HouseholdNoAuthExpiredEntity {
    @SerializedName("expired")
    public long expired;
    @SerializedName("house_code")
    public String houseCode;
}
