/*
 * Wraps a mutable, nullable list of HomeData items and compares two wrappers by that list.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.aldemex.activity.module.newHome.model.HomeData

@Keep
class FirstData(var first:MutableList<HomeData>?) {
    /**
     * 实体校验
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FirstData
        // List equality compares elements in order, and two null lists count as equal.
        if (first != other.first) return false
        return true
    }
}
