/*
 * Renders the Function service component: a title plus a grid of the item's appList entries, each
 * showing an icon, a title and a subtitle. A tap on a grid cell goes through the companion's
 * onAppClick. That method reports a click event, routes to the tapped entry's link and then
 * notifies the listener given to the constructor.
 */
package com.aldemex.activity.module.main.service

import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengEventEnum
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class FunctionComponent(val listener: OnItemClickListener)
    : BaseServiceComponent(ServiceComponentEnum.Function) {

    override fun convert(helper: BaseViewHolder, item: ServiceComponentData) {
        helper.setText(R.id.title_tv, item.title)
        val gridView = helper.getView<GridView>(R.id.grid_view)
        // A new adapter is built on each bind, so the grid shows the appList of whichever item is
        // currently bound to this row.
        val adapter = object : CommonAdapter<ServiceComponentData>(context, R.layout.item_layout_menu, item.appList) {
            override fun convert(viewHolder: ViewHolder,
                                item: ServiceComponentData, position: Int) {
                // default_avatar_48 is passed to displayImage as the fallback image for the icon.
                ImageLoaderProxy.getInstance().displayImage(item.icon, viewHolder.getView(R.id.icon_img) as ImageView, R.drawable.default_avatar_48)
                viewHolder.setText(R.id.title_tv, item.title)
                viewHolder.setText(R.id.info_tv, item.subTitle)
            }
        }
        gridView.adapter = adapter
        // Both the row item and the grid adapter are passed on: the event uses the row's fields,
        // while routing uses the tapped entry.
        gridView.setOnItemClickListener { adapterView, view, position, id ->
            onAppClick(adapter, item, this@FunctionComponent, adapterView, view, position, id)
        }
    }

    companion object {

        fun onAppClick(o: CommonAdapter<ServiceComponentData>, data: ServiceComponentData, component: FunctionComponent, adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            // If getItem returns null, the click has no effect: no event, no route and no listener
            // call.
            val item = o.getItem(position)

            if (item != null) {
                // The event map carries the parent row's title and link (data), not those of the
                // tapped entry.
                UmengManager.onEventWithMap(view.context, UmengEventEnum.SERVICE_FUNCTION_CLICK, mapOf("title" to data.title, "link" to data.link))
                RouteManager.route(component.context, item.link)
                component.listener.onItemClick(item)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.service_component_function
    }
}
