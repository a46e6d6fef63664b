/*
 * A CoordinatorLayout behavior for a floating action button that slides it below the bottom edge
 * while content scrolls down and brings it back while content scrolls up. It joins only nested
 * scrolls that are purely vertical.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 随纵向滚动隐藏或显示FAB按钮
 */
public class FABScrollBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout calls this constructor when the behavior is named in a layout attribute.
     */
    public FABScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showButton(FloatingActionButton button) {
        // Translation 0 brings the button back to its laid-out position.
        button.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    public final void hideButton(FloatingActionButton button) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) button.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        // Button height plus its bottom margin moves it fully past the bottom edge.
        int distanceToScroll = button.getHeight() + bottomMargin;
        button.animate().translationY(distanceToScroll).setInterpolator(
                new LinearInterpolator()
        ).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // The check is for exact equality, so a scroll that reports both axes is not followed.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                               @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Uses only the distance the scrolling view actually consumed; a consumed distance of 0
        // leaves the button where it is.
        if (dyConsumed > 0) {
            hideButton(child);
        } else if (dyConsumed < 0) {
            showButton(child);
        }
    }
}
