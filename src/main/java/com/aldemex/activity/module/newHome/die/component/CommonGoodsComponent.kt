/*
 * Binds feed entries of the common-goods type into the goods card row. convert decodes the
 * properties into CommonGoods, sizes the main image by its ratio, and fills the name, the current
 * price and a sold count from formatCount. It sets the tag group, plan box and original price
 * while keeping them not visible. A row click goes to openCommonGoods, which routes to the goods
 * URL or an empty one, logs the click event with scene as its page, then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.CommonGoods
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.libvanke.util.JsonUtil
import java.math.RoundingMode
import java.text.DecimalFormat

class CommonGoodsComponent(val scene: Int = 1, val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int = FeedType.COMMON_GOODS.value
    override fun getLayoutId(): Int = R.layout.item_component_common_goods

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // A null parse result ends binding before any view is changed.
        val commonGoods = JsonUtil.fromJsonType<CommonGoods>(JsonUtil.toJson(item.properties),
                object : TypeToken<CommonGoods>() {}.type) ?: return

        val layoutParent: ConstraintLayout = helper.getView(R.id.parent_layout)
        val imageView: SaveQMUIRadiusImageView2 = helper.getView(R.id.image_main)
        val textMainTitle: TextView = helper.getView(R.id.text_goods_name)
        val tagGroup: TagGroup = helper.getView(R.id.tag_group)
        val textPlan: TextView = helper.getView(R.id.text_plan)
        val layoutPlan: QMUIRoundLinearLayout = helper.getView(R.id.layout_plan)
        val textSymbolValid: TextView = helper.getView(R.id.symbol_valid)
        val textPriceValid: TextView = helper.getView(R.id.price_valid)
        val textPriceInvalid: TextView = helper.getView(R.id.price_invalid)
        val btnCount: QMUIRoundButton = helper.getView(R.id.btn_count)

        // The image's width:height ratio comes from imageRatio, so 1.5 gives "1.5:1" and a missing
        // value gives "1:1".
        layoutParent.applyDimensionRatio(R.id.image_main, "${commonGoods.imageRatio ?: 1}:1")

        imageView.setHideRadiusSide(HIDE_RADIUS_SIDE_BOTTOM)
        ImageLoaderProxy.getInstance().displayImage(commonGoods.images?.getOrNull(0) ?: "", imageView)
        tagGroup.setVisible(!commonGoods.label.isNullOrEmpty())

        // 产品名称
        textMainTitle.setVisible(!commonGoods.title.isNullOrEmpty()).text = commonGoods.title
        // 标签
        tagGroup.setVisible(false).setTags(commonGoods.label?.take(2))
        // 套餐
        layoutPlan.setVisible(false)
        textPlan.setVisible(false).text = commonGoods.specialLabel
        // 价格
        textPriceValid.setVisible(!commonGoods.presentPrice.isNullOrEmpty()).text = commonGoods.presentPrice
        textSymbolValid.setVisible(!commonGoods.presentPrice.isNullOrEmpty())
        textPriceInvalid.setVisible(false).text = textPriceInvalid.resources.getString(R.string.price_of,
                commonGoods.originalPrice)
        // Assigning flags replaces every other paint flag with strike-through plus anti-aliasing.
        textPriceInvalid.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // 已售
        btnCount.text = "已售${formatCount(commonGoods.sales?.toIntOrNull())}"

        helper.itemView.setOnClickListener {
            openCommonGoods(commonGoods, item, it)
        }
    }

    private fun openCommonGoods(goods: CommonGoods, data: FeedData, view: View) {
        RouteManager.route(context, goods.url ?: "")
        UmengManager.logEventNameWithParams(context, "127", mapOf("id" to (data.busId ?: ""), "channel" to (data.channel
            ?: ""), "page" to scene.toString(), "recId" to (data.recId ?: "")))
        clickedCallback?.invoke()
    }

    /**
     * Null gives "-". Above 9999 the count is shown in tens of thousands with at most one decimal,
     * e.g. 10000 gives "1万" and 123456 gives "12.3万". 9999 and below, negatives included, print as
     * plain digits.
     */
    fun formatCount(count: Int?): String {
        if (count == null) return "-"

        if (count > 9999) {
            val format = DecimalFormat("0.#")
            format.roundingMode = RoundingMode.HALF_EVEN
            return "${format.format(count / 10000.0)}万"
        }

        return count.toString()
    }
}
