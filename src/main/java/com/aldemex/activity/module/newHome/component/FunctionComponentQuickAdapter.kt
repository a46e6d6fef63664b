/*
 * Binds one function grid cell: title and subtitle text plus the icon, which is loaded with the
 * default function icon passed for both of its drawable arguments.
 */
package com.aldemex.activity.module.newHome.component

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.model.ComponentData

class FunctionComponentQuickAdapter(
) : QuickAdapter<ComponentData>(R.layout.home_component_function_item) {

    override fun convert(holder: BaseViewHolder, item: ComponentData) {
        holder.setText(R.id.title_tv, item.title)

        holder.setText(R.id.sub_title_tv, item.subTitle)

        ImageLoaderProxy.getInstance().loadImageWithPlaceholders(
            item.icon,
            holder.getView(R.id.img),
            R.mipmap.icon_function_default,
            R.mipmap.icon_function_default
        )
    }
}
