/*
 * Keep-annotated holder of a pre-order's amount and prepay id.
 */
package com.aldemex.activity.module.common.fxpay

import androidx.annotation.Keep

@Keep
data class FxPayPreOrderData(
    val payAmt:String?,
    val prepayid:String?,
)
