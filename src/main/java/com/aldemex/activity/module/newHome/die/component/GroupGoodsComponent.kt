/*
 * Binds GroupGoods feed rows. convert parses item.properties through a JSON round trip and returns
 * early on null. It then loads the first image, shows up to two labels, the title, the present
 * price with its symbol, the struck-through original price and the buyer count. A tap opens
 * model.url, logs event "127" with busId, channel, scene and recId, then calls the optional
 * clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.GroupGoods
import com.aldemex.libvanke.util.JsonUtil

class GroupGoodsComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {
    override fun getItemViewType(): Int {
        return FeedType.GROUP_GOODS.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_component_group_goods
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {

        val model: GroupGoods =
            JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<GroupGoods>() {}.type) ?: return

        // The layout holds a SaveQMUIRadiusImageView2, which is used here through its
        // QMUIRadiusImageView2 type.
        val image: QMUIRadiusImageView2 = helper.getView<SaveQMUIRadiusImageView2>(R.id.image_main)
        val tag: TagGroup = helper.getView(R.id.tag_group)
        val title: TextView = helper.getView(R.id.text_title)
        val symbolValid: TextView = helper.getView(R.id.symbol_valid)
        val priceValid: TextView = helper.getView(R.id.price_valid)
        val priceInvalid: TextView = helper.getView(R.id.price_invalid)
        val countText: TextView = helper.getView(R.id.text_count)

        image.hideRadiusSide = 3

        // A null or empty image list falls back to an empty string rather than null, so only the
        // first image is ever shown.
        ImageLoaderProxy.getInstance().load(model.images?.getOrNull(0) ?: "", image)

        tag.visibleOrGone(model.label.isNullOrEmpty().not())
        // take(2) caps the labels at two: a list of three shows only the first two, and a null
        // list passes null.
        tag.setTags(model.label?.take(2))

        title.visibleOrGone(model.title.isNullOrEmpty().not())
        title.text = model.title
        priceValid.visibleOrGone(model.presentPrice.isNullOrEmpty().not())
        priceValid.text = model.presentPrice
        // The symbol's visibility follows presentPrice, not its own data, so the symbol and the
        // price always appear together.
        symbolValid.visibleOrGone(model.presentPrice.isNullOrEmpty().not())

        priceInvalid.visibleOrGone(model.originalPrice.isNullOrEmpty().not())
        // The original price is formatted through the price_of string resource, and the text is
        // set even when the view is hidden.
        priceInvalid.text = priceInvalid.resources.getString(R.string.price_of, model.originalPrice)
        // Plain assignment replaces every existing paint flag, leaving exactly strike-through and
        // anti-aliasing.
        priceInvalid.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The count is hidden when the buyer count is null.
        countText.visibleOrGone(model.buyers != null)
        // The text is buyers followed by a fixed suffix, so buyers = 12 shows "12" and then the
        // suffix.
        countText.text = "${model.buyers}位邻居已团"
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
}
