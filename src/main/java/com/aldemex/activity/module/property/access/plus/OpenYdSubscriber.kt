/*
 * Converts a YD remote open response into an OpenResult for a suspended caller. Success resumes
 * with SUCCESS(1, null), ignoring the body. Failure resumes with ERROR code 40006, and the message
 * text ends in the throwable's message.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class OpenYdSubscriber(
    private val continuation: CancellableContinuation<OpenResult>
) : RxSubscriber<HttpResultNew<Any?>>() {

    override fun isShowToast(): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResultNew<Any?>?) {
        continuation.resume(
            OpenResult.SUCCESS(
                1, null
            )
        )
    }

    /**
     * A null throwable or null message puts the text "null" into the string, because Kotlin
     * templates render null that way.
     */
    override fun onFail(throwable: Throwable?) {
        continuation.resume(
            OpenResult.ERROR(
                1,
                NewBleException(
                    40006, "云丁远程开门异常 ${throwable?.message}"
                )
            )
        )
    }
}
