/*
 * Shows a state view by swapping it into the original view's slot in its parent, reusing the
 * layout params and child index that initialize records once. showView detaches the incoming view
 * from any parent, replaces the child at that index, and schedules a relayout when the parent is a
 * CoordinatorLayout. restoreView swaps the original back the same way.
 */
package com.aldemex.libvanke.varyview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 描述：vary view 替换指定view
 *
 */
public class ReplaceLayoutHelper implements IStatusLayoutHelper {
    //原内容
    public View originalView;
    //当前显示的View
    public View currentView;
    //目标View的layout params
    public ViewGroup.LayoutParams originalLayoutParams;
    //目标View的parent view
    public ViewGroup parentGroup;
    //目标View在parentGroup中的index
    public int childIndex;

    /**
     * Captures the parent, index and params at construction time, so a later move of origin is not
     * seen.
     */
    public ReplaceLayoutHelper(@NonNull View origin) {
        this.originalView = origin;
        initialize();
    }

    @Override
    public void showView(View view) {
        if (view == null) {
            return;
        }
        // Passing the view already shown does nothing, so repeated calls don't remove and re-add
        // it.
        if (currentView != view) {
            currentView = view;
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            int count = parentGroup.getChildCount();
            // If the parent now has no child at the recorded index, nothing is swapped, though
            // currentView has already changed.
            if (count > childIndex) {
                parentGroup.removeViewAt(childIndex);
                parentGroup.addView(view, childIndex, originalLayoutParams);
            }

            //CoordinatorLayout 中替换后重新布局并重绘
            if (parentGroup instanceof CoordinatorLayout) {
                // Posting defers requestLayout and invalidate to a later turn of the parent's
                // message queue, after the swap.
                parentGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        parentGroup.requestLayout();
                        parentGroup.invalidate();
                    }
                });
            }
        }
    }

    @Override
    public void restoreView() {
        this.showView(this.originalView);
    }

    //初始化指定view
    public final void initialize() {
        // Captured before any swap, so every replacement view gets the original's sizing.
        originalLayoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parentGroup = (ViewGroup) originalView.getParent();
        } else {
            // A detached view falls back to the content frame found from its root view; childIndex
            // stays 0 unless the view is found there.
            parentGroup = originalView.getRootView().findViewById(android.R.id.content);
        }
        if (parentGroup != null) {
            int count = parentGroup.getChildCount();
            for (int index = 0; index < count; index++) {
                if (originalView == parentGroup.getChildAt(index)) {
                    childIndex = index;
                    break;
                }
            }
        } else {
            // With no parent found at all, a ViewGroup original becomes its own container, and its
            // first child is the slot that gets replaced.
            if (originalView instanceof ViewGroup) {
                parentGroup = (ViewGroup) originalView;
                childIndex = 0;
            }
        }
        currentView = originalView;
    }
}
