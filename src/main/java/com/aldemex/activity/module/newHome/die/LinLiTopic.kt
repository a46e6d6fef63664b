/*
 * Groups a topic with its images and post list; like and leftTopLabel default to null, other
 * fields to empty values.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class LinLiTopic(
    val images: List<String>? = emptyList(),
    val postList: List<Post>? = emptyList(),
    val topic: String? = "",
    val url: String? = "",
    val imageRatio: Float? = 1f,
    val like: String? = null,
    val leftTopLabel: String? = null
)
