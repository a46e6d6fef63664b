/*
 * Holds one ad record parsed by Gson, and @Keep preserves it through shrinking.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * redirectUrl is filled from redirect_url or from the alternate key link. haishoku and loaded have
 * no annotation, so their own names serve as JSON keys.
 */
@Keep
data class AdData(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName(value = "redirect_url", alternate = ["link"])
    val redirectUrl: String,
    @SerializedName("type")
    val type: Int,
    val haishoku: String?,
    var loaded: Boolean = false,
    @SerializedName("expires")
    val expires: String?
)
