/*
 * Wraps a sidebar block that has no default and may be null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class SidebarConfig(
    val sidebar: SidebarData?
)
