/*
 * Generic paged result: total count, current page starting at 1, nullable items.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class PageData<T>(
    val total: Int = 0,
    val current: Int = 1,
    val result: List<T>? = null,
)
