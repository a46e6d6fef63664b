/*
 * Binds a reward-mall banner card in the feed adapter. convert re-parses the FeedData properties
 * into RewardMall and loads its first image. A tap routes to the mall url, logs the same analytics
 * event as the other feed cards with the scene as "page", and then calls the optional callback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.RewardMall
import com.aldemex.libvanke.util.JsonUtil

/**
 * @Desc:奖励商城
 */
class RewardMallComponent(
    private val scene: Int = 1,
    private val clickedCallback: (() -> Unit)? = null
) : BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.REWARD_MALL.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reward_mall
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // The properties are round-tripped through JSON to get a typed RewardMall. A null result
        // ends convert with no views bound and no click listener set.
        val rewardMall = JsonUtil.fromJsonType(
            JsonUtil.toJson(item.properties),
            object : TypeToken<RewardMall>() {}.type
        ) as RewardMall? ?: return

        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.imageView)
        val btnTag = helper.getView<QMUIRoundButton>(R.id.btn_tag)

        // A null or empty images list falls back to an empty string for the loader.
        ImageLoaderProxy.getInstance().displayImage(rewardMall.images?.getOrNull(0) ?: "", imageView)

        helper.itemView.setOnClickListener {
            onMallClick(rewardMall, item, it)
        }
    }

    /**
     * Null busId, channel or recId values become empty strings in the event map, and scene is sent
     * as its decimal text.
     */
    private fun onMallClick(rewardMall: RewardMall, data: FeedData, view: View) {
        RouteManager.route(context, rewardMall.url)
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
