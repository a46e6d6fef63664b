/*
 * Turns any Throwable from a request into an AppException with an Error category and, unless the
 * caller opts out, tells the user what went wrong. toAppException checks the exception's type in a
 * fixed order, picks a category and a message, and passes the message to showErrorMessage.
 * showErrorMessage toasts the message, except on HTTP 401. In that case it clears the stored user
 * data through UserStore, and it toasts a re-login notice only if a token was stored.
 */
package com.aldemex.activity.six.ext

import android.net.ParseException

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.six.network.Error

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * 异常封装工具类
 */
object ExceptionHandle {

    /**
     * handleError only controls the side effects in showErrorMessage; the returned AppException is
     * the same either way. Example: a SocketTimeoutException gives TIMEOUT_ERROR and a
     * network-error toast.
     */
    fun toAppException(e: Throwable?, handleError: Boolean = true): AppException {
        if (e != null) {
            if (e is HttpException) {
                val error = AppException(Error.NETWORK_ERROR, e)
                // The HTTP status code is passed on so that a 401 is handled as an expired token
                // rather than by toasting the status message.
                showErrorMessage(e.message(), handleError, e.code())
                return error
            }
            if (e is JsonParseException
                || e is JSONException
                || e is ParseException
                || e is MalformedJsonException
            ) {
                val error = AppException(Error.PARSE_ERROR, e)
                showErrorMessage("数据异常", handleError)
                return error
            }
            if (e is ConnectException) {
                val error = AppException(Error.NETWORK_ERROR, e)
                showErrorMessage("网络异常", handleError)
                return error
            }
            if (e is SSLException) {
                val error = AppException(Error.SSL_ERROR, e)
                showErrorMessage("网络异常", handleError)
                return error
            }
            if (e is ConnectTimeoutException) {
                val error = AppException(Error.TIMEOUT_ERROR, e)
                showErrorMessage("网络异常", handleError)
                return error
            }
            if (e is SocketTimeoutException) {
                val error = AppException(Error.TIMEOUT_ERROR, e)
                showErrorMessage("网络异常", handleError)
                return error
            }
            if (e is UnknownHostException) {
                val error = AppException(Error.TIMEOUT_ERROR, e)
                showErrorMessage("网络异常", handleError)
                return error
            }
            // An AppException is returned unchanged, keeping its own code, and its own
            // errorMessage is shown.
            if (e is AppException) {
                showErrorMessage(e.errorMessage, handleError)
                return e
            }
            showErrorMessage("网络异常", handleError)
            return AppException(Error.UNKNOWN, e)
        } else {
            // A null input yields an UNKNOWN AppException with no toast, whatever handleError is.
            return AppException(Error.UNKNOWN, e)
        }
    }

    /**
     * 如果需要在异常的时候需要吐司并且做一些额外操作的话，请在扩展方法手动调用这个方法
     */
    fun showErrorMessage(message: String?, handleError: Boolean = true, httpCode: Int = 0) {
        // With handleError false nothing happens, not even the 401 clearing; other branches pass
        // httpCode 0, so only the HTTP branch can reach the 401 case.
        if (!handleError) {
            return
        }
        // 401: token 已失效
        if (httpCode == 401) {
            if (UserStore.getTokenData() != null) {
                UserStore.clearUserData(null)
                ToastUtils.showLong("token过期，请重新登录")
            } else {
                UserStore.clearUserData(null, false)
            }
        } else {
            ToastUtils.showLong(message)
        }
    }
}
