/*
 * Renders the consultation entries of a multi-type feed list. On every bind, convert turns
 * item.properties into JSON and parses that into a Consultation. It then fills the title, the
 * subtitle and an auto-looping image banner, and binds the page indicator to that banner. A tap on
 * a banner page and a tap on the whole row do the same three things in order: open model.url
 * through RouteManager, log event "127" with busId, channel, scene and recId, then call the
 * optional clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setRoundCorner
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.Indicator.BannerIndicator
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.newHome.die.Consultation
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.JsonUtil
import com.youth.banner.Banner

/**
 * scene is sent as the "page" value of the click event, and clickedCallback runs after each click
 * has been routed and logged.
 */
class ConsultationComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {
    /**
     * This must equal FeedType.CONSULTATION.value so the multi-type adapter sends consultation
     * items to this provider.
     */
    override fun getItemViewType(): Int {
        return FeedType.CONSULTATION.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_component_consultation
    }

    /**
     * The corner rounding runs once per new view holder, not on every bind, since the banner view
     * keeps it across rebinds.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val banner: Banner<*, *> = viewHolder.getView(R.id.banner)
        banner.setRoundCorner(8f)
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {

        // The JSON round trip turns the loosely typed properties into a Consultation; if that
        // gives null, the method returns before touching any view, so the row keeps whatever it
        // showed last.
        val model: Consultation =
            JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<Consultation>() {}.type)
                ?: return
        // A null image list becomes empty, so the banner adapter and the indicator both get zero
        // pages.
        val images = model.images ?: emptyList()
        val banner: Banner<String, MyAdapter> = helper.getView(R.id.banner)
        val indicator: BannerIndicator = helper.getView(R.id.indicator)
        val titleView: TextView = helper.getView(R.id.text_title)
        val subTitleView: TextView = helper.getView(R.id.text_subTitle)
        titleView.visibleOrGone(model.title.isNullOrEmpty().not())
        titleView.text = model.title
        subTitleView.visibleOrGone(model.subTitle.isNullOrEmpty().not())
        subTitleView.text = model.subTitle
        // The ViewPager2's inner RecyclerView should not take part in nested scrolling
        val vp = banner.viewPager2.getChildAt(0)
        // The first child is only changed when it really is a RecyclerView, so any other child
        // type is left alone.
        if (vp is RecyclerView) {
            vp.isNestedScrollingEnabled = false
        }
        // A new adapter on every bind replaces the pages left over from whichever item this
        // recycled holder showed before.
        banner.setAdapter(MyAdapter(images))
        banner.setStartPosition(0)
        banner.isAutoLoop(true)
        // Stopping before starting resets the loop timer, so each bind starts fresh at position 0.
        banner.stop()
        banner.start()
        // The indicator gets images.size, the same count just given to the adapter, so the dots
        // match the pages.
        indicator.bindViewPager(banner.viewPager2, images.size)
        // Taps on banner pages come to this listener, so it repeats the row's click actions; both
        // event maps turn null ids into empty strings.
        banner.setOnBannerListener { _, _ ->
            RouteManager.openUrl(context, model.url)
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
        helper.itemView.setOnClickListener {
            RouteManager.openUrl(context, model.url)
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

    /**
     * Each banner page binds one image URL string from the list passed in.
     */
    inner class MyAdapter(image: List<String>) : BannerImageAdapter<String>(image) {

        override fun onBindView(holder: BannerImageHolder?, s: String?, position: Int, size: Int) {
            // FIT_XY stretches the image to fill the page, whatever its aspect ratio.
            holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
            // The ad button is hidden on every page, because these pages show only images.
            holder?.adButton?.visibleOrGone(false)
            ImageLoaderProxy.getInstance().load(s, holder?.imageView)
        }

    }
}
