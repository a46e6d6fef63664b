/*
 * A Serializable order record read through Gson, whose server fields are read-only in Kotlin and
 * paired with two mutable fields that are set afterwards, payChannel and payResult. The status
 * helpers interpret the integer status code. getPayTypeName prefers the title of an attached
 * channel and otherwise falls back to a label looked up from payType.
 */
package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName
import com.aldemex.activity.module.pay.PayUtil
import java.io.Serializable

class OrderData : Serializable {
    @SerializedName("orderID")
    val orderId: String

    @SerializedName("bizType")
    val bizType: Int

    @SerializedName("created_at")
    val createdAt: Long

    @SerializedName("mer_no")
    val merNo: String

    @SerializedName("biz_no")
    val bizNo: String

    @SerializedName("pay_order_no")
    val payOrderNo: String

    @SerializedName("pay_type")
    val payType: String

    @SerializedName("prd_name")
    val prdName: String

    @SerializedName("stage_number")
    val stageNumber: Int

    @SerializedName("status")
    val status: Int

    @SerializedName("trans_amt")
    val transAmt: Int

    @SerializedName("updated_at")
    val updatedAt: Long

    @SerializedName("user_pay_amt")
    val userPayAmt: Int

    /**
     * When set, its title replaces the payType label in getPayTypeName.
     */
    var payChannel: PayChannelData.PayChannelItem? = null

    /**
     * Starts at -1, and nothing in this class reads or changes it.
     */
    var payResult = -1

    /**
     * Fills every non-null val with an empty string or a zero, so an instance exists without any
     * server data.
     */
    constructor() {
        orderId = ""
        bizType = 0
        createdAt = 0L
        merNo = ""
        bizNo = ""
        payOrderNo = ""
        payType = ""
        prdName = ""
        stageNumber = 0
        status = 0
        transAmt = 0
        updatedAt = 0L
        userPayAmt = 0
    }

    constructor(
        bizNo: String,
        bizType: Int,
        createdAt: Long,
        merNo: String,
        orderId: String,
        payOrderNo: String,
        payType: String,
        prdName: String,
        stageNumber: Int,
        status: Int,
        transAmt: Int,
        updatedAt: Long,
        userPayAmt: Int
    ) {
        this.orderId = orderId
        this.bizType = bizType
        this.createdAt = createdAt
        this.merNo = merNo
        this.bizNo = bizNo
        this.payOrderNo = payOrderNo
        this.payType = payType
        this.prdName = prdName
        this.stageNumber = stageNumber
        this.status = status
        this.transAmt = transAmt
        this.updatedAt = updatedAt
        this.userPayAmt = userPayAmt
    }

    /**
     * Orders are equal by orderId alone, and hashCode is derived from orderId to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OrderData)
            return orderId == other.orderId
        // Any object that is not an OrderData falls back to the identity check.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    /**
     * Only status 2 counts as success.
     */
    fun isSuccess(): Boolean {
        return status == 2
    }

    /**
     * Every status except 1 counts as having a result, so the status 0 left by the no-arg
     * constructor also returns true.
     */
    fun hasResult(): Boolean {
        return status != 1
    }

    fun getPayTypeName(): String {
        if (payChannel != null)
            // The value is re-read with !! because payChannel is a mutable var, which Kotlin
            // cannot smart-cast after the null check.
            return payChannel!!.title
        return PayUtil.getChannelLabel(payType)
    }
}
