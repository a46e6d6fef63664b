package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

/**
 * Values are the wire codes compared against HomeData.type; they are not in declaration order,
 * e.g. ACTIVITY is 0x07 between AREA1 and AREA2.
 */
@Keep
enum class HomeDataType(val value: Int) {
    // 首页地址栏
    ADDRESS(0x01),

    ASSETS(0x02),

    // banner轮播
    BANNER(0x03),

    // 物业通知
    MESSAGE(0x04),

    // 微服务 主功能
    FUNCTIONAL(0x05),

    // 微服务 更多功能
    FUNCTIONAL_MORE(0x33),

    // 微服务 热门，新活动...
    AREA1(0x06),
    /**
     * AREA2 and AREA3 take 0x08 and 0x09 because 0x07 belongs to ACTIVITY.
     */
    AREA2(0x08),
    AREA3(0x09),

    // 社区活动
    ACTIVITY(0x07),

    // 优邻
    YOULIN(0x0C),

    // 左边栏
    LEFT_CONFIG(0x0D),

    // 社区中心app tab
    TAB(0x0E),

    // 社区中心的feed
    FEED(0x0F),

    DAOJIA(0x10),

    // 逸家首页 图片
    IMAGE(0x11);

    /**
     * Has an empty body and returns Unit.
     */
    fun getType() {}
}
