/*
 * Turns an Rx request for favorite devices into a coroutine result that is never an error: a
 * failure, a null response or null data all resume with an empty list.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResultNew

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FavoriteDevicesSubscriber(
    private val continuation: CancellableContinuation<List<Favorite>>
) : RxSubscriber<HttpResultNew<List<Favorite>>>() {

    override fun isHandleError(throwable: Throwable?) = false

    override fun onFail(throwable: Throwable?) {
        continuation.resume(emptyList())
    }

    override fun onSuccess(t: HttpResultNew<List<Favorite>>?) {
        val result = t?.getData().orEmpty()
        continuation.resume(result)
    }
}
