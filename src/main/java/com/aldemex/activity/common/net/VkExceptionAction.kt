/*
 * Maps errors from the ObtainRequest pipeline onto the same platform error-code rules.
 * ApiException and Retrofit HttpException are reduced to HTTP status, platform code, raw body and
 * message and passed to dispatchError. interceptError claims 403 responses and the session-ending
 * codes 101, 123 and 401. Unlike the coroutine handler, each UI reaction needs a current activity
 * and is skipped without one.
 */
package com.aldemex.activity.common.net

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.aldemex.activity.R
import com.aldemex.activity.common.authManager.AuthWarnManager
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.user.account.CodeActivity
import com.aldemex.libvanke.LibApplication
import com.aldemex.libvanke.base.BaseAppManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.request.ObtainRequest
import com.aldemex.libvanke.net.request.error.BaseExceptionAction
import com.aldemex.libvanke.util.JsonUtil
import retrofit2.HttpException

/**
 * 云平台错误码对象
 */
open class VkExceptionAction() : BaseExceptionAction() {
    /**
     * Sent as the "extra" extra when CodeActivity is opened for code 999001.
     */
    @JvmField
    val codeLiveData = SerializableLiveData<Boolean>()
    override fun <T> handleRequestError(request: ObtainRequest<T>?, e: Throwable?) {
        if (e is ApiException) {
            this.dispatchError(
                    request,
                    e.type,
                    e.code,
                    e.data,
                    e.message)
        } else if (e is HttpException) {
            // A null response dispatches nothing, and any exception while reading the body becomes
            // the generic network error toast for this request.
            try {
                val data = e.response()
                if (data != null) {
                    val rawStatus = if (data.errorBody() == null) null else RxSubscriber.getResponseBody(data.errorBody()!!)
                    val rawHttpCode = data.code()
                    val resultMessage = JsonUtil.fromJson(rawStatus, HttpResult::class.java)
                    if (resultMessage != null) {
                        this.dispatchError(request, rawHttpCode, resultMessage.code, rawStatus, resultMessage.message)
                    } else {
                        this.dispatchError(request, rawHttpCode, 0, rawStatus, LibApplication.getInstance().getString(R.string.error_net))
                    }
                }
            } catch (ex: Exception) {
                this.showErrorToast(request, LibApplication.getInstance().getString(R.string.error_net))
            }
        } else {
            super.handleRequestError(request, e)
        }
    }

    /**
     * 错误码处理事件
     * @param httpCode http错误码
     * @param vkCode   云平台错误码
     * @param data     错误信息
     * @param message  错误信息
     * @return true 已处理 false 未处理
     */
    override fun <T> interceptError(request: ObtainRequest<T>?, httpCode: Int, vkCode: Int, data: String?, message: String?): Boolean {
        return if (httpCode == 403) {
            // Code 999001 opens CodeActivity whatever the login state, but only when an activity
            // is current; either way the 403 counts as handled.
            if (vkCode == 999001) {
                val context = BaseAppManager.getInstance().currentActivity
                if (context != null) {
                    val intent = Intent(context, CodeActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("extra", codeLiveData)
                    context.startActivity(intent)
                }
            } else {
                showAuthWarning(request, data)
            }
            true
        } else if (vkCode == 101 || vkCode == 123 || vkCode == 401) {
            showErrorToast(request, message)
            val context = BaseAppManager.getInstance().currentActivity
            if (context != null) {
                AppModel.getInstance().logout()
                ActUtil.startLogin(context)
            }
            true
        } else super.interceptError(request, httpCode, vkCode, data, message)
    }

    fun <T> showAuthWarning(request: ObtainRequest<T>?, response: String?) {
        val context = BaseAppManager.getInstance().currentActivity

        if (context != null) {
            // The request's tag is used as the warning's container only when it is a ViewGroup;
            // otherwise null is passed.
            AuthWarnManager.getInstance().showWarnFromJson(context as Activity, request?.tag as? ViewGroup, response)
        }
    }
}
