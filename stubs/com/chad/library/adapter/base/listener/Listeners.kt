// Stand-in for BaseRecyclerViewAdapterHelper's listener interfaces (com.chad.library 3.x), not on
// Maven Central: item and child clicks, load more, drag and swipe callbacks.
package com.chad.library.adapter.base.listener

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}

fun interface OnLoadMoreListener {
    fun onLoadMore()
}

interface OnItemDragListener {
    fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int)
    fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int)
    fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int)
}

interface OnItemSwipeListener {
    fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int)
    fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int)
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int)
    fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean)
}
