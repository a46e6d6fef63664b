/*
 * Turns failures from coroutine-based requests into user-facing reactions. handleException reduces
 * an ApiException or a Retrofit HttpException to a status, a server code, the raw body and a
 * message, and passes them to dispatchError. interceptError handles authorization and session
 * codes by showing an authorization warning, opening CodeActivity, or logging out and returning to
 * login. It defers every other code to the base handler.
 */
package com.aldemex.activity.common.net

import android.app.Activity
import android.content.Intent
import com.aldemex.activity.R
import com.aldemex.activity.common.authManager.AuthWarnManager
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil
import com.aldemex.activity.module.user.account.CodeActivity
import com.aldemex.libvanke.LibApplication
import com.aldemex.libvanke.base.BaseAppManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.suspendRequest.BaseExceptionHandler
import com.aldemex.libvanke.util.JsonUtil
import retrofit2.HttpException

class SuspendCommonExceptionHandler @JvmOverloads constructor(isShowToast: Boolean = true) :
    BaseExceptionHandler(isShowToast) {
    override fun handleException(e: Throwable?) {
        if (e is ApiException) {
            val responseThrowable = e as ApiException
            this.dispatchError(
                responseThrowable.type,
                responseThrowable.code,
                responseThrowable.data,
                responseThrowable.message
            )
        } else if (e is HttpException) {
            // A null response dispatches nothing, and any exception while reading or parsing the
            // error body becomes the generic network error toast.
            try {
                val httpException = e as HttpException
                val response = httpException.response()
                if (response != null) {
                    val status =
                        if (response.errorBody() == null) null else RxSubscriber.getResponseBody(
                            response.errorBody()!!
                        )
                    val code = response.code()
                    // When the body does not parse as HttpResult, the server code becomes 0 and
                    // the message becomes the generic network error string, while the HTTP status
                    // and raw body are kept.
                    val resultMessage = JsonUtil.fromJson(status, HttpResult::class.java)
                    if (resultMessage != null) {
                        this.dispatchError(code, resultMessage.code, status, resultMessage.message)
                    } else {
                        this.dispatchError(code, 0, status, LibApplication.getInstance().getString(R.string.error_net))
                    }
                }
            } catch (ex: Exception) {
                this.showToastMessage(LibApplication.getInstance().getString(R.string.error_net))
            }

        } else {
            super.handleException(e)
        }

    }

    override fun interceptError(code: Int?, errorCode: Int?, data: String?, msg: String?): Boolean {
        // Every 403 returns true. With code 999001, a logged-in user sees the warning built from
        // the raw body and a logged-out user is sent to CodeActivity; other 403 codes show the
        // warning directly.
        if (code != null && code == 403) {
            if (errorCode != null && errorCode == 999001) {
                if (TokenLoginUtil.isLoggedIn()) {
                    showAuthWarning(data)
                } else {
                    // Falls back to the application context when no activity is current, which is
                    // why FLAG_ACTIVITY_NEW_TASK is set.
                    val context = BaseAppManager.getInstance().currentActivity ?: LibApplication.getInstance()
                    val intent = Intent(context, CodeActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("extra", true)
                    context.startActivity(intent)
                }
            } else {
                showAuthWarning(data)
            }
            return true
        } else if (errorCode == null || errorCode != 101 && errorCode != 123) {
            return if (errorCode != null && errorCode == 401) {
                this.showToastMessage(msg)
                val context = BaseAppManager.getInstance().currentActivity
                AppModel.getInstance().logout()
                ActUtil.startLogin(context)
                true
            } else {
                super.interceptError(code, errorCode, data, msg)
            }
        } else {
            this.showToastMessage(msg)
            val context = BaseAppManager.getInstance().currentActivity
            AppModel.getInstance().logout()
            ActUtil.startLogin(context)
            return true
        }
    }

    fun showAuthWarning(response: String?) {
        val context = BaseAppManager.getInstance().currentActivity
        if (context != null) {
            AuthWarnManager.getInstance().showWarnFromJson(context as Activity?, null, response)
        }
    }
}
