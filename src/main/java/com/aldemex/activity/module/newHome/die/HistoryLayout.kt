/*
 * A drawer view showing HistoryModule's entries with title, icon and content. The list stays empty
 * until refreshHistory is called. Tapping an entry routes to its childUrl, or to its url when
 * childUrl is null, and then calls the child listener, as the close image does; one listener is
 * held, replaced by each setChildListener call.
 */
package com.aldemex.activity.module.newHome.die

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.databinding.HistoryLayoutBinding

/**
 * The drawer beside the main tabs listing the browsing history (HistoryModule), newest first.
 * Tapping an entry reopens its page; the close button or a tap hands over to the child listener,
 * which closes the drawer.
 */
class HistoryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = HistoryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var childListener: (() -> Unit)? = null

    private val historyAdapter =
        object : BaseQuickAdapter<HistoryData, BaseViewHolder>(R.layout.history_item_layout) {
            override fun convert(holder: BaseViewHolder, item: HistoryData) {
                holder.setText(R.id.title_tv, item.title)
                holder.setImageResource(R.id.img, item.iconRes)
                holder.setText(R.id.info_tv, item.content)
            }
        }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = historyAdapter
        // With no listener set, the close image does nothing and a tap only routes.
        binding.closeImg.setOnClickListener { childListener?.invoke() }
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyAdapter.getItem(position)
            RouteManager.route(context, item.childUrl ?: item.url)
            childListener?.invoke()
        }
    }

    fun setChildListener(listener: () -> Unit) {
        childListener = listener
    }

    fun refreshHistory() {
        // toMutableList hands the adapter a copy, so entries HistoryModule adds later appear only
        // after the next refresh.
        historyAdapter.setNewInstance(HistoryModule.history().toMutableList())
    }
}
