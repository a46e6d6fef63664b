/*
 * Models a request as loading with a message, success with nullable data, or error with an
 * AppException; the companion functions build each case.
 */
package com.aldemex.activity.six.ext

import com.aldemex.libvanke.six.network.AppException

/**
 * 网络请求结果的封装
 */
sealed class ResultState<out T> {

    companion object {
        fun <T> loading(loadingMessage: String): ResultState<T> =
            Loading(loadingMessage)

        fun <T> success(data: T?): ResultState<T> = Success(data)
        fun <T> error(error: AppException): ResultState<T> = Error(error)
    }

    /**
     * Loading and Error extend ResultState<Nothing>, so through out T each fits any
     * ResultState<T>.
     */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T?) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
