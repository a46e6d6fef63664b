/*
 * Bridges an Rx request for Easygo devices into a suspended coroutine by resuming its continuation
 * with a ChannelResult.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 将 Rx 流程转成协程结果。所有分支都会 `resume` 一次，避免协程挂住。
 */
class EasygoDeviceSubscriber(
    private val continuation: CancellableContinuation<AccessManager.ChannelResult<AccessControlItem.Easygo>>
) : RxSubscriber<List<AccessControlItem.Easygo>>() {

    override fun onSuccess(t: List<AccessControlItem.Easygo>?) {
        // A null list still counts as success, with no devices.
        val result = AccessManager.ChannelResult(success = true, devices = t.orEmpty())
        continuation.resume(result)
    }

    override fun isHandleError(throwable: Throwable?): Boolean = false

    override fun onFail(throwable: Throwable) {
        // Failure resumes normally with success = false and an empty list, so the awaiting caller
        // gets a result instead of an exception.
        continuation.resume(AccessManager.ChannelResult(success = false, devices = emptyList()))
    }
}
