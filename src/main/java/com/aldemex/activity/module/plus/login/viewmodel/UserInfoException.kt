package com.aldemex.activity.module.plus.login.viewmodel

/**
 * 获取用户信息异常。
 */
class UserInfoException(val throwable: Throwable?) : Exception()
