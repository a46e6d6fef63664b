package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

/**
 * 全局入口在线服务客服窗口内的元素配置数据
 */
@Keep
data class ServiceChat(
        /** 企微配置信息 */
        val corpId: String? = "",
        /** 跳转链接 */
        val link: String? = ""
)
