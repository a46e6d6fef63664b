/*
 * Nullable response model for a mall product card, where each field defaults to an empty value;
 * @Keep stops code shrinking from stripping or renaming it.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class MallGood(
    val buyers: String? = "",
    val groupon: Boolean? = false,
    val images: List<String>? = emptyList(),
    val label: List<String>? = emptyList(),
    val originalPrice: String? = "",
    val presentPrice: String? = "",
    val sales: String? = "",
    val specialLabel: Any? = Any(),
    val title: String? = "",
    val url: String? = "",
    val storeName: String? = "",
    val storeLogo: String? = "",
    val distance: String? = ""
)
