/*
 * Holds one reward-mall goods entry: images, a name, score and exchange figures as strings, a url,
 * a limit flag and an image ratio.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class RewardGoods(
    val images: List<String>? = emptyList(),
    val name: String? = "",
    val originalScore: String? = "",
    val exchangeScore: String? = "",
    val exchangeCount: String? = "",
    val exchangePeople: String? = "",
    val url: String? = "",
    val isLimit: Boolean? = false,
    val imageRatio: Float? = 1f,
)
