/*
 * Binds each recommended ServiceComponentData into a list row with its icon, title, subtitle and a
 * red marker, which shows only when the item's red flag is true.
 */
package com.aldemex.activity.module.main.service

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.plus.config.ServiceComponentData

class RecommendAdapter :
    QuickAdapter<ServiceComponentData>(R.layout.service_component_recommend_item) {

    override fun convert(holder: BaseViewHolder, item: ServiceComponentData?) {
        ImageLoaderProxy.getInstance().loadImage(
            item?.icon,
            holder.getView(R.id.img)
        )
        holder.setText(R.id.title_tv, item?.title)
        holder.setVisible(R.id.red_img, item?.red == true)
        holder.setText(R.id.info_tv, item?.subTitle)
        // Falls back to the fixed color string when subTitleColor is null or empty; a non-empty
        // value must be parseable by Color.parseColor or the call throws.
        holder.setTextColor(
            R.id.info_tv,
            Color.parseColor(
                if (item?.subTitleColor.isNullOrEmpty()) {
                    "#4D000000"
                } else {
                    item?.subTitleColor
                }
            )
        )
    }
}
