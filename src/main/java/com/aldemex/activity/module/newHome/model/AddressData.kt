/*
 * Holds one address record parsed by Gson, and @Keep preserves it through shrinking.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * fullAddress and virtualAddress are var, so they can change after parsing. Of all the properties,
 * only fullAddress may be null.
 */
@Keep
data class AddressData(
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("full_address")
    var fullAddress: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("virtual_address")
    var virtualAddress: String
)
