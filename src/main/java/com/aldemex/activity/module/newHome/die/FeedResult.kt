/*
 * A page of feed entries with positions and an end flag.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class FeedResult(val data: MutableList<FeedData>?, val positions: List<Position>?, val endFlag: Boolean)
