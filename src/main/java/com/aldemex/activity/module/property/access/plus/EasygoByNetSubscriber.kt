/*
 * Turns the result of a remote open-door request into the value of a suspended coroutine. The
 * continuation resumes with an OpenResult whether the request succeeds or fails, so the caller
 * never sees an exception.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 睿易行远程开门结果处理
 */
internal class EasygoByNetSubscriber(
    private val continuation: CancellableContinuation<OpenResult>
) : RxSubscriber<HttpResultNew<Any?>>() {

    override fun isShowToast(): Boolean = false

    override fun onFail(throwable: Throwable?) {
        // A failure becomes an ERROR with code 40005 and the throwable's message appended, which
        // prints as null when there is none.
        continuation.resume(
            OpenResult.ERROR(
                1,
                NewBleException(40005, "睿易行远程开门异常 ${throwable?.message}")
            )
        )
    }

    /**
     * Any response counts as success, even a null one, because its content is never inspected.
     */
    override fun onSuccess(t: HttpResultNew<Any?>?) {
        continuation.resume(OpenResult.SUCCESS(1, null))
    }
}
