/*
 * Staggered grid layout manager that can refuse vertical scrolling. While the detached flag is
 * set, every vertical scroll request reports zero movement.
 */
package com.aldemex.activity.module.newHome.die;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;

class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public boolean viewDetached = false;

    public void setViewDetached(boolean viewDetached) {
        LogUtils.dTag("CustomStaggeredGridLayoutManager", "viewDetached = " + viewDetached);
        this.viewDetached = viewDetached;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that no distance was scrolled, and skipping super leaves
        // the children's layout and recycling untouched.
        if (viewDetached) {
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
