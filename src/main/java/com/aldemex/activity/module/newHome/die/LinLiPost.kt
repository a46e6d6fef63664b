/*
 * Immutable display data for one post; most fields default to empty values, but like and topic
 * default to null and postType to 0.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

/**
 * Kept through code shrinking so the class and its field names survive minification.
 */
@Keep
data class LinLiPost(
    val content: String? = "",
    val icon: String? = "",
    val images: List<String>? = emptyList(),
    val like: String? = null,
    val nickname: String? = "",
    val subTitle: String? = "",
    val title: String? = "",
    val url: String? = "",
    val imageRatio: Float? = 1f,
    val rightTopLabel: String? = "",
    val leftTopLabel: String? = "",
    val postType: Int = 0,
    val topic: String? = null
)
