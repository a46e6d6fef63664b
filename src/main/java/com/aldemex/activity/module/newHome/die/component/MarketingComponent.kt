/*
 * Binds a marketing card that holds an auto-looping image banner with a page indicator. Each
 * convert reads the item's properties as a Marketing, builds a fresh MyAdapter over its images,
 * restarts looping from page 0 and binds the indicator to the same ViewPager2 with the image
 * count. Tapping a banner page routes to that image's url, logs the shared click event, and calls
 * clickedCallback. The banner's aspect ratio comes from imageRatio.
 */
package com.aldemex.activity.module.newHome.die.component

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.Indicator.BannerIndicator
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.Image
import com.aldemex.activity.module.newHome.die.Marketing
import com.aldemex.libvanke.util.JsonUtil
import com.youth.banner.Banner

class MarketingComponent(
    private val scene: Int = 1,
    private val clickedCallback: (() -> Unit)? = null,
) : BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.MARKETING.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_marketing
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        val data: Marketing =
            JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<Marketing>() {}.type)
                ?: return

        val bannerList = data.images ?: emptyList()

        val parentLayout = helper.getView<ConstraintLayout>(R.id.parent_layout)
        val banner = helper.getView<Banner<Image, MyAdapter>>(R.id.banner)
        val indicator = helper.getView<BannerIndicator>(R.id.indicator)

        // The first child of a ViewPager2 is its internal RecyclerView. Turning off its nested
        // scrolling keeps the banner from joining the outer list's nested scroll.
        val recyclerView = banner.viewPager2.getChildAt(0) as? RecyclerView
        recyclerView?.isNestedScrollingEnabled = false
        // A new adapter is built on each bind, so a recycled view never shows the previous item's
        // images.
        val bannerImageAdapter = MyAdapter(bannerList)
        //设置自身adapter
        banner.setAdapter(bannerImageAdapter)
        banner.setStartPosition(0)
        banner.isAutoLoop(true)
        // Stopping before starting resets the loop timer, so a rebound view restarts its countdown
        // instead of carrying on from the old one.
        banner.stop()
        banner.start()

        val count = bannerList.size

        // The indicator needs the real image count; a missing images list gives zero.
        indicator.bindViewPager(banner.viewPager2, count)
        // The first argument is the clicked page's data. Only an Image is routed and logged.
        banner.setOnBannerListener { filter, i ->
            val image = filter as? Image
            if (image != null) {
                RouteManager.route(context, image.url)
                UmengManager.logEventNameWithParams(
                    context, "127", mapOf(
                        "id" to (item.busId ?: ""),
                        "channel" to (item.channel ?: ""),
                        "page" to scene.toString(),
                        "recId" to (item.recId ?: "")
                    )
                )
            }
            // The callback runs even when the clicked data is not an Image.
            clickedCallback?.invoke()
        }
        val ratio = data.imageRatio
        // The ratio is applied last, and a null imageRatio gives "1:1".
        parentLayout.applyDimensionRatio(R.id.banner, "${(ratio ?: 1)}:1")
    }


    /**
     * Binds each banner page to its image URL.
     */
    inner class MyAdapter(image: List<Image>) :
        BannerImageAdapter<Image>(image) {

        override fun onBindView(holder: BannerImageHolder?, data: Image?, position: Int, size: Int) {
            // FIT_XY stretches each image to fill the page, ignoring its own proportions.
            holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
            holder?.adButton?.let {
                it.setVisible(false)
            }
            ImageLoaderProxy.getInstance().load(data?.image, holder?.imageView)
        }
    }
}
