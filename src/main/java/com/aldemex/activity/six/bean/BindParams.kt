/*
 * Holds an optional BindParamsItem for alipayApp and another for wechat, and either may be null.
 */
package com.aldemex.activity.six.bean

data class BindParams(val alipayApp: BindParamsItem?, val wechat: BindParamsItem?)
