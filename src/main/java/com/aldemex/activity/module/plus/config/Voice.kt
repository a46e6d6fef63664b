/*
 * Immutable holder for one voice entry's name, icons, link, type flags and report ID, with a
 * default for every field.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class Voice(
    val name: String = "",
    val defaultIcon: String = "",
    val defaultSmallIcon: String = "",
    val activeType: Int = -1,
    val activeIcon: String = "",
    val link: String = "",
    val btnType: Int = 1,   //  默认就是1
    val reportID: String = ""
)
