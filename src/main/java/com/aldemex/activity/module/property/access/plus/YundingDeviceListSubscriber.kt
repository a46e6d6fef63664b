/*
 * Resumes a suspended Yunding device-list query with a ChannelResult, taking the devices from the
 * yunding field of the response data.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class YundingDeviceListSubscriber(
    private val continuation: CancellableContinuation<AccessManager.ChannelResult<AccessControlItem.YD>>
) : RxSubscriber<HttpResultNew<AccessResponseNew>>() {

    override fun isHandleError(throwable: Throwable?): Boolean = false
    override fun isShowToast(): Boolean = false

    override fun onFail(throwable: Throwable) {
        // Any failure resumes with false and an empty list, never with an exception.
        continuation.resume(AccessManager.ChannelResult(false, emptyList()))
    }

    override fun onSuccess(t: HttpResultNew<AccessResponseNew>?) {
        // A null response, null data or null yunding list still counts as success with no devices.
        val accessList = t?.data?.yunding ?: emptyList()
        continuation.resume(AccessManager.ChannelResult(true, accessList))
    }
}
