package com.aldemex.activity.module.plus.login.viewmodel

// Callbacks of LoginViewModel's requests: ReqError gets the wrapped failure (LoginException,
// HouseException, UserInfoException), ReqSuccess runs once the login token is stored.
typealias ReqError = (Throwable) -> Unit
typealias ReqSuccess = () -> Unit
