package com.aldemex.activity.module.common.model.response

/**
 * 校验输入的支付密码是否正确响应实体
 */
data class CheckPayPwdInputRightResponse(val validate: Boolean, val count: String)
