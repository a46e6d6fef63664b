/*
 * Describes one course entry with titles, type, image list and link; every field is nullable and
 * defaults to empty.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class ClassRoom(
    val coursePays: String? = "",
    val courseType: String? = "",
    val images: List<String>? = emptyList(),
    val subTitle: String? = "",
    val title: String? = "",
    val url: String? = "",
    val coursePlays: String? = ""
)
