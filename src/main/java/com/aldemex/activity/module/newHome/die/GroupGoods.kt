/*
 * A group-buy product; every field is nullable and defaults to empty, false or a fresh Any() when
 * omitted.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class GroupGoods(
    val buyers: String? = "",
    val groupon: Boolean? = false,
    val images: List<String>? = listOf(),
    val label: List<String>? = listOf(),
    val originalPrice: String? = "",
    val presentPrice: String? = "",
    val sales: String? = "",
    val specialLabel: Any? = Any(),
    val title: String? = "",
    val url: String? = ""
)
