/*
 * Binds a reward-goods card inside a multi-type feed adapter built on BaseItemProvider. convert
 * turns the FeedData properties into a typed RewardGoods. It then fills the image, the title and
 * the score texts from that object. A tap on the card routes to the goods url, logs an analytics
 * event carrying the feed ids and the scene, and then runs the optional callback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.RewardGoods
import com.aldemex.libvanke.util.JsonUtil

/**
 * @Desc:奖励商品
 */
class RewardGoodsComponent(
    private val scene: Int = 1,
    private val clickedCallback: (() -> Unit)? = null
) : BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.REWARD_GOODS.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reward_goods
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // The loose properties object is written to JSON and read back as RewardGoods to get typed
        // fields. If that yields null, convert returns before touching any view.
        val goods = JsonUtil.fromJsonType(
            JsonUtil.toJson(item.properties),
            object : TypeToken<RewardGoods>() {}.type
        ) as RewardGoods? ?: return

        val parentLayout = helper.getView<ConstraintLayout>(R.id.parent_layout)
        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.imageView)
        val tvTitle = helper.getView<TextView>(R.id.text_title)
        val tvTagLimit = helper.getView<QMUIRoundButton>(R.id.btn_tag_limit)
        val tvOriginalIntegral = helper.getView<TextView>(R.id.reward_invalid)
        val tvIntegral = helper.getView<TextView>(R.id.reward_valid)
        val btnCount = helper.getView<QMUIRoundButton>(R.id.btn_count)

        // A missing imageRatio counts as 1. For example, imageRatio 2 builds "2:1", a width:height
        // string that applyDimensionRatio gets for the image view.
        val ratio = goods.imageRatio ?: 1
        parentLayout.applyDimensionRatio(R.id.imageView, "$ratio:1")

        imageView.setHideRadiusSide(3)
        // Only the first image is loaded. A null or empty images list falls back to an empty
        // string.
        ImageLoaderProxy.getInstance().displayImage(goods.images?.getOrNull(0) ?: "", imageView)
        // The title view is hidden whenever name is null or empty.
        tvTitle.setViewVisible(!goods.name.isNullOrEmpty())
        tvTitle.text = goods.name

        tvTagLimit.setViewVisible(false)
        tvIntegral.text = "${goods.exchangeScore}积分"

        tvOriginalIntegral.setViewVisible(false)
        tvOriginalIntegral.text = "${goods.originalScore}积分"
        // Assigning flags replaces every existing paint flag, leaving only strike-through and
        // anti-aliasing.
        tvOriginalIntegral.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        btnCount.setViewVisible(false)
        btnCount.text = "已兑换${goods.exchangeCount}次"

        // The listener is reset on every bind, so a recycled row always captures its current goods
        // and item.
        helper.itemView.setOnClickListener {
            onGoodsClick(goods, item, it)
        }
    }

    /**
     * Route first, then log, then the callback. Null busId, channel or recId values are sent as
     * empty strings.
     */
    private fun onGoodsClick(goods: RewardGoods, data: FeedData, view: View) {
        RouteManager.route(context, goods.url)
        UmengManager.logEventNameWithParams(context, "127",
            mapOf(
                "id" to (data.busId ?: ""),
                "channel" to (data.channel ?: ""),
                "page" to scene.toString(),
                "recId" to (data.recId ?: "")
            ))
        clickedCallback?.invoke()
    }
}
