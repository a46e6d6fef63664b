/*
 * Binds a mall product card in a multi-type feed list. convert reads the item's properties as a
 * MallGood, fills the image, distance, title, current and struck-through original price, and a
 * discount badge computed by formatDiscount. The tag group, store icon and store name are filled
 * but kept hidden. A tap routes to the product url, logs the shared click event with scene as
 * "page", then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.MallGood
import com.aldemex.libvanke.util.JsonUtil
import java.math.RoundingMode
import java.text.DecimalFormat

class MallGoodsComponent(
    private val scene: Int = 1,
    private val clickedCallback: (() -> Unit)? = null,
) : BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.MALL_GOODS.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_component_mall_group_goods
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // The properties make a JSON round trip into MallGood; a null result returns before
        // binding.
        val data: MallGood =
            JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<MallGood>() {}.type)
                ?: return


        val imageMain = helper.getView<SaveQMUIRadiusImageView2>(R.id.image_main)
        val textDistance = helper.getView<TextView>(R.id.text_distance)
        val imageLocation = helper.getView<ImageView>(R.id.image_location)
        val textGoodsName = helper.getView<TextView>(R.id.text_goods_name)
        val tagGroup = helper.getView<TagGroup>(R.id.tag_group)
        val priceValidView = helper.getView<TextView>(R.id.price_valid)
        val symbolView = helper.getView<TextView>(R.id.symbol_valid)
        val priceInvalidView = helper.getView<TextView>(R.id.price_invalid)
        val btnCount = helper.getView<QMUIRoundButton>(R.id.btn_count)
        val imageIcon = helper.getView<SaveQMUIRadiusImageView2>(R.id.image_icon)
        val textName = helper.getView<TextView>(R.id.text_name)

        imageMain.setHideRadiusSide(3)
        // Only the first image is shown, and a missing list or first entry loads an empty string.
        ImageLoaderProxy.getInstance().load(data.images?.getOrNull(0) ?: "", imageMain)

        imageLocation.setVisible(!data.distance.isNullOrEmpty())
        textDistance.text = data.distance

        textGoodsName.setVisible(!data.title.isNullOrEmpty())
        textGoodsName.text = data.title ?: ""

        // The tags are set to at most the first two labels, but the group stays hidden.
        tagGroup.setVisible(false)
        tagGroup.setTags(data.label?.take(2))

        priceValidView.setVisible(!data.presentPrice.isNullOrEmpty())
        priceValidView.text = data.presentPrice
        symbolView.setVisible(!data.presentPrice.isNullOrEmpty())

        priceInvalidView.setVisible(!data.originalPrice.isNullOrEmpty())
        // The original price is formatted into the price_of string even when it is null, while
        // visibility is driven separately by emptiness.
        priceInvalidView.text = priceInvalidView.resources.getString(R.string.price_of, data.originalPrice)
        // Assigning flags replaces every paint flag with just strike-through and anti-aliasing.
        priceInvalidView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The badge shows only when both prices parse and give a finite ratio.
        val discount = formatDiscount(data)
        btnCount.setVisible(!discount.isNullOrEmpty())
        btnCount.text = discount

        ImageLoaderProxy.getInstance().load(data.storeLogo ?: "", imageIcon)
        // The store logo is still requested although its view is hidden.
        imageIcon.setVisible(false)
        textName.text = data.storeName
        textName.setVisible(false)

        // The listener is replaced on every bind, so it captures the current item's data.
        helper.itemView.setOnClickListener {
            RouteManager.route(context, data.url)
            UmengManager.logEventNameWithParams(
                context, "127", mapOf(
                    "id" to (item.busId ?: ""),
                    "channel" to (item.channel ?: ""),
                    "page" to scene.toString(),
                    "recId" to (item.recId ?: "")
                )
            )
            clickedCallback?.invoke()
        }
    }

    /**
     * Expresses the current price as tenths of the original, as a 折 discount. For example, "68"
     * and "100" give 68/100*10 = 6.8, shown as "6.8折", and "75" and "99" give about 7.58, shown as
     * "7.6折".
     */
    fun formatDiscount(item: MallGood): String? {
        val validPriceStr = item.presentPrice
        val invalidPriceStr = item.originalPrice

        var discount: String? = null

        // When either price is null or empty, the method returns null and the badge is hidden.
        if (!validPriceStr.isNullOrEmpty() && !invalidPriceStr.isNullOrEmpty()) {
            try {
                val validPrice = validPriceStr.toFloat()
                val invalidPrice = invalidPriceStr.toFloat()
                // A zero original price gives Infinity or NaN, not an exception, and such a value is
                // left unformatted.
                val value = validPrice / invalidPrice * 10
                val decimalFormat = DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_EVEN }
                if (value.isFinite()) discount = decimalFormat.format(value) + "折"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return discount
    }
}
