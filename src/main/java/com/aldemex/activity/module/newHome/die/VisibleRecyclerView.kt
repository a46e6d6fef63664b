/*
 * Times how long the feed list stays visible and forwards each visibility change to its
 * StaggerAdapter. It also passes attach and detach state to a CustomStaggeredGridLayoutManager.
 */
package com.aldemex.activity.module.newHome.die

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.common.dataManager.UmengManager

class VisibleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs), VisibleChangedListener {
    private var visibleStartTime = 0L
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            visibleStartTime = System.currentTimeMillis()
        } else {
            // Counts whole seconds, truncated, so 2,500 ms gives 2. Through VisibleChangedHelper a
            // true call always comes first, so the start time is already set.
            val visibleTimeInSeconds = (System.currentTimeMillis() - visibleStartTime) / 1000
            UmengManager.logEventNameWithParams(
                context, "134", mapOf("sec" to visibleTimeInSeconds.toString())
            )
        }
        (adapter as? StaggerAdapter)?.run {
            applyVisibility(visible)
        }
    }
    override fun onAttachedToWindow() {
        (layoutManager as? CustomStaggeredGridLayoutManager)?.setViewDetached(false)
        super.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        (layoutManager as? CustomStaggeredGridLayoutManager)?.setViewDetached(true)
        super.onDetachedFromWindow()
    }
}
