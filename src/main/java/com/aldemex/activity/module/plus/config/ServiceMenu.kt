/*
 * One menu entry; its strings default to empty but may still be null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class ServiceMenu(
    val icon: String? = "",
    val id: Int = 0,
    val link: String? = "",
    val title: String? = ""
)
