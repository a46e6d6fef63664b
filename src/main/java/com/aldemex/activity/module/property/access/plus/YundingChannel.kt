/*
 * Fetches the YD channel via fetchYunding only when a config is given and it reports a Yunding
 * config; otherwise it returns null.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.module.plus.config.AccessConfigData

suspend fun AccessManager.loadYundingChannel(config: AccessConfigData?): AccessManager.ChannelResult<AccessControlItem.YD>? {
    val handledConfig = config ?: return null
    if (!handledConfig.hasYundingConfig()) {
        return null
    }
    return this.fetchYunding()
}
