package com.aldemex.activity.six.ext

import androidx.lifecycle.viewModelScope
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.six.network.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Runs a suspend API call in the view model's scope. A successful envelope hands its data to
 * success; a failed envelope becomes an AppException of its code and message, and that or any
 * error thrown by the call or by success goes to error (toasted first when showError), so a
 * success callback that cannot take the data (e.g. null for a Void result) fails the request
 * rather than the app. The loading dialog is asked for through loadingChange while the call runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = true,
    showError: Boolean = true,
    loadingMessage: String = "请求网络中"
): Job {
    return viewModelScope.launch {
        if (showLoading) loadingChange.showDialog.value = loadingMessage
        val result = runCatching {
            val response = block()
            if (!response.isSuccess()) {
                // the reply's data goes with the error: callers read it (the sns account to bind, the
                // reasons an account can't be deleted)
                throw AppException(response.responseCode, response.responseMsg, data = response.responseData)
            }
            response.responseData
        }
        if (showLoading) loadingChange.dismissDialog.value = true
        ensureActive() // cancelled with its screen (runCatching caught that): no callback touches the views gone
        result.mapCatching { success(it) }
            .onFailure { error(ExceptionHandle.toAppException(it, showError)) }
    }
}

fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    showLoading: Boolean = true,
    showError: Boolean = true
): Job = request(block, success, error, showLoading, showError)

fun <T> BaseViewModel.launchApi(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    showLoading: Boolean,
    showError: Boolean
): Job = request(block, success, error, showLoading, showError)

fun <T> BaseViewModel.requestNoData(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: ((AppException) -> Unit)? = null,
    showLoading: Boolean = true
): Job = request(block, success, { error?.invoke(it) }, showLoading)

/**
 * hasData gets the data of a successful call (last, so it can be a trailing lambda).
 */
fun <T> BaseViewModel.requestData(
    request: suspend () -> BaseResponse<T>,
    isShowLoading: Boolean = true,
    isShowError: Boolean = true,
    hasData: (T) -> Unit
): Job = request(request, hasData, {}, isShowLoading, isShowError)

fun <T> requestData(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    needLoading: Boolean = true,
    handleError: Boolean = true
): Job = viewModel.request(block, success, error, needLoading, handleError)

fun <T> requestDataWithError(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    needLoading: Boolean = true,
    handleError: Boolean = true
): Job = viewModel.request(block, success, error, needLoading, handleError)
