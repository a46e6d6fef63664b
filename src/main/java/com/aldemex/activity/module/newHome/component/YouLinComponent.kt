/*
 * Renders one home feed item of the YOULIN type and routes its clicks. bindContent reads the
 * item's youlinMixData. The first `default` entry fills the top section. The second entry fills
 * the default layout, or supplies the tag text on the goods card. The recommend object picks one
 * of three looks: the default layout, a single full image, or a goods card with prices and a
 * scrolling marquee. onChildClick reads the same fields again from the clicked item, routes to a
 * link and logs an event. bindMarquee fills the marquee with one view per record from
 * createAnnouncementView, which uses the component's context.
 */
package com.aldemex.activity.module.newHome.component

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.MarqueeView
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.newHome.model.YoulinRecommend
import kotlinx.android.synthetic.main.layout_youlin_announcement.view.text

class YouLinComponent : BaseHomeComponent() {

    /**
     * Ties this component to items whose type is HomeDataType.YOULIN.value.
     */
    override fun getItemViewType(): Int {
        return HomeDataType.YOULIN.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_component_youlin
    }

    init {
        // Each id registered here has a branch in onChildClick's when, so a new clickable view
        // needs an entry in both places.
        addChildClickViewIds(
            R.id.plan_layout,
            R.id.youlin_layout,
            R.id.youlin_default_layout,
            R.id.youlin_full_image,
            R.id.message_q,
            R.id.image_goods,
            R.id.text_goods,
            R.id.text_price,
            R.id.text_price_unValid,
        )
    }

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val youlinData = item.youlinMixData
        // getOrNull keeps a short list from throwing. With one entry, defaultData is set and
        // planData is null, so the lower section binds empty strings.
        val defaultData = youlinData?.let { youlinData.`default`?.getOrNull(0) }
        val planData = youlinData?.let { youlinData.`default`?.getOrNull(1) }
        val youlinPlan = youlinData?.plan
        val youlinReconnect = youlinData?.recommend

        helper.setText(R.id.tag_btn, defaultData?.title?:"")
        helper.setText(R.id.name_tv, defaultData?.subTitle?:"")
        helper.setText(R.id.text_info, defaultData?.info?:"")
        // The text is still set to "" first, so a reused holder never keeps an old info string
        // behind the hidden view.
        helper.setGone(R.id.text_info, defaultData?.info.isNullOrEmpty())
        helper.setText(R.id.more_tv, defaultData?.buttonText?:"")
        ImageLoaderProxy.getInstance().displayImage(defaultData?.img?:"", helper.getView<ImageView>(R.id.image_plan))

        // Without a recommendation the default layout is shown instead
        val youlinPlanVisible = youlinReconnect == null
        // All three areas get their visibility on every bind because RecyclerView reuses holders.
        // Only the "NX" branch turns the full image back on.
        helper.getView<View>(R.id.youlin_layout).setVisible(!youlinPlanVisible)
        helper.getView<View>(R.id.youlin_default_layout).setVisible(youlinPlanVisible)
        helper.getView<View>(R.id.youlin_full_image).setVisible(false)


        if (youlinPlanVisible) {
            helper.setText(R.id.youlin_tag_btn, planData?.title ?: "")
            helper.setText(R.id.youlin_name_tv, planData?.subTitle ?: "")
            helper.setText(R.id.youlin_content_tv, planData?.info ?: "")
            ImageLoaderProxy.getInstance().displayImage(
                planData?.img ?: "", helper.getView<QMUIRadiusImageView2>(R.id.image_default)
            )
        } else {
            // Only an exact "NX" styleType takes this path. The goods card is hidden again, and
            // the price and marquee are not bound here.
            if (youlinReconnect?.styleType == "NX") {
                helper.getView<View>(R.id.youlin_layout).setVisible(false)
                val imageView = helper.getView<QMUIRadiusImageView2>(R.id.youlin_full_image)
                imageView.setVisible(true)
                ImageLoaderProxy.getInstance().displayImage(youlinReconnect?.image ?: "", imageView)
            } else {
                // The tag comes from the second default entry, even on the goods card.
                helper.setText(R.id.youlin_tag, planData?.title ?: "")
                helper.setText(R.id.youlin_more, youlinReconnect?.moreName)
                ImageLoaderProxy.getInstance().displayImage(
                    youlinReconnect?.image ?: "", helper.getView<ImageView>(R.id.image_goods)
                )
                helper.setText(R.id.text_goods, youlinReconnect?.name ?: "")

                // Only a linkType equal to "NONActivity" hides the price. A null linkType still
                // counts as priced.
                val hasPrice = youlinReconnect?.linkType != "NONActivity"
                val priceTextView = helper.getView<TextView>(R.id.text_price)
                priceTextView.setVisible(hasPrice)
                // The text is set even when hidden. A null price shows just "¥".
                priceTextView.text = "¥${youlinReconnect?.price ?: ""}"
                val originalPriceTextView = helper.getView<TextView>(R.id.text_price_unValid)
                originalPriceTextView.text = "¥${youlinReconnect?.oriPrice ?: ""}"
                // Without a price, flags reset to 0, which also drops anti-aliasing. The original
                // price stays visible either way.
                originalPriceTextView.paint.flags =
                    if (hasPrice) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else 0

                val marqueeView: MarqueeView = helper.getView(R.id.message_q)
                bindMarquee(marqueeView, youlinReconnect)
            }
        }
    }

    fun createAnnouncementView(content: String): View {
        // Inflated with no parent, so the view stays detached until bindMarquee adds it.
        return LayoutInflater.from(context).inflate(R.layout.layout_youlin_announcement, null)
            .apply {
                text.text = content
            }
    }

    override fun onChildClick(
        viewHolder: BaseViewHolder,
        view: View,
        data: HomeData,
        position: Int
    ) {
        super.onChildClick(viewHolder, view, data, position)
        val youlinData = data.youlinMixData
        // Reads the same list positions as bindContent, so a click routes to the entry that was
        // shown.
        val defaultData = youlinData?.let { youlinData.`default`?.getOrNull(0) }
        val planData = youlinData?.let { youlinData.`default`?.getOrNull(1) }
        val youlinPlan = youlinData?.plan
        val youlinReconnect = youlinData?.recommend

        when (view.id) {
            R.id.plan_layout -> {
                // The plan link wins over the first default entry's link. If both are null, "" is
                // routed.
                RouteManager.route(context, youlinPlan?.link ?: (defaultData?.link ?: ""))
                UmengManager.onEvent(context, "85")
            }

            R.id.youlin_default_layout -> {
                RouteManager.route(context, planData?.link ?: "")
                UmengManager.onEvent(context, "86")
            }

            R.id.youlin_layout -> {
                // The card's outer area opens moreUrl, while its inner parts use link below.
                RouteManager.route(context, youlinReconnect?.moreUrl ?: "")
                UmengManager.onEvent(context, "86")
            }

            R.id.youlin_full_image, R.id.message_q, R.id.image_goods, R.id.text_goods, R.id.text_price, R.id.text_price_unValid -> {
                RouteManager.route(context, youlinReconnect?.link ?: "")
                UmengManager.onEvent(context, "86")
            }
        }
    }

    fun bindMarquee(marqueeView: MarqueeView, data: YoulinRecommend?) {
        // Visibility follows records: hidden when records is null or empty.
        marqueeView.setVisible(!data?.records.isNullOrEmpty())
        // Clearing first stops reused holders from piling up announcements from earlier binds.
        marqueeView.removeAllViews()

        data?.records?.forEach {
            marqueeView.addView(createAnnouncementView(it))
        }

        // Flipping needs at least two children. A single record stays still, and zero records also
        // stops any earlier flipping.
        if (marqueeView.childCount > 1) {
            marqueeView.startFlipping()
        } else {
            marqueeView.stopFlipping()
        }
    }
}
