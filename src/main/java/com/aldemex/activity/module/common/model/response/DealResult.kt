/*
 * Gson maps the JSON keys orderNo and txnAmt, reading txnAmt as an Int.
 */
package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

data class DealResult(
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("txnAmt")
    val txnAmt: Int
)
