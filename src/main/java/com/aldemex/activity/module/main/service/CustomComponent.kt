/*
 * Provides the Custom service component row. getLayoutId supplies service_component_custom, and
 * convert looks up that layout's grid_view, then builds a CommonAdapter of HomeData items laid out
 * with service_component_custom_item, using the grid's context.
 */
package com.aldemex.activity.module.main.service

import android.widget.GridView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class CustomComponent : BaseServiceComponent(
    ServiceComponentEnum.Custom) {

    override fun convert(helper: BaseViewHolder, item: ServiceComponentData) {
        val gridView = helper.getView<GridView>(R.id.grid_view)
        // The per-row convert body is empty, so no HomeData field is written to a row view.
        val adapter: CommonAdapter<HomeData> = object : CommonAdapter<HomeData>(gridView.context, R.layout.service_component_custom_item) {
            override fun convert(viewHolder: ViewHolder,
                                item: HomeData, position: Int) {

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.service_component_custom
    }
}
