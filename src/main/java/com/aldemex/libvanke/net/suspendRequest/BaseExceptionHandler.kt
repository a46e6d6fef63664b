/*
 * Reports errors from suspend-style calls. handleException maps a throwable to a network message,
 * a parse message or its own message, then passes it to dispatchError. dispatchError runs
 * handleDefault unless interceptError returns true. handleDefault shows a toast only while
 * showToast is set and the message is non-empty. apiCall resets showToast before each use.
 */
package com.aldemex.libvanke.net.suspendRequest

import com.google.gson.JsonParseException
import com.aldemex.activity.R
import com.aldemex.libvanke.net.OnHandleException
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.ToastUtils

import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseExceptionHandler(var showToast: Boolean = true) : OnHandleException {

    override fun handleException(e: Throwable?) {
        if (e is UnknownHostException || e is SocketTimeoutException) {
            dispatchError(
                0,
                0,
                null,
                AppUtils.getContext().getString(R.string.network_error)
            )
        } else if (e is JsonParseException) {
            dispatchError(0, 0, null, AppUtils.getContext().getString(R.string.data_parse_error))
        } else {
            // Any other throwable, and null, passes its own message, which may be null, so no
            // toast appears.
            dispatchError(0, 0, null, e?.message)
        }
    }

    /**
     * 处理默认的异常逻辑
     */
    open fun handleDefault(httpCode: Int?, errorCode: Int?, data: String?, msg: String?): Boolean {
        showToastMessage(msg)
        // dispatchError ignores this return value.
        return false
    }

    /**
     * 处理错误
     */
    open fun dispatchError(
        httpCode: Int?,
        errorCode: Int?,
        data: String?,
        msg: String?
    ) {
        if (!interceptError(httpCode, errorCode, data, msg)) {
            handleDefault(httpCode, errorCode, data, msg)
        }

    }
    /**
     * 拦截错误，返回true则不继续执行后续逻辑
     */
    open fun interceptError(
        httpCode: Int?,
        errorCode: Int?,
        data: String?,
        msg: String?
    ): Boolean {
        return false
    }

    open fun showToastMessage(msg: String?) {
        if (showToast && !msg.isNullOrEmpty()) {
            ToastUtils.getInstance().showText(msg)
        }
    }

}
