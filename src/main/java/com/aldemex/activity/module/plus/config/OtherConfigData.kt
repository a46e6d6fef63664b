/*
 * Three nullable config fields with no defaults, so each must be passed, even as null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class OtherConfigData(
    val customSchemas: MutableList<String>?,//app外跳的配置约定
    val recommendPayChannel: RecommendChannel?,//支付通道相关配置
    val paySubPage: MutableList<String>?, //订单详情查看发票的相关二方接口
)
