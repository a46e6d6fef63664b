package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

/**
 * Groups a deal result and an order result, each with its own boolean status, along with a qrNo
 * string.
 */
data class UnionOrderStatusData(
    @SerializedName("dealResult")
    val dealResult: DealResult,
    @SerializedName("dealStatus")
    val dealStatus: Boolean,
    @SerializedName("orderResult")
    val orderResult: OrderResult,
    @SerializedName("orderStatus")
    val orderStatus: Boolean,
    @SerializedName("qrNo")
    val qrNo: String
)
