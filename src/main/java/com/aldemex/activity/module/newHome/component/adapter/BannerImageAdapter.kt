/*
 * Base banner adapter for image items. It builds each holder from banner_item_layout and leaves
 * binding to subclasses. The list it takes may be null.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.aldemex.activity.R
import com.youth.banner.adapter.BannerAdapter

abstract class BannerImageAdapter<T : Any>(
    bannerList: List<T>?
) : BannerAdapter<T, BannerImageHolder>(bannerList) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_item_layout, parent, false)
        return BannerImageHolder(view)
    }

}
