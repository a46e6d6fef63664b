/*
 * Holds one benefit entry: an image list, link, title, icon and two name strings, all nullable.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class Benefit(
    val images: List<String>? = emptyList(),
    val url: String? = "",
    val title: String? = "",
    val icon: String? = "",
    val logoName: String? = "",
    val rightName: String? = ""
)
