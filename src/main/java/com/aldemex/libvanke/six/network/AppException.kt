/*
 * Carries an error code and a user-facing message, built either from explicit server values or
 * from an Error kind that wraps the underlying throwable.
 */
package com.aldemex.libvanke.six.network

/**
 * 请求失败：errorCode、errorMessage、可选的日志与服务器返回的 data
 */
class AppException : Exception {

    var errorCode: Int = 0
    var errorMessage: String = "请求失败，请稍后再试"
    var errorLog: String? = null
    var data: Any? = null

    constructor(errCode: Int, error: String?, errorLog: String? = "", data: Any? = null) : super(error) {
        this.errorCode = errCode
        this.errorMessage = error ?: "请求失败，请稍后再试"
        // errorLog falls back to the message only when it is null; the default empty string is
        // kept as is.
        this.errorLog = errorLog ?: this.errorMessage
        this.data = data
    }

    constructor(error: Error, e: Throwable?) : super(e) {
        errorCode = error.getKey()
        errorMessage = error.getValue()
        errorLog = e?.message
    }
}
