/*
 * Holds one recommended item read from JSON, mapping snake_case keys like link_type onto camelCase
 * properties.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so records starts empty and styleType is NORMALSHOW unless a
 * value is supplied.
 */
@Keep
data class YoulinRecommend(
    val name: String? = "",
    val link: String? = "",

    @SerializedName("link_type")
    val linkType: String? = "",

    val image: String? = "",

    @SerializedName("more_url_name")
    val moreName: String? = "",

    @SerializedName("more_url")
    val moreUrl: String? = "",

    @SerializedName("ori_price")
    val oriPrice: String? = "",
    val price: String? = "",
    val records: List<String> = emptyList(),

    @SerializedName("style_type")
    val styleType: String? = "NORMALSHOW"
)
