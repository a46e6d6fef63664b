/*
 * Rescales every visible child of a horizontal RecyclerView on each scroll, according to its left
 * edge relative to a centered slot.
 */
package com.aldemex.activity.widget.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 滑动缩放动画
 */

public class ScaleScrollListener extends RecyclerView.OnScrollListener {

    private float minScale;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int itemCount = recyclerView.getChildCount();
        if (itemCount == 0) {
            return;
        }
        // Every child is assumed to be as wide as the
        // first.
        int itemWidth = recyclerView.getChildAt(0).getWidth();
        // Margin on each side of a centered child: a 1000 px list with 600 px items gives space
        // 200.
        final int space = (recyclerView.getWidth() - itemWidth) / 2;
        for (int i = 0; i < itemCount; i++) {
            View childView = recyclerView.getChildAt(i);
            float rate = 0;
            // At or left of the slot, scale falls from 1 toward minScale: left 50 gives rate (200
            // - 50) / 600 = 0.25, and a full width past the slot gives rate 1.
            if (childView.getLeft() <= space) {
                if (childView.getLeft() >= space - childView.getWidth()) {
                    rate = (space - childView.getLeft()) * 1f / childView.getWidth();
                } else {
                    rate = 1f;
                }
                childView.setScaleY(1 - rate * (1 - minScale));
                childView.setScaleX(1 - rate * (1 - minScale));
            } else {
                // To the right, scale is minScale plus up to 0.1: left 500 gives rate (1000 - 200
                // - 500) / 600 = 0.5, so minScale + 0.05; past width - space, rate stays 0.
                if (childView.getLeft() <= recyclerView.getWidth() - space) {
                    rate = (recyclerView.getWidth() - space - childView.getLeft()) * 1f / childView.getWidth();
                }
                childView.setScaleY(minScale + rate * 0.1f);
                childView.setScaleX(minScale + rate * 0.1f);
            }

        }
    }
}
