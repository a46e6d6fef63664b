/*
 * Binds a search result of view type 4 into the benefit row: a cover image, a logo icon, a title,
 * a single tag and a logo name. MixAdapter routes rows with source "RIGHT" here, because 4 is what
 * sourceToType returns for that source. Each text view's visibility follows whether its backing
 * value is null or empty, and the text is then set either way.
 */
package com.aldemex.activity.module.main.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.main.search.SearchItemDetail
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2

class BenefitComponent : BaseItemProvider<SearchItemDetail>() {


    override fun getLayoutId(): Int {
        return R.layout.search_item_benift_detail
    }

    override fun getItemViewType(): Int {
        return 4
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.image)
        val titleTextView = helper.getView<TextView>(R.id.text_title)
        val tagTextView = helper.getView<QMUIRoundButton>(R.id.btn_tag)
        val iconImageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.icon)
        val infoTextView = helper.getView<TextView>(R.id.text_name)

        ImageLoaderProxy.getInstance().displayImage(item.image, imageView)
        ImageLoaderProxy.getInstance().displayImage(item.logoImage, iconImageView)
        item.title.let { titleTextView.visibleOrGone(!it.isNullOrEmpty()) }
        titleTextView.text = item.title
        item.label.let {
            tagTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        // Only the first label is shown. A non-null but empty label list gives an empty string
        // here, and the tag's visibility is already off from the check above.
        tagTextView.text = item.label?.firstOrNull() ?: ""
        item.logoName.let {
            infoTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        infoTextView.text = item.logoName
    }
}
