package com.aldemex.activity.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * description:
 * <p>  软键盘弹出时滚动根布局，使提交按钮保持可见
 */
public class ScrollActivityUtil {

    /**
     * While the soft keyboard covers the lower part of the window, root is scrolled up just enough
     * that the bottom of view stays visible; when the keyboard goes away root scrolls back.
     */
    public static void keepViewVisible(final View root, final View view) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int covered = root.getRootView().getHeight() - visible.bottom;
                // Less than a quarter of the screen hidden is taken as a navigation bar, not a
                // keyboard.
                if (covered > root.getRootView().getHeight() / 4) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int overlap = location[1] + view.getHeight() - visible.bottom;
                    if (overlap > 0) {
                        root.scrollTo(0, root.getScrollY() + overlap);
                    }
                } else if (root.getScrollY() != 0) {
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
