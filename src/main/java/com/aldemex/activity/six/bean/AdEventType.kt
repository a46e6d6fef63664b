package com.aldemex.activity.six.bean

/**
 * Each type string equals its constant name.
 */
enum class AdEventType(val type: String) {
    IMPRESSION("IMPRESSION"), // 曝光
    CLICK("CLICK"), // 点击
    REQUEST("REQUEST"), // 请求
    RESPONSE("RESPONSE") // 响应
}
