/*
 * Describes one menu entry; omitted strings default to empty and both integer type fields default
 * to -1.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class MenuData(val name: String = "",
                    val defaultIcon: String = "",
                    val activeType: Int = -1,
                    val activeIcon: String = "",
                    val type: Int = -1,
                    val link: String = "")
