/*
 * Marketing block model holding images, titles and an image ratio defaulting to 1.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class Marketing(
    val images: List<Image>? = emptyList(),
    val title: String? = "",
    val subTitle: String? = "",
    val imageRatio: Float? = 1f
)
