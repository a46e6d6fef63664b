/*
 * Binds the single public-data card for the logged-in state and handles its taps.
 * bindLoggedInViews takes value and unit from the first public data entry and uses the component
 * at list index 1 for the fallback title and click. The companion click handler checks login, logs
 * an event with the resolved name, then routes to the public data's link.
 */
package com.aldemex.activity.module.newHome.die

import android.view.View
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.public_layout.view.*

class PublicAdapter : DefaultLayoutAdapter() {

    companion object {
        /**
         * A logged-out user only gets a toast, and no event or route fires. The event name prefers
         * data's title and falls back to data1's; the route always uses data's link, so a null
         * data passes a null link.
         */
        internal fun onPublicItemClick(data: NeighborAndSecondHandData?, data1: ComponentData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势");
                return
            }
            val name = if (data?.title.isNullOrEmpty()) data1?.title else data?.title
            UmengManager.onEvent(view.context, "13", mapOf("name" to name))
            RouteManager.route(view.context, data?.link)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.public_layout
    }

    override fun bindLoggedInViews(view: View, list: MutableList<ComponentData>?, mergeData: MergeNSData?) {
        val data = mergeData?.publicData?.firstOrNull()
        // A missing or empty value is replaced by the "****" placeholder before formatValue runs.
        val value = if (data?.value.isNullOrEmpty()) "****" else data?.value
        view.second_value_tv?.text = formatValue(value)
        view.second_unit_tv?.text = data?.unit

        // Only index 1 is bound, so a list shorter than two entries leaves the name and click
        // listener unset.
        list?.forEachIndexed { index, item ->
            when (index) {
                1 -> {
                    view.second_name_tv?.text = if (data?.title.isNullOrEmpty()) item.title else data?.title
                    view.second_layout?.setOnClickListener { v -> onPublicItemClick(data, item, v) }
                }
            }
        }

    }
}
