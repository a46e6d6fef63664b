package com.aldemex.activity.module.newHome.component.adapter

import com.aldemex.activity.module.newHome.model.HomeData

/**
 * Binds one kind of home section: supplies its layout and fills a holder from HomeData.
 */
interface LayoutAdapter {
    
    /**
     * Get layout ID
     */
    fun getLayoutId(): Int
    
    /**
     * Convert data to view
     */
    fun convert(helper: MutableBaseViewHolder, item: HomeData, id: Int)
}
