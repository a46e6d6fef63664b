/*
 * Gives each provider a string value; only ALIPAY's differs from its lowercased name.
 */
package com.aldemex.activity.six.bean

/**
 * 提供者
 * */
enum class ProviderEnum(val value: String) {
    APPLE("apple"),
    WECHAT("wechat"),
    UNIFY("unify"),
    ALIPAY("alipayApp")
}
