// Stand-in for BaseRecyclerViewAdapterHelper's BaseProviderMultiAdapter (com.chad.library 3.x): each
// view type is drawn by a registered BaseItemProvider; row and child clicks go to the provider when
// no adapter listener is set.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder as Holder

abstract class BaseProviderMultiAdapter<T> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, Holder>(0, data) {

    private val providers = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.setAdapter(this)
        providers.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = providers.get(viewType)

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val provider = getItemProvider(viewType) ?: error("ViewType: $viewType no such provider found，please use addItemProvider() first!")
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType).also { provider.onViewHolderCreated(it, viewType) }
    }

    /**
     * A view type with no provider is skipped silently here; the library asserts that the provider
     * exists and throws.
     */
    override fun convert(holder: Holder, item: T) {
        getItemProvider(holder.itemViewType)?.convert(holder, item)
    }

    override fun convert(holder: Holder, item: T, payloads: List<Any>) {
        getItemProvider(holder.itemViewType)?.convert(holder, item, payloads)
    }

    override fun bindViewClickListener(viewHolder: Holder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val provider = getItemProvider(viewType) ?: return
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { v -> withPosition(viewHolder) { p -> provider.onClick(viewHolder, v, data[p], p) } }
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener { v ->
                val p = viewHolder.adapterPosition - headerLayoutCount
                p in data.indices && provider.onLongClick(viewHolder, v, data[p], p)
            }
        }
        if (getOnItemChildClickListener() == null) {
            for (id in provider.getChildClickViewIds()) {
                viewHolder.itemView.findViewById<View>(id)?.let { child ->
                    if (!child.isClickable) child.isClickable = true
                    child.setOnClickListener { v -> withPosition(viewHolder) { p -> provider.onChildClick(viewHolder, v, data[p], p) } }
                }
            }
        }
        if (getOnItemChildLongClickListener() == null) {
            for (id in provider.getChildLongClickViewIds()) {
                viewHolder.itemView.findViewById<View>(id)?.setOnLongClickListener { v ->
                    val p = viewHolder.adapterPosition - headerLayoutCount
                    p in data.indices && provider.onChildLongClick(viewHolder, v, data[p], p)
                }
            }
        }
    }

    /**
     * Rows whose position falls outside the data are skipped here; the library's provider click
     * handlers index the data without this range check.
     */
    private inline fun withPosition(holder: Holder, block: (Int) -> Unit) {
        val p = holder.adapterPosition
        if (p == RecyclerView.NO_POSITION) return
        val position = p - headerLayoutCount
        if (position in data.indices) block(position)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
