/*
 * Declares the two error hooks that BaseExceptionAction implements: converting HTTP failures and
 * reporting failed requests.
 */
package com.aldemex.libvanke.net.request.error

import com.aldemex.libvanke.net.request.ObtainRequest

interface IErrorHandler {

    /**
     * handleError
     * 处理Http解析错误
     */
    fun handleError(e: Throwable?): Throwable?

    /**
     * handleRequestError
     * 处理网络请求(Request)错误
     */
    fun <T> handleRequestError(requestHolder: ObtainRequest<T>?, e: Throwable?)
}
