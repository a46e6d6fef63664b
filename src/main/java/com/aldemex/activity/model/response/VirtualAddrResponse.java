/*
 * Gson maps snake_case keys such as full_address onto camelCase fields. remain_refresh_chance
 * lands in remainChance, an int that reads 0 when the key is missing.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class VirtualAddrResponse {
    @SerializedName("area")
    public String area;

    @SerializedName("city")
    public String city;

    @SerializedName("full_address")
    public String fullAddress;

    @SerializedName("province")
    public String province;

    @SerializedName("remain_refresh_chance")
    public int remainChance;

    @SerializedName("title")
    public String title;

    @SerializedName("virtual_address")
    public String virtualAddress;
}
