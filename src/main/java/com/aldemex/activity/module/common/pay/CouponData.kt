/*
 * Holds one coupon's fields as strings, each defaulting to empty, and @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.aldemex.activity.module.common.pay

import androidx.annotation.Keep

@Keep
data class CouponData(
    val condition: String = "",
    val couponId: String = "",
    val discount: String = "",
    val endTime: String = "",
    val remark: String = "",
    val route: String = "",
    val startTime: String = "",
    val title: String = ""
)
