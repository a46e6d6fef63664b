/*
 * Binds a single public-data block on top of SecondHandAdapter, using its own layout. The first
 * publicData entry supplies the value and unit. The name comes from that entry's title or, when it
 * is empty, from the second component item. A click on the block is gated on login, logs a
 * tracking event and routes to the entry's link.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

class PublicAdapter : SecondHandAdapter() {
    override fun getLayoutId() = R.layout.public_layout

    override fun bindComponents(helper: MutableBaseViewHolder, componentData: List<ComponentData>?, data: MergeNSData?, isReady: Boolean) {
        // This is null when publicData is null or empty, so the lines below fall back to
        // placeholders or null text.
        val secondHandData = data?.publicData?.run {
            if (size > 0) get(0) else null
        }
        // A missing or empty value shows "****" instead of a blank.
        helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.text = buildSpannableValue(if (secondHandData?.value.isNullOrEmpty()) "****" else secondHandData?.value)
        helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.text = secondHandData?.unit
        // Only the item at index 1 is used, so with fewer than two items the name and the click
        // listener are never set.
        componentData?.forEachIndexed { index, componentData ->
            if (index == 1) {
                helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.text = if (secondHandData?.title.isNullOrEmpty()) componentData.title else secondHandData?.title
                helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                    onPublicItemClick(secondHandData,componentData,it)
                }
            }
        }
    }

    private fun onPublicItemClick(secondHandData: NeighborAndSecondHandData?, componentData: ComponentData?, view: View) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            return
        }
        // The tracked name follows the same fallback as the displayed name: the entry title first,
        // then the component title.
        UmengManager.trackEvent(view.context, "13", mapOf("name" to
                if (secondHandData?.title.isNullOrEmpty()) {
                    componentData?.title
                } else {
                    secondHandData?.title
                }

        ))
        // Navigation uses the entry's link, which is null when there is no publicData entry.
        RouteManager.route(view.context, secondHandData?.link)
    }
}
