// Stand-in for BaseRecyclerViewAdapterHelper's load-more views (com.chad.library 3.x
// BaseLoadMoreView/SimpleLoadMoreView/LoadMoreStatus and the 2.x LoadMoreView): the footer row that
// shows loading, failed, or no-more state.
package com.chad.library.adapter.base.loadmore

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

enum class LoadMoreStatus { Complete, Loading, Fail, End }

abstract class BaseLoadMoreView {
    abstract fun getRootView(parent: ViewGroup): View
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadComplete(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    open fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        show(getLoadingView(holder), loadMoreStatus == LoadMoreStatus.Loading)
        show(getLoadComplete(holder), loadMoreStatus == LoadMoreStatus.Complete)
        show(getLoadFailView(holder), loadMoreStatus == LoadMoreStatus.Fail)
        show(getLoadEndView(holder), loadMoreStatus == LoadMoreStatus.End)
    }

    protected fun show(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Footer built in code: one text line for each state. */
class SimpleLoadMoreView : BaseLoadMoreView() {
    /**
     * Unlike the library's SimpleLoadMoreView, which inflates a layout resource of its own, this
     * stub builds four plain TextViews in code, one for each state, and the getters below find
     * each one by its tag, so a tag string changed here must also change in the matching getter.
     */
    override fun getRootView(parent: ViewGroup): View {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for ((tag, text) in listOf("loading" to "Loading…", "complete" to "Load more", "fail" to "Load failed, tap to retry", "end" to "No more data")) {
            val tv = TextView(parent.context)
            tv.tag = tag
            tv.text = text
            tv.gravity = Gravity.CENTER
            tv.setPadding(0, 24, 0, 24)
            root.addView(tv, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("loading")
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("complete")
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("end")
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("fail")
}

/** 2.x form: a layout and the ids of its loading, failed and end parts. */
abstract class LoadMoreView : BaseLoadMoreView() {
    abstract fun getLayoutId(): Int
    protected abstract fun getLoadingViewId(): Int
    protected abstract fun getLoadFailViewId(): Int
    protected abstract fun getLoadEndViewId(): Int

    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(getLoadingViewId())
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(getLoadingViewId())
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(getLoadEndViewId())
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(getLoadFailViewId())

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        show(getLoadingView(holder), loadMoreStatus == LoadMoreStatus.Loading)
        show(getLoadFailView(holder), loadMoreStatus == LoadMoreStatus.Fail)
        show(getLoadEndView(holder), loadMoreStatus == LoadMoreStatus.End)
    }
}
