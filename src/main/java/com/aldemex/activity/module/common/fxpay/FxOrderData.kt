/*
 * Holds one order record, with every field a nullable string except payAmt, and classifies the
 * order by its orderStatus code.
 */
package com.aldemex.activity.module.common.fxpay

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class FxOrderData(
    val merFee: String?,
    val merId: String?,
    val merOrderAmt: String?,
    val merOrderDate: String?,
    val merOrderName: String?,
    val merOrderNo: String?,
    val merOrderTime: String?,
    val orderStatus: String?, //01：待支付  02：已支付
    val payOrgName: String?,//支付渠道名称
    val payOrgOrderNo: String?,//第三方支付订单号
    val paySuccTime: String?,
    val payWays: String?,//支付渠道代码
    val platOrderNo: String?,
    val payAmt: String
) {

    /**
     * 是否待支付
     */
    fun isPrePay(): Boolean {
        // TextUtils.equals accepts null, so a null orderStatus gives false instead of throwing.
        return TextUtils.equals(orderStatus, "01")
    }


    /**
     * 是否支付成功
     */
    fun isSuccess(): Boolean {
        return TextUtils.equals(orderStatus, "02")
    }

    /**
     * 是否有支付结果
     */
    fun hasResult(): Boolean {
        // This is not the same as isSuccess: any status other than "01" counts as a result,
        // including null or an unlisted code such as "03".
        return !TextUtils.equals(orderStatus, "01")
    }

    /**
     * Prints the same fields in declaration order, using the same layout as a generated data-class
     * toString.
     */
    override fun toString(): String {
        return "FxOrderData(merFee=$merFee, merId=$merId, merOrderAmt=$merOrderAmt, merOrderDate=$merOrderDate, merOrderName=$merOrderName, merOrderNo=$merOrderNo, merOrderTime=$merOrderTime, orderStatus=$orderStatus, payOrgName=$payOrgName, payOrgOrderNo=$payOrgOrderNo, paySuccTime=$paySuccTime, payWays=$payWays, platOrderNo=$platOrderNo, payAmt=$payAmt)"
    }

}
