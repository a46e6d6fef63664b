/*
 * Resumes a suspended WR device-list query with a ChannelResult whose flag separates a request
 * failure from a successful reply.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * WR设备列表查询结果处理类
 */
internal class WRDeviceListSubscriber(
    private val continuation: CancellableContinuation<AccessManager.ChannelResult<AccessControlItem.WR>>
) : RxSubscriber<HttpResult<MutableList<AccessControlItem.WR>>>() {

    override fun isShowToast(): Boolean = false

    override fun onFail(throwable: Throwable) {
        // A failure gives false with an empty list, so callers must read the flag, not the list
        // size, to tell an error from having no devices.
        continuation.resume(AccessManager.ChannelResult(false, emptyList()))
    }

    override fun onSuccess(t: HttpResult<MutableList<AccessControlItem.WR>>?) {
        // A null response or null data still counts as success, with an empty list.
        val list = t?.data ?: emptyList()
        continuation.resume(
            AccessManager.ChannelResult(
                true,
                list
            )
        )
    }
}
