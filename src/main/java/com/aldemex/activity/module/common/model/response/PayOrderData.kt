/*
 * A Serializable pay order read through Gson that also carries an optional, mutable list of
 * payment channels. filter trims that list in place to supported types. getFirstChannel,
 * getShowPayChannels and hasFoldItem then read the same list, so filter must run first if
 * unsupported entries should be left out. The status, equality and label helpers behave as in
 * OrderData.
 */
package com.aldemex.activity.module.common.model.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.aldemex.activity.module.pay.PayChannel
import com.aldemex.activity.module.pay.PayUtil
import java.io.Serializable

class PayOrderData(
    @SerializedName("bizType")
    val bizType: Int,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("orderID")
    val orderId: String,
    @SerializedName("payType")
    val payType: String,
    @SerializedName("prdName")
    val prdName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transAmt")
    val transAmt: Int,
    @SerializedName("updatedAT")
    var updatedAt: Long,
    @SerializedName("userPayAmt")
    val userPayAmt: Int,
    @SerializedName("payChannels")
    val payChannels: MutableList<PayChannelData.PayChannelItem>? = null
) : Serializable {

    var payChannel: PayChannelData.PayChannelItem? = null

    var payResult = -1

    /**
     * Builds an instance with zeros, empty strings and a null payChannels.
     */
    constructor() : this(0, 0, "", "", "", 0, 0, 0, 0, null)

    /**
     * Equality uses orderId only, and hashCode is derived from orderId to match, as in OrderData.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PayOrderData)
            return orderId == other.orderId
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    fun isSuccess(): Boolean {
        return status == 2
    }

    fun hasResult(): Boolean {
        return status != 1
    }

    fun getPayTypeName(): String {
        if (payChannel != null)
            return payChannel!!.title
        return PayUtil.getChannelLabel(payType)
    }

    /**
     * Returns the first channel whose payType is not the wallet channel name, and null when the
     * list is null, empty or holds only wallet entries.
     */
    fun getFirstChannel(): PayChannelData.PayChannelItem? {
        if (payChannels == null || payChannels.isEmpty())
            return null

        val iterator = payChannels.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!TextUtils.equals(
                    item.payType,
                    PayChannel.PAY_MODE_WALLET_PAY.channelName
                )
            )
                return item
        }
        return null
    }

    /**
     * Because payChannels is a val, the list is rewritten in place rather than replaced. When it
     * is null, nothing changes.
     */
    fun filter() {
        val results = payChannels?.filter {
            PayUtil.isSupported(it.payType)
        }
        if (results != null) {
            payChannels?.clear()
            payChannels?.addAll(results)
        }
    }

    /**
     * Returns the prefix before the first hidden item. For example, show flags true, true, false,
     * true give the first two items. subList is a view backed by payChannels.
     */
    fun getShowPayChannels(): List<PayChannelData.PayChannelItem> {
        payChannels?.indices?.forEach {
            if (!payChannels[it].isShow) {
                return payChannels.subList(0, it)
            }
        }
        // When no item is hidden, the whole list is returned. If payChannels is null, the !!
        // throws a NullPointerException.
        return payChannels!!
    }

    /**
     * Returns true when any channel has isShow false. A null list gives false.
     */
    fun hasFoldItem(): Boolean {
        payChannels?.forEach {
            if (!it.isShow) {
                return true
            }
        }
        return false
    }
}
