/*
 * Binds each tip string to a row's text view and rounds the row's corners with a 12 radius;
 * CustomBottomSheetDialog fills it through setTips.
 */
package com.aldemex.activity.six.activity

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.extension.setRoundCorner

class TipsAdapter : QuickAdapter<String>(R.layout.item_tips_content) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
        holder.itemView.setRoundCorner(radius = 12f)
    }

}
