/*
 * Binds feed entries of the benefit type into the item_benefit row of a multi-type list adapter.
 * convert decodes the entry's properties into a Benefit, fills the cover, title, icon and name,
 * and sets a row click listener. A click goes through openBenefit, which routes to the benefit
 * URL, logs the click event with scene as its page, then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.Benefit
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.libvanke.util.JsonUtil

/**
 * scene is sent as the "page" value of the click event; clickedCallback, when given, runs after
 * routing and logging.
 */
class BenefitComponent(val scene: Int = 1, val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int = FeedType.BENEFIT.value
    override fun getLayoutId(): Int = R.layout.item_benefit

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // Round-trips the loosely typed properties through JSON to get a typed Benefit; a null
        // result returns before any view or listener is touched.
        val benefit = JsonUtil.fromJsonType<Benefit>(JsonUtil.toJson(item.properties),
                object : TypeToken<Benefit>() {}.type) ?: return

        val imageView: SaveQMUIRadiusImageView2 = helper.getView(R.id.imageView)
        val textTitle: TextView = helper.getView(R.id.text_title)
        val icon: ImageView = helper.getView(R.id.icon)
        val textName: TextView = helper.getView(R.id.text_name)

        // Only the top corners stay rounded; the cover shows the first image, or an empty path
        // when the list is null or empty.
        imageView.setHideRadiusSide(HIDE_RADIUS_SIDE_BOTTOM)
        ImageLoaderProxy.getInstance().displayImage(benefit.images?.getOrNull(0) ?: "", imageView)
        textTitle.text = benefit.rightName
        ImageLoaderProxy.getInstance().displayImage(benefit.icon, icon)
        textName.text = benefit.logoName

        helper.itemView.setOnClickListener {
            openBenefit(benefit, item, it)
        }
    }

    private fun openBenefit(benefit: Benefit, data: FeedData, view: View) {
        RouteManager.route(context, benefit.url)
        UmengManager.logEventNameWithParams(context, "127", mapOf("id" to (data.busId ?: ""), "channel" to (data.channel
            ?: ""), "page" to scene.toString(), "recId" to (data.recId ?: "")))
        clickedCallback?.invoke()
    }
}
