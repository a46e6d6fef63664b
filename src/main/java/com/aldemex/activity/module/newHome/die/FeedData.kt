/*
 * One feed entry with untyped properties; subType defaults to zero.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class FeedData(val busId: String? = null, val channel: String? = null, val subType: Int = 0, val recId: String? = null, val properties: Any? = null)
