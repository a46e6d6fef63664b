/*
 * Base banner adapter for text items. It requires a non-null list and builds BannerTextImageHolder
 * views from banner_text_layout.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.aldemex.activity.R
import com.youth.banner.adapter.BannerAdapter

abstract class BannerTextAdapter<T : Any>(
    bannerData: List<T>
) : BannerAdapter<T, BannerTextImageHolder>(bannerData) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerTextImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_text_layout, parent, false)
        return BannerTextImageHolder(view)
    }

}
