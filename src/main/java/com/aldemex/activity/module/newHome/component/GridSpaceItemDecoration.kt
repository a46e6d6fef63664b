/*
 * Adds item offsets that leave gaps between grid cells. Each cell in a row gives up the same total
 * width, and every row after the first gets a top gap.
 */
package com.aldemex.activity.module.newHome.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    var spanCount: Int = 0,
    var rowSpacing: Int = 0,
    var columnSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    val tag = GridSpaceItemDecoration::class.java.simpleName

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The adapter position is NO_POSITION (-1) for a view that is being removed, so its
        // layout position is used then.
        val position = parent.getChildAdapterPosition(view)
            .takeIf { it != RecyclerView.NO_POSITION } ?: parent.getChildLayoutPosition(view)
        // spanCount is used as a divisor here and below, so it must be positive.
        val column = position % spanCount

        outRect.left = column * columnSpacing / spanCount
        // With spanCount 4 and columnSpacing 40, columns get left/right of 0/30, 10/20, 20/10 and
        // 30/0: every cell loses 30px, and each gap between neighbours is 40px.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        // The first row gets no top offset, so spacing only appears between rows.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
