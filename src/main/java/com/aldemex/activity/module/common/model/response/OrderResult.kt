package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

/**
 * Holds a merchant name, an integer transaction amount and a voucher number.
 */
data class OrderResult(
    @SerializedName("merName")
    val merName: String,
    @SerializedName("txnAmt")
    val txnAmt: Int,
    @SerializedName("voucherNum")
    val voucherNum: String
)
