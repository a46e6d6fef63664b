/*
 * Hides a FloatingActionButton while nested vertical scrolling moves the content one way and
 * brings it back when the content moves the other way. CoordinatorLayout first calls
 * onStartNestedScroll, which accepts only the vertical axis; onNestedScroll then uses the sign of
 * dyConsumed to pick the animation.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FABScrollBehavior extends FloatingActionButton.Behavior {


    public FABScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive consumed delta hides the button, a negative one shows it, and zero leaves it
        // where it is.
        if (dyConsumed > 0) {
            hideButton(child);
        } else if (dyConsumed < 0) {
            showButton(child);
        }
    }

    private void hideButton(FloatingActionButton child) {
        // The cast needs the button to be a direct child of a CoordinatorLayout; adding the bottom
        // margin to the height slides the button fully past the bottom edge.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        child.animate().translationY(child.getHeight() + bottomMargin).setInterpolator(new LinearInterpolator()).start();
    }

    private void showButton(FloatingActionButton child) {
        child.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
