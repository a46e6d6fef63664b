/*
 * Binds a neighbor summary card, and only the first component item takes part. It supplies the
 * heading and icon, and the first two neighborData entries fill the value block and the ranking
 * block in turn. Each entry's own unit or title wins when present; otherwise the component's unit,
 * subTitle or info is shown. Both blocks get click listeners that need a logged-in user, log a
 * tracking event with the entry title and route to the component's link.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

class NeighborPlanAdapter : DefaultAssetsComponentAdapter() {
    override fun getLayoutId() = R.layout.neighbor_plan_layout

    override fun bindComponents(helper: MutableBaseViewHolder, componentData: List<ComponentData>?, data: MergeNSData?, isReady: Boolean) {
        // Items after the first are ignored, and a null or empty list leaves every view untouched.
        componentData?.forEachIndexed { index, componentData ->
            if (index == 0) {
                helper.getViewsOrNull<TextView>(R.id.youlin_name_tv)?.text = componentData.title
                helper.getViewsOrNull<ImageView>(R.id.icon_img)?.run {
                    ImageLoaderProxy.getInstance().displayImage(componentData.icon, this)
                }
                // food is the entry's position: 0 fills the value block, 1 fills the ranking
                // block, and any further entries are skipped.
                data?.neighborData?.forEachIndexed { food, neighborData ->
                    when (food) {
                        0 -> {
                            // Only this first entry's value goes through buildSpannableValue; the
                            // ranking value below is set as plain text.
                            helper.getViewsOrNull<TextView>(R.id.youlin_value_tv)?.text = buildSpannableValue(neighborData.value)
                            // For example, an entry unit of "" or null with a component unit of
                            // "m²" shows "m²".
                            helper.getViewsOrNull<TextView>(R.id.symbol_tv)?.text = if (neighborData.unit.isNullOrEmpty()) componentData.unit else neighborData.unit
                            helper.getViewsOrNull<TextView>(R.id.youlin_subtitle_tv)?.text = if (neighborData.title.isNullOrEmpty()) componentData.subTitle else neighborData.title
                            // The listener captures this entry and component, so each bind
                            // replaces it with one holding the current data.
                            helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                                onSecondLayoutClick2(neighborData, componentData, it)
                            }
                        }
                        1 -> {
                            helper.getViewsOrNull<TextView>(R.id.youlin_ranking_tv)?.text = neighborData.value
                            // The ranking title falls back to the component's info field, not to
                            // its subTitle.
                            helper.getViewsOrNull<TextView>(R.id.ranking_subtitle_tv)?.text = if (neighborData.title.isNullOrEmpty()) componentData.info else neighborData.title
                            helper.getViewsOrNull<View>(R.id.third_layout)?.setOnClickListener {
                                onThirdLayoutClick2(neighborData, componentData, it)
                            }
                        }

                    }
                }
            }
        }


    }

    /**
     * Logged-out users see a toast, and nothing is tracked or routed. Otherwise the event carries
     * the entry title, or null when the entry is null, and navigation uses the component link
     * rather than anything in the entry.
     */
    private fun onSecondLayoutClick2(it: NeighborAndSecondHandData?, componentData: ComponentData?, view: View) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            return
        }
        UmengManager.trackEvent(view.context, "13", mapOf("name" to it?.title))
        RouteManager.route(view.context, componentData?.link)
    }

    /**
     * Same login gate, tracking and routing as onSecondLayoutClick2, but bound to the ranking
     * block.
     */
    private fun onThirdLayoutClick2(it: NeighborAndSecondHandData?, componentData: ComponentData?, view: View) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            return
        }
        UmengManager.trackEvent(view.context, "13", mapOf("name" to it?.title))
        RouteManager.route(view.context, componentData?.link)
    }
}
