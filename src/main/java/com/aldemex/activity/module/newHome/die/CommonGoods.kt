/*
 * Carries one goods item's display values, with prices and sales kept as text.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

/**
 * Fields accept null but default to empty values; imageRatio defaults to 1.
 */
@Keep
data class CommonGoods(
    val buyers: String? = "",
    val groupon: Boolean? = false,
    val images: List<String>? = emptyList(),
    val label: List<String>? = emptyList(),
    val originalPrice: String? = "",
    val presentPrice: String? = "",
    val sales: String? = "",
    val specialLabel: String? = "",
    val title: String? = "",
    val url: String? = "",
    val imageRatio: Float? = 1f
)
