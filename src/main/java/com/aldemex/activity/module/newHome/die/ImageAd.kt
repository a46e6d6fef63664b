package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

/**
 * A single-image ad card of the feed: the picture and the page it opens.
 */
@Keep
data class ImageAd(
    val image: String? = "",
    val url: String? = ""
)
