/*
 * Wraps a failed login request's throwable for error callbacks.
 */
package com.aldemex.activity.module.plus.login.viewmodel

class LoginException(val throwable: Throwable?) : Exception()
