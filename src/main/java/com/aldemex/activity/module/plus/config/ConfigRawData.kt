/*
 * Holds one configuration payload as read-only values; every property has a default, so an
 * instance can be built with any subset of fields supplied.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

/**
 * podConfig and config are nullable but default to fresh instances, while service3 defaults to
 * null.
 */
@Keep
data class ConfigRawData(val first: String = "",
                         val service: String = "",
                         val service3: ServiceComponent? = null,
                         val navigate: String = "",
                         val self: String = "",
                         val mypay: String = "",
                         val projconfig: String = "",
                         val other: String = "",
                         val isGDTEnabled: Boolean = false,
                         val isBeiZiEnabled: Boolean = false,
                         val podConfig: AccessConfigData? = AccessConfigData(),
                         val config: SidebarConfig? = SidebarConfig(SidebarData())
)
