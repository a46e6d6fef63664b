/*
 * Resumes a suspended favourite-setting call with true on any success. On failure the throwable is
 * rethrown at the caller's suspension point, so the call never yields false.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResultNew
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetFavoriteSubscriber(
    private val continuation: CancellableContinuation<Boolean>
) : RxSubscriber<HttpResultNew<Any>>() {

    /**
     * Answers false to the base class's error hook.
     */
    override fun isHandleError(throwable: Throwable?): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResultNew<Any>?) {
        continuation.resume(true)
    }

    override fun onFail(throwable: Throwable) {
        continuation.resumeWith(Result.failure<Boolean>(throwable))
    }
}
