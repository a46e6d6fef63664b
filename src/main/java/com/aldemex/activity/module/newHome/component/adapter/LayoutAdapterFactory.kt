package com.aldemex.activity.module.newHome.component.adapter

/**
 * Picks the assets-card layout adapter from the flags of the sources shown.
 */
interface LayoutAdapterFactory {

    fun createAdapter(assetFlags: List<Boolean>?): LayoutAdapter
}
