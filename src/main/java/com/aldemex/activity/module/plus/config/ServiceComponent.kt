package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

/**
 * 全局入口的服务模块配置数据
 */
@Keep
data class ServiceComponent(
        /** 左上角的Header区域配置数据 */
        val leftTopBar: ServiceTopBar? = null,
        /** 元素列表 */
        val componentList: List<ServiceComponentData>? = null,
        /** 浮动客服区域 */
        val serviceChat: ServiceChat? = null
)
