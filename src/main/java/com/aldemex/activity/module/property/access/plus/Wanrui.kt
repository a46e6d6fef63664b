/*
 * Loads the WR channel when a config with Wanrui settings is given, capping the load at five
 * seconds.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.module.plus.config.AccessConfigData

import kotlinx.coroutines.withTimeoutOrNull

suspend fun AccessManager.loadWanrui(
    config: AccessConfigData?,
): AccessManager.ChannelResult<AccessControlItem.WR>? {
    val handledConfig = config ?: return null
    if (!handledConfig.hasWanruiConfig()) {
        return null
    }
    // A timeout, or a null from loadWanruiChannel, becomes success = false with no devices, so
    // only a missing config yields null.
    return withTimeoutOrNull(5000L) {
        this@loadWanrui.loadWanruiChannel()
    } ?: AccessManager.ChannelResult(success = false, devices = emptyList())
}
