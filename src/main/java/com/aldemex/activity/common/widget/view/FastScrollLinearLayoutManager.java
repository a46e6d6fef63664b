/*
 * A linear layout manager whose smooth scroll to a position runs a scroller that caps the distance
 * used to time the scroll. Long jumps therefore finish in about the time taken for 3000 px.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 快速滚动的线性布局管理器
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns the default speed unchanged.
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                int movedX = dx; // 限制用于计算动画时长的最大位移
                // Distances above 3000 px are timed as 3000 px; for example, a 9000 px jump takes
                // the same time as a 3000 px one.
                if (dx > 3000) {
                    movedX = 3000;
                }
                return super.calculateTimeForScrolling(movedX);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Asks the manager for the direction, so the scroll follows the list's orientation
                // and stack order.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
