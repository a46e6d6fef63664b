/*
 * Wraps the JSON items array as a list for Gson.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Attendances(
    @SerializedName("items")
    val items: List<Item>
)
