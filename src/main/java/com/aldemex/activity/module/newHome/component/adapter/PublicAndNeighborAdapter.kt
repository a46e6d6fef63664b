/*
 * Binds a two-block card from the component list. Index 0 drives the neighbor block from the first
 * neighborData entry, and index 1 drives the public block from the first publicData entry. Each
 * block shows a value, a unit and a name, with "****" when the value or name is missing. Each
 * block also gets a click listener that checks login, logs a tracking event and routes. The
 * neighbor block routes to the neighbor entry's link, while the public block routes to the
 * component's own link.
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

class PublicAndNeighborAdapter : DefaultAssetsComponentAdapter() {
    override fun getLayoutId() = R.layout.second_hand_layout

    override fun bindComponents(helper: MutableBaseViewHolder, componentData: List<ComponentData>?, data: MergeNSData?, isReady: Boolean) {
        // Items beyond index 1 are ignored, and a one-item list binds only the neighbor block.
        componentData?.forEachIndexed { index, component ->
            when (index) {
                0 -> {
                    // getOrNull keeps an empty list from throwing, and the block then shows
                    // placeholders.
                    val neighborData = data?.neighborData?.run {
                        getOrNull(0)
                    }
                    helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.run {
                        text = buildSpannableValue(if (neighborData?.value.isNullOrEmpty()) "****" else neighborData?.value)
                    }
                    helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.text = neighborData?.unit
                    // Inside this loop, data names the component item and shadows the merged data.
                    // The loop only picks position 0, which is the same item as component here.
                    componentData.forEachIndexed { food, data ->
                        if (food == 0) {
                            // Since data and component are the same item here, this resolves to
                            // the component's title, or "****" when that is null or empty.
                            helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.text = if (component.title.isNullOrEmpty()) {
                                if (data.title.isNullOrEmpty()) "****" else data.title
                            } else {
                                component.title
                            }

                            helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                                onNeighborLayoutClick(component,data, neighborData, it)
                            }


                        }
                    }
                    // The image is made visible on every bind, whatever the data holds.
                    helper.getViewsOrNull<View>(R.id.second_iv)?.visibility = View.VISIBLE


                }
                1 -> {
                    val secondHandData = data?.publicData?.run {
                        getOrNull(0)
                    }
                    helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.run {
                        text = buildSpannableValue(if (secondHandData?.value.isNullOrEmpty()) "****" else secondHandData?.value)
                    }
                    helper.getViewsOrNull<TextView>(R.id.third_unit_tv)?.text = secondHandData?.unit
                    // This again picks a single position, 1, which is the same item as component
                    // in this branch.
                    componentData.forEachIndexed { food, data ->
                        if (food == 1) {
                            // Prefers the public entry's title; otherwise the matched item's title,
                            // or "****" when that is empty too.
                            helper.getViewsOrNull<TextView>(R.id.third_name_tv)?.text = if (secondHandData?.title.isNullOrEmpty()) {
                                if (data.title.isNullOrEmpty()) {
                                    "****"
                                } else {
                                    data.title
                                }
                            } else {
                                secondHandData?.title
                            }
                            // Unlike the neighbor block, no publicData entry is passed, so routing
                            // uses the component's link.
                            helper.getViewsOrNull<View>(R.id.third_layout)?.setOnClickListener {
                                onThirdLayoutClick(component,data, it)
                            }
                        }
                    }
                    // The third image is hidden on every bind.
                    helper.getViewsOrNull<View>(R.id.third_img)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The tracked name is the component title, else data's title. When both are the same item, an
     * empty title just yields that same empty or null value. Routing uses the neighbor entry's
     * link, which is null when there is no entry.
     */
    private fun onNeighborLayoutClick(componentData: ComponentData,data : ComponentData?, neighborData: NeighborAndSecondHandData?, view: View) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            return
        }
        UmengManager.trackEvent(view.context, "13", mapOf("name" to if (componentData.title.isNullOrEmpty()){
           data?.title
        }else{
            componentData.title
        }))
        RouteManager.route(view.context, neighborData?.link)
    }

    /**
     * Same login gate and tracking as onNeighborLayoutClick, but it routes to componentData.link.
     */
    private fun onThirdLayoutClick(componentData: ComponentData,data: ComponentData?, view: View) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            return
        }
        UmengManager.trackEvent(view.context, "13",  mapOf("name" to if (componentData.title.isNullOrEmpty()){
            data?.title
        }else{
            componentData.title
        }))
        RouteManager.route(view.context, componentData.link)
    }
}
