/*
 * Carries one reward's link, task, score and day count as nullable strings defaulting to empty.
 */
package com.aldemex.activity.module.common

data class RewardItem(
    val url: String? = "",
    val task: String? = "",
    val score: String? = "",
    val days: String? = ""
)
