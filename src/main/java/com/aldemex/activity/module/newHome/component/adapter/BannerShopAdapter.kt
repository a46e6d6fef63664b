package com.aldemex.activity.module.newHome.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.aldemex.activity.R
import com.youth.banner.adapter.BannerAdapter

/**
 * Base banner adapter for shop items that uses TextImageHolder. It passes no list to the base, and
 * the protected constructor means only subclasses can create it.
 */
abstract class BannerShopAdapter<T : Any> protected constructor() :
    BannerAdapter<T, TextImageHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_shop_layout, parent, false)
        return TextImageHolder(view)
    }

}
