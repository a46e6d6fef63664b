/*
 * Carries one banner entry read by Gson, mapping snake_case keys such as redirect_url to camelCase
 * properties.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * haishoku has no SerializedName, so Gson matches it by its own name; it and expires are the only
 * nullable fields.
 */
@Keep
data class BannerData(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("type")
    val type: Int,
    val haishoku: String?,
    @SerializedName("expires")
    val expires: String?
)
