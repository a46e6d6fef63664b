/*
 * Binds a two-slot card: the second_ views show the first neighbor data entry and the third_ views
 * show the first public data entry, with "****" for missing values. The component list drives the
 * binding: index 0 fills the neighbor slot and index 1 fills the public slot. Both companion click
 * handlers check login first, then log an event named after the resolved title and route.
 * onNeighborItemClick routes to the neighbor data link, while onSecondHandItemClick routes to the
 * component's own link.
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
import kotlinx.android.synthetic.main.second_hand_layout.view.*

class PublicAndNeighborAdapter : DefaultLayoutAdapter() {

    companion object {
        /**
         * The event name prefers item's title and falls back to data1's. The route target comes
         * from data, not from either component.
         */
        internal fun onNeighborItemClick(item: ComponentData, data1: ComponentData?, data: NeighborAndSecondHandData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势");
                return
            }
            val name = if (item.title.isNullOrEmpty()) data1?.title else item.title
            UmengManager.onEvent(view.context, "13", mapOf("name" to name))
            RouteManager.route(view.context, data?.link)
        }

        /**
         * Unlike the neighbor handler, both the name and the route come from components: the name
         * is data's title or data1's, and the route is data's link.
         */
        internal fun onSecondHandItemClick(data: ComponentData, data1: ComponentData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势");
                return
            }
            val name = if (data.title.isNullOrEmpty()) data1?.title else data.title
            UmengManager.onEvent(view.context, "13", mapOf("name" to name))
            RouteManager.route(view.context, data.link)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.second_hand_layout
    }

    override fun bindLoggedInViews(view: View, list: MutableList<ComponentData>?, mergeData: MergeNSData?) {
        // Entries past index 1 are ignored. With a single entry, only the neighbor slot is bound.
        list?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // 身边数据
                    val data = mergeData?.neighborData?.firstOrNull()
                    val value = if (data?.value.isNullOrEmpty()) "****" else data?.value
                    view.second_value_tv?.text = formatValue(value)
                    view.second_unit_tv?.text = data?.unit
                    // The inner loop only acts at index 0, so item1 is the same entry as item.
                    // When item's title is empty, the fallback is also empty and the slot shows
                    // "****".
                    list.forEachIndexed { index1, item1 ->
                        when (index1) {
                            0 -> {
                                view.second_name_tv?.text = if (!item.title.isNullOrEmpty()) {
                                    item.title
                                } else {
                                    if (item1.title.isNullOrEmpty()) "****" else item1.title
                                }
                                view.second_layout?.setOnClickListener { v -> onNeighborItemClick(item, item1, data, v) }
                            }
                        }
                    }
                    // The neighbor slot shows its icon, while the public slot below hides its
                    // image.
                    view.second_iv?.visibility = View.VISIBLE
                }
                1 -> {
                    val data = mergeData?.publicData?.firstOrNull()
                    val value = if (data?.value.isNullOrEmpty()) "****" else data?.value
                    view.third_value_tv?.text = formatValue(value)
                    view.third_unit_tv?.text = data?.unit

                    // Only index 1 matches here, so item1 is item. This title prefers the public
                    // data's title over the component's, which is the reverse of the neighbor
                    // slot.
                    list.forEachIndexed { index1, item1 ->
                        when (index1) {
                            1 -> {
                                view.third_name_tv?.text = if (!data?.title.isNullOrEmpty()) {
                                    data?.title
                                } else {
                                    if (item1.title.isNullOrEmpty()) "****" else item1.title
                                }
                                // Passing the component means the route uses list[1]'s link, not
                                // the public data link that PublicAdapter routes to.
                                view.third_layout?.setOnClickListener { v -> onSecondHandItemClick(item, item1, v) }
                            }
                        }
                    }
                    view.third_img?.visibility = View.GONE
                }
            }
        }

    }
}
