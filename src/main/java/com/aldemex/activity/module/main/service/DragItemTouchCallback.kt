/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. getMovementFlags allows drags
 * in all four directions, except for ModuleEditAdapter rows whose itemType is 2. onMove shifts the
 * dragged row through the adapter's data list one swap at a time and then reports the move to the
 * adapter. Every swipe flag is 0, so swiping is off.
 */
package com.aldemex.activity.module.main.service

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class DragItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter
        if (adapter is ModuleEditAdapter) {
            val adapterPosition = viewHolder.adapterPosition
            // items of type 2 cannot be dragged
            if (adapter.getItem(adapterPosition).itemType == 2) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0)
        }
        // Adapters other than ModuleEditAdapter get four-way drag with no item type check.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter
        if (adapter is ModuleEditAdapter) {
            val data = adapter.data
            var adapterPosition = viewHolder.adapterPosition
            val tarPosition = target.adapterPosition
            // Refusing a type-2 target means a dragged row is not moved into a type-2 row's
            // position.
            if (adapter.getItem(tarPosition).itemType == 2) {
                Log.i("asd", "onMove: return false")
                return false
            }

            // Adjacent swaps keep the order of the rows in between. For example, dragging from 1
            // to 3 swaps 1↔2 and then 2↔3, so the old rows 2 and 3 end up at 1 and 2.
            if (adapterPosition < tarPosition) {
                while (adapterPosition < tarPosition) {
                    Collections.swap(data, adapterPosition, adapterPosition + 1)
                    adapterPosition++
                }
            } else {
                var i = adapterPosition
                while (i > tarPosition) {
                    Collections.swap(data, i, i - 1)
                    i--
                }
            }
            // No notify call has run yet, so both holders still report their pre-move positions,
            // and those give the from and to indices.
            adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
