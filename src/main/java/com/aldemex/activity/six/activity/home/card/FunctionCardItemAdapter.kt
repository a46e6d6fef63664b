/*
 * Binds each MenuData into an item_function_layout grid cell, loading its icon into the image and
 * its name into name_tv.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.widget.ImageView
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.MenuData
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class FunctionCardItemAdapter(context: Context): CommonAdapter<MenuData>(context, R.layout.item_function_layout) {

    override fun convert(viewHolder: ViewHolder, item: MenuData, position: Int) {
        // The cast is needed because getView's result is passed as an ImageView; it throws if
        // R.id.image is another kind of view.
        ImageLoaderProxy.getInstance().load(item.icon, viewHolder.getView(R.id.image) as ImageView)
        viewHolder.setText(R.id.name_tv, item.name)
    }
}
