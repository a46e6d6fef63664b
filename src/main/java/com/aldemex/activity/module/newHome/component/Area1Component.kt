/*
 * Binds the first area row type. The first componentData entry fills the tag and "more" texts,
 * announceData fills the name and content, and the second entry fills the youlin texts. Only when
 * youlinIndexData is present does a tap on youlin_layout route to that entry's link through
 * openLink.
 */
package com.aldemex.activity.module.newHome.component

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.newHome.model.ThirdData

class Area1Component : BaseHomeComponent() {
    override fun getLayoutRes() = R.layout.home_component_area1

    override fun getItemViewType(): Int =
        HomeDataType.AREA1.value

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val componentDataList = item.componentData
        // Both entries are read with getOrNull, so a short or empty componentData yields null text.
        helper.setText(R.id.tag_btn, componentDataList?.getOrNull(0)?.title)
        helper.setText(R.id.more_tv, componentDataList?.getOrNull(0)?.subTitle)

        val data = item.announceData
        helper.setText(R.id.name_tv, data?.title)
        helper.setText(R.id.content_tv, data?.content)

        // Fewer than two entries leave all three youlin views with null text.
        helper.setText(R.id.youlin_tag_btn, componentDataList?.getOrNull(1)?.title)
        helper.setText(R.id.youlin_name_tv, componentDataList?.getOrNull(1)?.subTitle)
        helper.setText(R.id.youlin_content_tv, componentDataList?.getOrNull(1)?.info)

        // The click listener is cleared first and set again only when youlinIndexData exists.
        helper.getViewOrNull<QMUIRoundConstraintLayout>(R.id.youlin_layout)?.setOnClickListener(null)
        // The lambda captures this item's youlinIndexData, so rebinding the view to another item
        // replaces the link it opens.
        item.youlinIndexData?.let {
            helper.getViewOrNull<QMUIRoundConstraintLayout>(R.id.youlin_layout)?.setOnClickListener { view ->
                openLink(it, view)
            }
        }
    }

    companion object {
        /**
         * The link goes to RouteManager.route with the tapped view's context; what happens for an
         * empty or unknown link is decided there.
         */
        private fun openLink(data: ThirdData, view: View) {
            RouteManager.route(view.context, data.link)
        }
    }
}
