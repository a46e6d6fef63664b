/*
 * Binds the third area row type from the second componentData entry alone and ignores the first.
 * Taps on youlin_layout route to youlinIndexData's link, but only when that data exists. Otherwise
 * the view has no listener.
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

class Area3Component : BaseHomeComponent() {
    override fun getLayoutRes() = R.layout.home_component_area3

    override fun getItemViewType(): Int =
        HomeDataType.AREA3.value

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val componentDataList = item.componentData
        // With fewer than two entries getOrNull returns null, so all three youlin views get null
        // text.
        helper.setText(R.id.youlin_tag_btn, componentDataList?.getOrNull(1)?.title)
        helper.setText(R.id.youlin_name_tv, componentDataList?.getOrNull(1)?.subTitle)
        helper.setText(R.id.youlin_content_tv, componentDataList?.getOrNull(1)?.info)

        // Without youlinIndexData the listener is cleared, so a recycled view keeps no earlier one.
        helper.getViewOrNull<QMUIRoundConstraintLayout>(R.id.youlin_layout)?.setOnClickListener(null)
        // The captured youlinIndexData belongs to this bind's item, so a recycled view opens the
        // link of the item it now shows.
        item.youlinIndexData?.let {
            helper.getViewOrNull<QMUIRoundConstraintLayout>(R.id.youlin_layout)?.setOnClickListener { view ->
                openLink(it, view)
            }
        }
    }

    companion object {
        /**
         * The tapped view's context is passed along with data.link.
         */
        private fun openLink(data: ThirdData, view: View) {
            RouteManager.route(view.context, data.link)
        }
    }
}
