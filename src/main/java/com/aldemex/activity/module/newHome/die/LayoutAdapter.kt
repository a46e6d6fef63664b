package com.aldemex.activity.module.newHome.die

import android.view.View
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData

/**
 * One layout of the home assets card: its layout id and how to fill the inflated view.
 */
interface LayoutAdapter {

    fun getLayoutId(): Int

    fun bindView(view: View, data: MutableList<ComponentData>?, mergeNSData: MergeNSData?)

    /**
     * Fills the card from the component list and the neighbour/second-hand data.
     */
    fun bind(view: View, data: List<ComponentData>?, mergeNSData: MergeNSData?) {
        bindView(view, data?.toMutableList(), mergeNSData)
    }
}
