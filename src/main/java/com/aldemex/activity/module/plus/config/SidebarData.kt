/*
 * A single sidebar flag that is off by default.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class SidebarData(
    val show: Boolean = false
)
