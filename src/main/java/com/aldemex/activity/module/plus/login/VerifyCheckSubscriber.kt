/*
 * Calls successCallback only when the response data's isVerified() is true and failureCallback for
 * a null response, null data or false; both lateinit callbacks must be set before onSuccess runs,
 * and onFail calls neither.
 */
package com.aldemex.activity.module.plus.login

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.response.isVerifyPhone
import com.aldemex.libvanke.net.HttpResultNew

class VerifyCheckSubscriber : RxSubscriber<HttpResultNew<isVerifyPhone>>() {
    lateinit var successCallback: () -> Unit
    lateinit var failureCallback: () -> Unit

    override fun isShowToast(): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResultNew<isVerifyPhone>?) {
        if (t?.data?.isVerified() == true) {
            successCallback()
        } else {
            failureCallback()
        }
    }

    override fun onFail(throwable: Throwable?) {
    }
}
