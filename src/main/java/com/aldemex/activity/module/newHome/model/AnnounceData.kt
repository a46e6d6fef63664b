/*
 * Holds a Gson-parsed announcement list, made up of a count read as a Double and its items.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnounceData(
    @SerializedName("count")
    val count: Double,
    @SerializedName("items")
    val items: List<AnnounceItem>
)
