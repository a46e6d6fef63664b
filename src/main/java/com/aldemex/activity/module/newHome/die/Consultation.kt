/*
 * Holds a consultation entry's images, titles and url, each nullable with empty defaults.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class Consultation(
    val images: List<String>? = emptyList(),
    val title: String? = "",
    val subTitle: String? = "",
    val url: String? = ""
)
