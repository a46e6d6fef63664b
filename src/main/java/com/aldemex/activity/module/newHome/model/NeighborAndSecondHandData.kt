/*
 * One entry with link, unit, value and title text; only type is mutable.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

@Keep
data class NeighborAndSecondHandData(
    val link: String,
    val unit: String,
    val value: String,
    val title: String,
    var type: Int
)
