/*
 * Contract deciding whether an arbitrary nullable value matches the implementer.
 */
package com.aldemex.activity.common.livedata

interface EqualDelegate {
    /**
     * 是否相等
     */
    fun matches(any: Any?): Boolean
}
