/*
 * Holds a creation string paired with its User, mapped from JSON by Gson.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @SerializedName("created") val created: String,
    @SerializedName("user") val user: User,
)
