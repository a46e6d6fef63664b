/*
 * Binds a product search result of view type 2, which MixAdapter uses for both "BM" and "BP"
 * sources. convert fills a selling-point badge, a title, up to two labels in a TagGroup coloured
 * by source, a special plan label, the current and struck-through original prices, and a sales
 * count. Each optional field toggles its view with visibleOrGone from a null-or-empty check on the
 * same value that feeds the text.
 */
package com.aldemex.activity.module.main.search.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.module.main.search.SearchItemDetail
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2

class GoodComponent : BaseItemProvider<SearchItemDetail>() {


    override fun getLayoutId(): Int {
        return R.layout.search_item_good_detail
    }

    override fun getItemViewType(): Int {
        // Two sources share this type: sourceToType maps both "BM" and "BP" to 2, and convert
        // tells them apart through item.source.
        return 2
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.image)
        val tagImageView = helper.getView<ImageView>(R.id.image_tag)
        val nameTextView = helper.getView<TextView>(R.id.text_title)
        val tagGroup = helper.getView<TagGroup>(R.id.tag_group)
        val planLayout = helper.getView<LinearLayout>(R.id.layout_plan)
        val planTextView = helper.getView<TextView>(R.id.text_plan)
        val priceSymbolTextView = helper.getView<TextView>(R.id.symbol_valid)
        val priceInvalidTextView = helper.getView<TextView>(R.id.price_invalid)
        val priceValidTextView = helper.getView<TextView>(R.id.price_valid)
        val countTextView = helper.getView<QMUIRoundButton>(R.id.btn_count)

        ImageLoaderProxy.getInstance().displayImage(item.image, imageView)
        // The badge hides for a null or empty sellingPoint, and also for an unknown non-empty value.
        item.sellingPoint.let { tagImageView.visibleOrGone(!it.isNullOrEmpty()) }
        tagImageView.run {
            val icon = when (item.sellingPoint) {
                "new" -> R.mipmap.icon_tag_new
                "best" -> R.mipmap.icon_tag_heat
                "discount" -> R.mipmap.icon_tag_sale
                else -> -1
            }
            // -1 marks an unrecognised sellingPoint; the badge is hidden and setImageResource is
            // skipped rather than given an invalid id.
            if (icon == -1) {
                visibleOrGone(false)
                return@run
            }
            setImageResource(icon)
        }
        item.title.let { nameTextView.visibleOrGone(!it.isNullOrEmpty()) }
        nameTextView.text = item.title
        item.label.let { tagGroup.visibleOrGone(!it.isNullOrEmpty()) }
        tagGroup.run {
            // "BM" rows get a transparent background with the theme colour; other sources use the
            // theme_fenvotra_4 colour and background.
            val isBenefit = item.source == "BM"
            val color = isBenefit.ternary(R.color.theme_fenvotra, R.color.theme_fenvotra_4)
            val bgColor = isBenefit.ternary(R.color.transparent, R.color.theme_fenvotra_4_bg)
            setBorderColor(ContextCompat.getColor(context, color))
            setBackgroundColor(ContextCompat.getColor(context, bgColor))
            setTextColor(ContextCompat.getColor(context, color))
            // At most two labels are shown: a list of ["a", "b", "c"] shows "a" and "b". A null
            // list passes an empty list.
            setTags(item.label?.take(2) ?: listOf())
        }
        item.specialLabel.let { planLayout.visibleOrGone(!it.isNullOrEmpty()) }
        // The plan text is the special label with a leading plus sign, so "gift" displays as
        // "+gift".
        planTextView.text = "+" + item.specialLabel
        // The currency symbol and the current price share one check, so the symbol never shows
        // without a price.
        item.presentPrice.let {
            priceSymbolTextView.visibleOrGone(!it.isNullOrEmpty())
            priceValidTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        priceValidTextView.text = item.presentPrice
        item.originalPrice.let {
            priceInvalidTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        // The original price goes in as the format argument of the price_of string resource.
        priceInvalidTextView.text = priceInvalidTextView.resources.getString(R.string.price_of, item.originalPrice)
        // Assigning flags replaces every other paint flag with strike-through plus anti-aliasing,
        // which crosses out the original price.
        priceInvalidTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        item.sales.let {
            countTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        // The sales value sits between a fixed prefix and suffix; the button is gone when sales is
        // null or empty.
        countTextView.text = "已售${item.sales}件"
    }
}
