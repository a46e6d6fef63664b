package com.aldemex.activity.module.newHome.die

/**
 * Picks the assets-card layout from the flags of the sources shown.
 */
interface LayoutAdapterFactory {

    fun createAdapter(flags: List<Boolean>?): LayoutAdapter
}
