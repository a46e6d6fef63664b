/*
 * Turns the outcome of a remote open request into an OpenResult for a suspended caller. Any
 * success resumes with SUCCESS(1, null) whatever the body holds, and any failure resumes with
 * ERROR code 40003, dropping the throwable.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class OpenWrByNetSubscriber(
    private val continuation: CancellableContinuation<OpenResult>
) : RxSubscriber<HttpResult<Any?>>() {
    /**
     * Both hooks answer false to the base RxSubscriber.
     */
    override fun isHandleError(throwable: Throwable?): Boolean {
        return false
    }

    override fun isShowToast(): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResult<Any?>?) {
        continuation.resume(
            OpenResult.SUCCESS(
                1, null
            )
        )
    }

    /**
     * A second resume of the same continuation throws, so one instance serves one request.
     */
    override fun onFail(throwable: Throwable?) {
        continuation.resume(
            OpenResult.ERROR(
                1,
                NewBleException(40003, "万睿远程开门异常")
            )
        )
    }
}
