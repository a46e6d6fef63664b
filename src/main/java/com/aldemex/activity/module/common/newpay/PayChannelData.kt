/*
 * Wraps the payment ways for a channel. filter keeps only ways whose code NewPayChannelHelper can
 * find; a null list stays null.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep

@Keep
data class PayChannelData(
    var payChannelWays: List<PayChannelWay>?,
){
    /**
     * 保留客户端支持的支付方式
     */
    fun filter() {
        payChannelWays = payChannelWays?.filter { NewPayChannelHelper.findPayWay(it.payWayCode) != null }
    }
}
