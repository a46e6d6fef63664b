/*
 * Binds the neighbor-plan card for the logged-in state. Only the first ComponentData entry is
 * used: it supplies the title and icon. The first two entries of ns.neighborData fill a value
 * panel and a ranking panel. Each panel's unit and subtitle fall back to the component's own
 * fields when the neighbor entry's string is empty. Taps on either panel go through a companion
 * helper, which checks login at tap time, records a tracking event and routes to the component's
 * link.
 */
package com.aldemex.activity.module.newHome.die

import android.view.View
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
import kotlinx.android.synthetic.main.neighbor_plan_layout.view.*

class NeighborPlanAdapter : DefaultLayoutAdapter() {
    override fun getLayoutId() = R.layout.neighbor_plan_layout

    override fun bindLoggedInViews(view: View, titleData: MutableList<ComponentData>?, ns: MergeNSData?) {
        // A null titleData binds nothing, and entries after index 0 are iterated but ignored.
        titleData?.forEachIndexed { index, componentData ->
            if (index == 0) {
                view.youlin_name_tv.text = componentData.title

                view.icon_img.run {
                    ImageLoaderProxy.getInstance().displayImage(componentData.icon, this)
                }
                ns?.let {
                    // Only indices 0 and 1 are bound. With a single neighbor entry, the ranking
                    // views and the third_layout click are left untouched.
                    it.neighborData?.forEachIndexed { i, data ->
                        when (i) {
                            0 -> {
                                view.findViewById<TextView>(R.id.youlin_value_tv).text = formatValue(data.value)
                                view.findViewById<TextView>(R.id.symbol_tv)?.text =
                                    if (data.unit.isNotEmpty()) data.unit else componentData.unit
                                view.findViewById<TextView>(R.id.youlin_subtitle_tv)?.text =
                                    if (data.title.isNotEmpty()) data.title else componentData.subTitle

                                // The listener passes the clicked view so the helper can take its
                                // context for tracking and routing.
                                view.findViewById<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                                    onPlanClick(data, componentData, it)
                                }
                            }
                            1 -> {
                                view.findViewById<TextView>(R.id.youlin_ranking_tv)?.text = data.value
                                view.findViewById<TextView>(R.id.ranking_subtitle_tv)?.text =
                                    if (data.title.isNotEmpty()) data.title else componentData.info
                                view.findViewById<View>(R.id.third_layout)?.setOnClickListener {
                                    onPlanItemClick(data, componentData, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Login is checked again at tap time, so a logged-out user gets a prompt toast and no
         * tracking or navigation happens.
         */
        private fun onPlanClick(neighbor: NeighborAndSecondHandData, jumpData: ComponentData, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            // The event is tagged with the neighbor entry's title, but the route target comes from
            // the component's link.
            UmengManager.trackEvent(view.context, "13", mapOf("name" to neighbor.title))
            RouteManager.route(view.context, jumpData.link)
        }

        /**
         * Same guard, tracking and routing as onPlanClick, bound to the ranking panel instead.
         */
        private fun onPlanItemClick(neighbor: NeighborAndSecondHandData, jumpData: ComponentData, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            UmengManager.trackEvent(view.context, "13", mapOf("name" to neighbor.title))
            RouteManager.route(view.context, jumpData.link)
        }
    }
}
