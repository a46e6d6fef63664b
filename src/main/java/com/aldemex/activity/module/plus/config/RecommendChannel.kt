/*
 * Serializable pay channel recommendation: a flag that is off by default, plus nullable channel
 * and content strings.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecommendChannel(
    val recommend: Boolean = false,
    val channel: String? = "",//推荐的支付渠道“WECHAT”、“ALIPAY”
    val content: String? = ""
): Serializable
