/*
 * Holds one payment order's details and derives from its status code whether the order has settled
 * and whether it succeeded.
 */
package com.aldemex.activity.module.common.newpay

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class PayOrderData(
    val merOrderNo: String, // 商家订单号
    val platformOrderNo: String, // 平台订单号
    val merName: String, // 商家名称
    val orderTime: String?, // 下单时间
    val orderStatus: String, // 订单状态（0-待处理；1-处理成功）
    val payWayCode: String, // 支付方式code
    val payAmt: Int, // 支付金额
    val goodsTitle: String?, // 商品标题
    val goodsDesc: String?, // 商品描述
) {
    /**
     * Any status except "0", including unknown codes, counts as a result, so a finished order can
     * still fail isSuccess.
     */
    fun hasResult() = !TextUtils.equals(orderStatus, "0")

    fun isSuccess() = TextUtils.equals(orderStatus, "1")
}
