/*
 * Carries one nullable integer list, beizi, so callers must handle null.
 */
package com.aldemex.activity.six.bean

data class AdConfigData(
    val beizi: List<Int>?
)
