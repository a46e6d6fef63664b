/*
 * Temporarily swaps a RecyclerView's adapter for a placeholder adapter, which shows a fixed number
 * of copies of one layout, then swaps the real adapter back. The setters are chained to bind the
 * RecyclerView, the real adapter and the placeholder layout before show or hide is called. Both
 * show and hide throw IllegalArgumentException if any of the three is missing.
 */
package com.aldemex.activity.module.newHome.die.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSkeleton : SkeletonInterface {
    private var replaceItemId: Int? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var skeletonAdapter: RecyclerView.Adapter<SkeletonViewHolder>? = null

    /**
     * Number of placeholder rows; setCount ignores zero or negative values, so setCount(0) keeps
     * 6.
     */
    private var count: Int = 6

    private inner class SkeletonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    fun setCount(count: Int): RecyclerViewSkeleton {
        if (count > 0) {
            this.count = count
        }
        return this
    }

    fun setRecyclerView(recyclerView: RecyclerView): RecyclerViewSkeleton {
        this.recyclerView = recyclerView
        return this
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>): RecyclerViewSkeleton {
        this.adapter = adapter
        return this
    }

    fun setReplaceItemId(id: Int): RecyclerViewSkeleton {
        this.replaceItemId = id
        return this
    }

    fun show() {
        val recyclerView = this.recyclerView ?: throw IllegalArgumentException("Please bind the RecyclerView")
        val adapter = this.adapter ?: throw IllegalArgumentException("Please bind the adapter")
        val replaceItemId = this.replaceItemId ?: throw IllegalArgumentException("Please set the replace item id")

        // Skips rebuilding while this placeholder adapter is still attached; hide detaches it, so
        // the next show builds a fresh one.
        if (skeletonAdapter != null && recyclerView.adapter == skeletonAdapter) {
            return
        }

        val replaceItemLayoutId = replaceItemId
        val context = recyclerView.context

        // Rows are inflated but never bound, and getItemCount reads the current count field on
        // every call.
        class SkeletonAdapter : RecyclerView.Adapter<SkeletonViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
                val itemView = LayoutInflater.from(context).inflate(replaceItemLayoutId, parent, false)
                return SkeletonViewHolder(itemView)
            }

            override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {}

            override fun getItemCount(): Int {
                return count
            }
        }

        skeletonAdapter = SkeletonAdapter()
        recyclerView.adapter = skeletonAdapter
    }

    fun hide() {
        val recyclerView = this.recyclerView ?: throw IllegalArgumentException("Please bind the RecyclerView")
        val adapter = this.adapter ?: throw IllegalArgumentException("Please bind the adapter")
        val replaceItemId = this.replaceItemId ?: throw IllegalArgumentException("Please set the replace item id")

        // Reattaches the real adapter only when another adapter is attached, so calling hide
        // without a prior show changes nothing.
        if (recyclerView.adapter != adapter) {
            recyclerView.adapter = adapter
        }
    }
}
