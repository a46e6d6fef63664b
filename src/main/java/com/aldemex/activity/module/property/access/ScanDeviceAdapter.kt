/*
 * Binds access-control devices to list rows and marks at most one row as selected. The selected
 * row hides its normal icon and plays the "opening" Lottie animation. setSelectedPosition redraws
 * only the previously selected row and the new one. A value of -1 means no row is selected.
 */
package com.aldemex.activity.module.property.access

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.module.property.access.plus.AccessControlItem

class ScanDeviceAdapter : QuickAdapter<AccessControlItem>(R.layout.item_scan_device) {

    private var selectedPosition = -1

    fun setSelectedPosition(value: Int) {
        // Redraws the old row back to its normal icon and then the new row. Moving from 2 to 5
        // rebinds only rows 2 and 5.
        notifyItemChanged(selectedPosition)
        this.selectedPosition = value
        notifyItemChanged(value)
    }

    override fun convert(holder: BaseViewHolder, item: AccessControlItem) {

        val position = getItemPosition(item)
        val name = getItemName(item)
        holder.setText(R.id.text, name)
        holder.setVisible(R.id.icon_normal, position != selectedPosition)
        val lottieOpening = holder.getView<LottieAnimationView>(R.id.icon_opening)
        // Recycled views may have been playing an animation, so rows that are not selected cancel
        // it explicitly.
        if (position == selectedPosition) {
            lottieOpening.playAnimation()
        } else {
            lottieOpening.cancelAnimation()
        }
        lottieOpening.setVisible(position == selectedPosition)
    }

    fun getItemName(item: AccessControlItem): String {
        // Reads the name field that each item type uses. A null name is shown as an empty string.
        return when (item) {
            is AccessControlItem.YD -> item.description
            is AccessControlItem.WR -> item.devName
            is AccessControlItem.Easygo -> item.deviceName
        } ?: ""
    }
}
