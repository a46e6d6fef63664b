/*
 * Holds name, title, content and link strings; Gson maps the first three by key and link by its
 * field name.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThirdData(
        @SerializedName("name") val name: String,
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        val link: String
)
