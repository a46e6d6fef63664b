/*
 * Pairs the platform order number with optional extra payment details, both nullable.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep

@Keep
data class PayResponseData(
    val platformOrderNo: String?,
    val expend: PayResponseExpandData?,
)
