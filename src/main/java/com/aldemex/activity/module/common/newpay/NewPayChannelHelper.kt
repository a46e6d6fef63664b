/*
 * Maps a pay-way code string to a PayWayEnum value and picks the drawable icon for that value.
 */
package com.aldemex.activity.module.common.newpay

import com.aldemex.activity.R

object NewPayChannelHelper {

    fun findPayWay(payWayCode: String?): PayWayEnum? {
        return try {
            // A null code returns null without searching, and codes that differ only in letter
            // case still match. If no value matches, the result is null.
            payWayCode?.run { PayWayEnum.values().find { it.code.equals(payWayCode, ignoreCase = true) } }
        } catch (e: Exception) {
            null
        }
    }

    fun getIconResId(item: PayWayEnum?): Int {
        return when (item) {
            PayWayEnum.ALIPAY_LITE, PayWayEnum.ALIPAY_QR -> {
                R.drawable.ic_pay_mode_alipay
            }
            PayWayEnum.WECHAT_LITE -> {
                R.drawable.ic_pay_mode_wechat
            }
            else -> {
                // Null and any other value fall through to 0, meaning no icon.
                0
            }
        }
    }
}
