/*
 * Binds AdData items into banner image holders. For each item it shows or hides the ad tip button
 * and loads the image over a default placeholder. When the image loads, it marks the item loaded
 * and calls the onLoaded callback, if one is set. Tapping an image routes to the item's
 * redirectUrl and then calls onItemClick. setTipVisible rebinds every item so the change shows at
 * once.
 */
package com.aldemex.activity.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.visibleIf
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.libvanke.imageloader.IImageLoadListener

/**
 * Starts with null data, because the items arrive later through the banner's setDatas.
 */
class Adapter() : BannerImageAdapter<AdData>(null) {
    private var onItemClick: ((item: AdData?) -> Unit)? = null
    private var onLoaded: ((item: AdData?) -> Unit)? = null
    private var tipVisible = true

    /**
     * Routing runs even when no click listener is set, and always before the listener is called.
     */
    private fun onBannerClick(data:AdData?, adapter:Adapter, view:View) {
        RouteManager.route(view.context, data?.redirectUrl)
        adapter.onItemClick?.invoke(data)
    }

    fun getOnLoaded(): ((item: AdData?) -> Unit)? = onLoaded

    fun setOnItemClick(call: ((item: AdData?) -> Unit)?) {
        this.onItemClick = call
    }

    fun setOnLoaded(loaded: ((item: AdData?) -> Unit)?) {
        this.onLoaded = loaded
    }

    fun setTipVisible(visible:Boolean) {
        tipVisible = visible
        // Rebinding everything is what applies tipVisible to views that are already shown.
        notifyDataSetChanged()
    }

    override fun onBindView(holder: BannerImageHolder?, data: AdData?, position: Int, size: Int) {

        holder?.adButton?.visibleIf(tipVisible)

        ImageLoaderProxy.getInstance().loadImage(data?.image, holder?.imageView, R.drawable.default_banner_item, object :IImageLoadListener<Any?>{
            override fun onCancel() {
            }

            override fun onPlaceholder(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Any?, placeholder: Drawable?, dataSource: String?) {
            }

            override fun onSuccess(placeholder: Drawable?, dataSource: String?) {
                // loaded is set only when a listener exists, so with no listener the item's flag
                // is left unchanged.
                onLoaded?.let {
                    data?.loaded = true
                    it.invoke(data)
                }
            }

            override fun onError2(errorCode: Int, message: String?) {
            }

        })
        // The listener is replaced on every bind, so a recycled holder always reports the data it
        // currently shows.
        holder?.imageView?.setOnClickListener { view -> onBannerClick(data, this, view) }
    }
}
