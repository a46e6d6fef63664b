/*
 * Binds MixCC rows that hold either a Car or a CarportData, each showing a name and a check box
 * that is toggled by tapping the row. The checked state lives in MixCC.checked, and selectedItems
 * mirrors it. That list is rebuilt from the flags whenever the data is replaced and updated on
 * each tap. The onSelectionChanged callback receives the live selectedItems list after every
 * change.
 */
package com.aldemex.activity.module.user.mine

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.model.response.Car
import com.aldemex.activity.model.response.CarResponse
import com.aldemex.activity.model.response.MixCC

class MyCarManagerAdapter : QuickAdapter<MixCC>(R.layout.item_my_car_manager) {

    val selectedItems by lazy {
        arrayListOf<MixCC>()
    }

    private var onSelectionChanged: ((List<MixCC>) -> Unit)? = null

    fun setOnSelectionChanged(f: ((List<MixCC>) -> Unit)?) {
        onSelectionChanged = f
    }

    override fun setList(list: Collection<MixCC>?) {
        selectedItems.clear()
        // The selection is derived from the items' own checked flags, so rows still checked in a
        // new list stay selected.
        list?.filterTo(selectedItems) { it.checked }
        super.setList(list)
        onSelectionChanged?.invoke(selectedItems)
    }

    override fun setNewInstance(list: MutableList<MixCC>?) {
        selectedItems.clear()
        list?.filterTo(selectedItems) { it.checked }
        super.setNewInstance(list)
        onSelectionChanged?.invoke(selectedItems)
    }

    override fun convert(holder: BaseViewHolder, item: MixCC) {
        // The position is captured at bind time and reused by the click listener for the row
        // refresh.
        val position = getItemPosition(item)
        val data = item.data

        holder.setText(
            R.id.text_value,
            when (data) {
                is Car -> {
                    // 汽车
                    data.number
                }

                is CarResponse.CarportData -> {
                    data.parking_name
                }

                else -> {
                    ""
                }
            }
        )

        holder.getView<ImageView>(R.id.check_box).apply {
            isSelected = item.checked
        }.also { checkBox ->
            holder.itemView.setOnClickListener {
                // The new state is read from the view's selected flag, which convert set from
                // item.checked.
                val newChecked = !checkBox.isSelected
                item.checked = newChecked

                if (newChecked) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }

                // The live list is passed, not a copy, so later taps change what a stored
                // reference shows.
                onSelectionChanged?.invoke(selectedItems)
                notifyItemChanged(position)
            }
        }
    }

    companion object {
        const val NORMAL = 1
    }
}
