/*
 * Binds an image ad row. convert parses item.properties into an ImageAd through a JSON round trip
 * and loads ad.image into the row's image view. A tap then opens ad.url, logs event "127" with the
 * item's busId, channel, recId and this provider's scene, and calls clickedCallback if one was
 * given.
 */
package com.aldemex.activity.module.newHome.die.component

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.ImageAd
import com.aldemex.libvanke.util.JsonUtil

class ImageAdComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {
    override fun getItemViewType(): Int {
        return FeedType.IMAGE_AD.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_image_ad
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {

        val ad: ImageAd =
            JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<ImageAd>() {}.type)
                ?: return
        // getViewOrNull returns null when the layout has no imageView, and that null is passed on
        // to the loader.
        val imageView: SaveQMUIRadiusImageView2? = helper.getViewOrNull(R.id.imageView)
        ImageLoaderProxy.getInstance().load(ad.image, imageView)
        // The listener is set again on every bind, so it always uses the current ad and item, not
        // those of an item this recycled holder showed before.
        helper.itemView.setOnClickListener {
            RouteManager.openUrl(context, ad.url)
            UmengManager.logEventNameWithParams(
                context, "127", mapOf(
                    "id" to (item.busId ?: ""),
                    "channel" to (item.channel ?: ""),
                    "page" to scene.toString(),
                    "recId" to (item.recId ?: ""),
                )
            )
            clickedCallback?.invoke()
        }
    }
}
