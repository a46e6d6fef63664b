/*
 * Gson-mapped page of express records together with a count.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep

@Keep
data class ExpressPage(
    val count: Int = 0,
    val items: List<ExpressDetail> = listOf()
)
