// Stand-in for BaseRecyclerViewAdapterHelper's BaseDelegateMultiAdapter (com.chad.library 3.x): a
// delegate chooses each row's type and layout.
package com.chad.library.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder as Holder

abstract class BaseDelegateMultiAdapter<T, VH : Holder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private var delegate: BaseMultiTypeDelegate<T>? = null

    fun setMultiTypeDelegate(multiTypeDelegate: BaseMultiTypeDelegate<T>) { delegate = multiTypeDelegate }

    fun getMultiTypeDelegate(): BaseMultiTypeDelegate<T>? = delegate

    override fun getDefItemViewType(position: Int): Int =
        (delegate ?: error("Please use setMultiTypeDelegate first!")).getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, (delegate ?: error("Please use setMultiTypeDelegate first!")).getLayoutId(viewType))
}
