/*
 * Binds a course-style search result of view type 5, which MixAdapter selects for source "VIDO".
 * The cover and the course-type icon load through ImageLoaderProxy. Title, subtitle, course type
 * and play count each set their view's visibility from a null-or-empty check before the text is
 * assigned.
 */
package com.aldemex.activity.module.main.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.main.search.SearchItemDetail
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2

class ClassComponent : BaseItemProvider<SearchItemDetail>() {


    override fun getLayoutId(): Int {
        return R.layout.search_item_class_detail
    }

    override fun getItemViewType(): Int {
        // Must equal the value sourceToType gives for "VIDO"; otherwise those rows would not reach
        // this provider.
        return 5
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.image)
        val titleTextView = helper.getView<TextView>(R.id.text_title)
        val infoTextView = helper.getView<TextView>(R.id.text_subTitle)
        val iconImageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.icon)
        val typeTextView = helper.getView<TextView>(R.id.text_type)
        val heatIconView = helper.getView<ImageView>(R.id.image_heat)
        val countTextView = helper.getView<TextView>(R.id.text_heat)

        ImageLoaderProxy.getInstance().displayImage(item.image, imageView)
        item.title.let { titleTextView.visibleOrGone(!it.isNullOrEmpty()) }
        titleTextView.text = item.title
        item.subTitle.let { infoTextView.visibleOrGone(!it.isNullOrEmpty()) }
        infoTextView.text = item.subTitle
        ImageLoaderProxy.getInstance().displayImage(item.courseTypeImg, iconImageView)
        item.courseType.let { typeTextView.visibleOrGone(!it.isNullOrEmpty()) }
        typeTextView.text = item.courseType
        // The play count and its heat icon share one condition, so they appear or disappear as a
        // pair; when coursePlays is empty, neither shows.
        item.coursePlays.let {
            countTextView.visibleOrGone(!it.isNullOrEmpty())
            heatIconView.visibleOrGone(!it.isNullOrEmpty())
        }
        countTextView.text = item.coursePlays
    }
}
