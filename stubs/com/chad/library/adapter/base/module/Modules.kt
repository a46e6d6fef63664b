// Stand-in for BaseRecyclerViewAdapterHelper's modules (com.chad.library 3.x LoadMoreModule,
// DraggableModule and their Base*Module), not on Maven Central: an adapter that implements the
// marker interface gets the module; load more calls its listener when the list is scrolled to the
// end, drag moves rows with an ItemTouchHelper.
package com.chad.library.adapter.base.module

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

interface LoadMoreModule {
    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule = BaseLoadMoreModule(baseQuickAdapter)
}

interface DraggableModule {
    fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule = BaseDraggableModule(baseQuickAdapter)
}

/**
 * In this stub the interface is an empty marker. The library's UpFetchModule also provides a
 * default method that builds an up-fetch module for the adapter.
 */
interface UpFetchModule

open class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {
    private var listener: OnLoadMoreListener? = null

    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    var isLoadEndMoreGone = false
        private set
    var loadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
    var isAutoLoadMore = true
    var isEnableLoadMoreIfNotFullPage = true
    var preLoadNumber = 1
        set(value) { if (value > 1) field = value }

    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            val has = hasLoadMoreView()
            if (had && !has) adapter.notifyItemRemoved(loadMoreViewPosition)
            else if (!had && has) {
                loadMoreStatus = LoadMoreStatus.Complete
                adapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    val isLoading: Boolean get() = loadMoreStatus == LoadMoreStatus.Loading

    val loadMoreViewPosition: Int
        get() = if (adapter.hasEmptyView()) -1
        else adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean {
        if (listener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return adapter.data.isNotEmpty()
    }

    /** Called as rows bind: near the end of the list, asks the listener for more. */
    fun autoLoadMore(position: Int) {
        if (!isAutoLoadMore || !hasLoadMoreView()) return
        if (position < adapter.itemCount - preLoadNumber) return
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        loadMoreStatus = LoadMoreStatus.Loading
        val rv = adapter.recyclerViewOrNull
        if (rv != null) rv.post { listener?.onLoadMore() } else listener?.onLoadMore()
    }

    /** A tap on the footer after a failure (or in manual mode) loads again. */
    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(loadMoreViewPosition)
        listener?.onLoadMore()
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        adapter.notifyItemChanged(loadMoreViewPosition)
        checkDisableLoadMoreIfNotFullPage()
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) adapter.notifyItemRemoved(loadMoreViewPosition) else adapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        adapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** When the rows do not fill the screen there is nothing to scroll to: no footer then. */
    fun checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) return
        // This stub checks only a LinearLayoutManager, which also covers a GridLayoutManager. With
        // a StaggeredGridLayoutManager it returns without ever hiding the footer. The library
        // checks that manager as well.
        val manager = adapter.recyclerViewOrNull?.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
        adapter.recyclerViewOrNull?.post {
            if (manager.findLastCompletelyVisibleItemPosition() + 1 == adapter.itemCount &&
                manager.findFirstCompletelyVisibleItemPosition() == 0) {
                isEnableLoadMore = false
            }
        }
    }

    fun setupViewHolder(holder: BaseViewHolder) {
        holder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail || (loadMoreStatus == LoadMoreStatus.Complete && !isAutoLoadMore)) loadMoreToLoading()
        }
    }

    fun reset() {
        if (listener != null) {
            isEnableLoadMore = true
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}

open class BaseDraggableModule(private val adapter: BaseQuickAdapter<*, *>) {
    var isDragEnabled = false
    var isSwipeEnabled = false
    /**
     * Nothing in this stub reads this id, so a drag can start only from a long press on the row.
     * In the library, a drag starts from the view with this id in each row.
     */
    var toggleViewId = 0
    private var dragListener: OnItemDragListener? = null
    private var swipeListener: OnItemSwipeListener? = null

    val itemTouchHelperCallback = DragAndSwipeCallback(this)
    val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun setOnItemDragListener(listener: OnItemDragListener?) { dragListener = listener }
    fun setOnItemSwipeListener(listener: OnItemSwipeListener?) { swipeListener = listener }

    private fun dataPosition(holder: RecyclerView.ViewHolder) = holder.adapterPosition - adapter.headerLayoutCount

    internal fun onItemDragStart(holder: RecyclerView.ViewHolder) { dragListener?.onItemDragStart(holder, dataPosition(holder)) }

    internal fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = dataPosition(source)
        val to = dataPosition(target)
        val data = adapter.data
        if (from in data.indices && to in data.indices) {
            if (from < to) for (i in from until to) Collections.swap(data, i, i + 1)
            else for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
            adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        dragListener?.onItemDragMoving(source, from, target, to)
    }

    internal fun onItemDragEnd(holder: RecyclerView.ViewHolder) { dragListener?.onItemDragEnd(holder, dataPosition(holder)) }

    internal fun onItemSwiped(holder: RecyclerView.ViewHolder) {
        val pos = dataPosition(holder)
        if (pos in adapter.data.indices) {
            adapter.data.removeAt(pos)
            adapter.notifyItemRemoved(holder.adapterPosition)
        }
        swipeListener?.onItemSwiped(holder, pos)
    }

    internal fun onItemSwipeMoving(c: Canvas, holder: RecyclerView.ViewHolder, dX: Float, dY: Float, active: Boolean) {
        swipeListener?.onItemSwipeMoving(c, holder, dX, dY, active)
    }
}

open class DragAndSwipeCallback(private val module: BaseDraggableModule) : ItemTouchHelper.Callback() {
    var dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    var swipeMoveFlags = ItemTouchHelper.END

    override fun isLongPressDragEnabled() = module.isDragEnabled
    override fun isItemViewSwipeEnabled() = module.isSwipeEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.itemViewType >= BaseQuickAdapter.HEADER_VIEW) 0 else makeMovementFlags(dragMoveFlags, swipeMoveFlags)

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        source.itemViewType == target.itemViewType

    override fun onMoved(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
        module.onItemDragMoving(source, target)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) module.onItemDragStart(viewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        module.onItemDragEnd(viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = module.onItemSwiped(viewHolder)

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder != null) module.onItemSwipeMoving(c, viewHolder, dX, dY, isCurrentlyActive)
    }
}
