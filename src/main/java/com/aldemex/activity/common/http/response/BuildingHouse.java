/*
 * Carries a name, a code and a has_owner flag mapped by Gson; being Serializable, an instance can
 * also be put in a Bundle or Intent extra.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:房产证证件
 */
public class BuildingHouse implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("has_owner")
    public boolean hasOwner;
}
