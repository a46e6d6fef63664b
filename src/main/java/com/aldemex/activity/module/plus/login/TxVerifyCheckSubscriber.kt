/*
 * Runs successCallback only when the response has data whose forbidden flag is exactly false; a
 * null response, null data, a true or null flag, or any failure runs failureCallback instead, and
 * either callback may be left null.
 */
package com.aldemex.activity.module.plus.login

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.response.isVerifyPhone
import com.aldemex.libvanke.net.HttpResultNew

class TxVerifyCheckSubscriber : RxSubscriber<HttpResultNew<isVerifyPhone>>() {
    var successCallback: (() -> Unit)? = null
    var failureCallback: (() -> Unit)? = null

    override fun isShowToast(): Boolean {
        return false
    }

    override fun isHandleError(throwable: Throwable?): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResultNew<isVerifyPhone>?) {
        // 仅在有返回数据且未被禁用时可用
        if (t?.data?.forbidden == false) {
            successCallback?.invoke()
        } else {
            failureCallback?.invoke()
        }
    }

    override fun onFail(throwable: Throwable?) {
        failureCallback?.invoke()
    }
}
