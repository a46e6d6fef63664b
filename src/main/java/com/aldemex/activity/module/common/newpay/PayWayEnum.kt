/*
 * Lists the supported pay ways, each tied to its string code.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep

@Keep
enum class PayWayEnum(val code: String) {
    ALIPAY_QR("alipay"),
    ALIPAY_LITE("alipay-lite-jump"),
    WECHAT_LITE("wechat-app-jump"),
}
