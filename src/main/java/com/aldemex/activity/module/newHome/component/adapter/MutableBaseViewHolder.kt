package com.aldemex.activity.module.newHome.component.adapter

import android.util.SparseArray
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holder whose content views are swapped (AssetsComponent re-inflates the card's inner layout):
 * it keeps its own view cache, which clear() empties so lookups find the new views.
 */
class MutableBaseViewHolder(view: View) : BaseViewHolder(view) {
    private val cache = SparseArray<View>()

    fun clear() {
        cache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewsOrNull(viewId: Int): T? {
        cache.get(viewId)?.let { return it as T }
        val found = itemView.findViewById<T>(viewId)
        if (found != null) cache.put(viewId, found)
        return found
    }

    override fun <T : View> getViewOrNull(viewId: Int): T? = getViewsOrNull(viewId)

    override fun <T : View> getView(viewId: Int): T =
        getViewsOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")
}
