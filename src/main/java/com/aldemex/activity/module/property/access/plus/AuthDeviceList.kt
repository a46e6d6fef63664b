/*
 * Loads the Easygo, WR and YD channel results at the same time and hands all three back together
 * as one Triple.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.module.plus.config.AccessConfigData

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 一次拉起三路权限数据，这里每条线都由 `async` 背景执行，通过 `async` 保证三者并行处理，
 * 最后一起 `await` 交给上层。
 */
suspend fun AccessManager.loadAuthDeviceList(
    config: AccessConfigData?,
): Triple<
        AccessManager.ChannelResult<AccessControlItem.Easygo>?,
        AccessManager.ChannelResult<AccessControlItem.WR>?,
        AccessManager.ChannelResult<AccessControlItem.YD>?
        > = coroutineScope {
    // Each async starts at once inside coroutineScope, so the three loads overlap; the scope
    // returns only after all of them finish, and an exception in one cancels the others.
    val easygoDeferred = async { loadEasygoChannel(config) }
    val wanruiDeferred = async { loadWanrui(config) }
    val yundingDeferred = async { loadYundingChannel(config) }

    // A null slot can mean that the channel was skipped because the config was null or lacked that
    // channel's settings.
    Triple(easygoDeferred.await(), wanruiDeferred.await(), yundingDeferred.await())
}
