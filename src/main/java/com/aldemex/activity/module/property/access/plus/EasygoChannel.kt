/*
 * Fetches the Easygo channel via fetchRuiyixing only when a config is given and it reports a
 * Ruiyixing config; otherwise it returns null.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.module.plus.config.AccessConfigData

suspend fun AccessManager.loadEasygoChannel(config: AccessConfigData?): AccessManager.ChannelResult<AccessControlItem.Easygo>? {
    val handlerConfig = config ?: return null
    if (!handlerConfig.hasRuiyixingConfig()) {
        return null
    }
    return this.fetchRuiyixing()
}
