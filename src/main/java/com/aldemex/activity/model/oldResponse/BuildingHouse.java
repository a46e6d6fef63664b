/*
 * A Serializable house entry: code and name strings, and hasOwner read from "has_owner", which is
 * false when missing.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuildingHouse implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("has_owner")
    public boolean hasOwner;
}
