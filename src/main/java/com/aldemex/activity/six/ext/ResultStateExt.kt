/*
 * Sets a MutableLiveData<ResultState<T>> to success or error by assigning value, so these must run
 * on the main thread.
 */
@file:JvmName("ResultStateKt")

package com.aldemex.activity.six.ext

import androidx.lifecycle.MutableLiveData

import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.six.network.BaseResponse

fun <T> MutableLiveData<ResultState<T>>.setSuccess(result: T) {
    value = ResultState.success(result)
}

fun <T> MutableLiveData<ResultState<T>>.setError(e: Throwable) {
    value = ResultState.error(ExceptionHandle.toAppException(e))
}

/**
 * 用于http请求结果的判断
 */
fun <T> MutableLiveData<ResultState<T>>.setResult(result: BaseResponse<T>) {
    // A successful BaseResponse publishes responseData; otherwise its responseCode and responseMsg
    // become the AppException directly, without passing through ExceptionHandle.
    value = if (result.isSuccess()) ResultState.success(result.responseData) else ResultState.error(
        AppException(result.responseCode, result.responseMsg)
    )
}
