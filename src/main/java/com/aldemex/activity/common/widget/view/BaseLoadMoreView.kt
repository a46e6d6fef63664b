/*
 * Supplies the adapter library's load-more footer. getRootView inflates view_base_load_more, and
 * the four getters hand the base class the child view it uses for each load state, found by id in
 * the holder.
 */
package com.aldemex.activity.common.widget.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R

/**
 * 列表底部的加载更多：加载中、可加载更多、加载失败、没有更多四种状态；text 为没有更多时的文案，
 * 为空时用默认文案。
 */
class BaseLoadMoreView @JvmOverloads constructor(
    private val text: String? = null
) : com.chad.library.adapter.base.loadmore.BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.view_base_load_more, parent, false)
        // Null or empty text leaves the layout's own end text in place; otherwise it replaces that
        // text on every inflated footer.
        if (!text.isNullOrEmpty()) {
            root.findViewById<TextView>(R.id.load_more_end).text = text
        }
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
