package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

/**
 * One picture of a marketing carousel and the page it opens.
 */
@Keep
data class Image(
    val image: String? = "",
    val url: String? = ""
)
