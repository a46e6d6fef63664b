/*
 * Describes one recommended search entry, with its link and the words to highlight.
 */
package com.aldemex.activity.module.main.search

import androidx.annotation.Keep

@Keep
data class RecommendResult(
    val keyword: String? = "",
    val source: String? = "",
    val tag: String? = "",
    val url: String? = "",
    val highlightWords: String? = ""
)
