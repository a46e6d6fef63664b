// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiTypeDelegate (com.chad.library 3.x): picks a
// row's view type from the data and maps each type to a layout.
package com.chad.library.adapter.base.delegate

import android.util.SparseIntArray

abstract class BaseMultiTypeDelegate<T> @JvmOverloads constructor(private val layouts: SparseIntArray = SparseIntArray()) {
    abstract fun getItemType(data: List<T>, position: Int): Int

    fun getLayoutId(viewType: Int): Int {
        val layout = layouts.get(viewType, 0)
        require(layout != 0) { "ViewType: $viewType found layoutResId，please use registerItemType() first!" }
        return layout
    }

    fun addItemType(type: Int, layoutResId: Int): BaseMultiTypeDelegate<T> {
        layouts.put(type, layoutResId)
        return this
    }

    fun addItemTypes(vararg typeAndLayouts: Int): BaseMultiTypeDelegate<T> {
        var i = 0
        while (i + 1 < typeAndLayouts.size) {
            layouts.put(typeAndLayouts[i], typeAndLayouts[i + 1])
            i += 2
        }
        return this
    }
}
