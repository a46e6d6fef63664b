/*
 * Holds a menu list and an optional voice entry, and compares instances by both fields.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
class NavigateData(
    val menu: List<MenuData> = emptyList(),
    val voice: Voice? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes makes any subclass instance unequal.
        if (javaClass != other?.javaClass) return false

        other as NavigateData

        if (menu != other.menu) return false
        if (voice != other.voice) return false

        return true
    }
}
