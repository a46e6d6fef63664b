/*
 * Reports a phone-number verification result to an optional Callback and dismisses the progress
 * dialog on activity, which must be set before onSuccess or onFail runs. A success with data
 * passes its jVerifyCode with codeOk; a success without data, or an ApiException whose code is not
 * 115666, passes errorKey with codeVerifyNeeded, and 115666 passes errorKey with codeCancelled.
 */
package com.aldemex.activity.module.plus.login

import androidx.fragment.app.FragmentActivity
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.response.VerifyPhoneResponse
import com.aldemex.activity.module.plus.login.VerifyHelper.TAG
import com.aldemex.activity.module.plus.login.VerifyHelper.codeCancelled
import com.aldemex.activity.module.plus.login.VerifyHelper.codeOk
import com.aldemex.activity.module.plus.login.VerifyHelper.codeVerifyNeeded
import com.aldemex.activity.module.plus.login.VerifyHelper.errorKey
import com.aldemex.activity.module.plus.login.VerifyHelper.showProgressDialog
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger

class VerifyNumberSubscriber : RxSubscriber<HttpResultNew<VerifyPhoneResponse>>() {
    lateinit var activity: FragmentActivity
    var callback: Callback? = null

    override fun isHandleError(throwable: Throwable): Boolean {
        if (throwable is ApiException) {
            val code = throwable.code
            Logger.logWithTagFormat(TAG, "verify error:code $code")
            // 115666 表示验证被取消
            if (code == 115666) {
                callback?.onResult(errorKey, codeCancelled)
            } else {
                callback?.onResult(errorKey, codeVerifyNeeded)
            }
        }
        // Errors that are not ApiException report nothing to callback here.
        return false
    }

    override fun onFail(throwable: Throwable) {
        Logger.logWithTagFormat(TAG, throwable.message)
        showProgressDialog(activity)
    }

    override fun onSuccess(result: HttpResultNew<VerifyPhoneResponse>) {
        Logger.logWithTagFormat(TAG, "verify success ${result.data}")
        showProgressDialog(activity)

        if (result.data == null) {
            // failed
            callback?.onResult(errorKey, codeVerifyNeeded)
            return
        }

        // The non-null data's jVerifyCode becomes the first onResult argument, the slot where
        // failures pass errorKey.
        result.data?.run {
            val verifyToken = jVerifyCode
            callback?.onResult(verifyToken, codeOk)
        }
    }
}
