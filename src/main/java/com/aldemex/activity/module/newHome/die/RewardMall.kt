/*
 * Holds the reward mall's image list and url, both nullable with empty defaults.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class RewardMall(
    val images: List<String>? = emptyList(),
    val url: String? = "",
)
