/*
 * Binds the second area row type with text only: the title and subtitle of the first componentData
 * entry and the title and content of announceData. It adds no click handling.
 */
package com.aldemex.activity.module.newHome.component

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType

class Area2Component : BaseHomeComponent() {
    override fun getLayoutRes() = R.layout.home_component_area2

    override fun getItemViewType(): Int =
        HomeDataType.AREA2.value

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val componentDataList = item.componentData
        // A null or empty componentData yields null text.
        helper.setText(R.id.tag_btn, componentDataList?.firstOrNull()?.title)
        helper.setText(R.id.more_tv, componentDataList?.firstOrNull()?.subTitle)

        // A null announceData leaves both name_tv and content_tv with null text.
        val data = item.announceData
        helper.setText(R.id.name_tv, data?.title)
        helper.setText(R.id.content_tv, data?.content)

    }
}
