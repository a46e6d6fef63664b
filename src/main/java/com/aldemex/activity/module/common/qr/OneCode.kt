/*
 * Holds a code value, its expiry, and a refresh interval.
 */
package com.aldemex.activity.module.common.qr

import androidx.annotation.Keep

@Keep
data class OneCode(
    val codeVal: String? = "",
    val expireTime: String? = "",
    val roundRateMs: Long? = 1000
)
