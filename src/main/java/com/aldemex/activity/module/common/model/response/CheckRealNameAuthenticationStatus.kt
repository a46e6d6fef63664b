package com.aldemex.activity.module.common.model.response

/**
 * 校验实名认证状态
 */
data class CheckRealNameAuthenticationStatus(val status: Boolean)
