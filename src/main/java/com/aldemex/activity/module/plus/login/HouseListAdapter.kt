/*
 * Binds each house to a row with its project name as title and its house name as subtitle.
 */
package com.aldemex.activity.module.plus.login

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.model.oldResponse.RegisterHouse

class HouseListAdapter : QuickAdapter<RegisterHouse.ResultBean.HousesBean>(R.layout.item_recommend_house) {
    override fun convert(holder: BaseViewHolder, item: RegisterHouse.ResultBean.HousesBean) {
        if (holder == null) return
        if (item == null) return

        // setGone with true hides the tag and selection icon and false keeps the arrow, so rows
        // read as links, not choices.
        holder.setText(R.id.text_title, item.project_name)
            .setText(R.id.text_sub, item.name)
            .setGone(R.id.tag, true)
            .setGone(R.id.icon_select, true)
            .setGone(R.id.icon_arrow, false)
    }

}
