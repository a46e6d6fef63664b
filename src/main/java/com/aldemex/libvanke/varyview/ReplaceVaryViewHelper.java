/*
 * Swaps a target view out of its parent for another view, at the same child index and with the
 * target's layout parameters, and swaps it back on restore. The parent, index and parameters are
 * captured at construction. A target with no parent falls back to the content frame found from its
 * root view.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 帮助实现多种状态的切换 替换版
 */
public class ReplaceVaryViewHelper implements IVaryViewHelper {
    private View targetView;
    private ViewGroup parent;
    private int childIndex;
    private ViewGroup.LayoutParams layoutParams;

    private View currentView;

    public ReplaceVaryViewHelper(View targetView) {
        this.targetView = targetView;
        captureOriginal();
    }

    /**
     * 获取viewgroup原本状态
     */
    private void captureOriginal() {
        layoutParams = targetView.getLayoutParams();
        if (targetView.getParent() != null) {
            parent = (ViewGroup) targetView.getParent();
        } else {
            parent = (ViewGroup) targetView.getRootView().findViewById(android.R.id.content);
        }
        // If the target is not among the parent's children, childIndex stays 0.
        for (int i = 0, l = parent.getChildCount(); i < l; i++) {
            if (targetView == parent.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }
        currentView = targetView;
    }

    @Override
    public Context getContext() {
        return targetView.getContext();
    }

    /**
     * 显示新的consumeView布局，替换原本的viewgroup
     *
     * @param v 要替换的view
     */
    @Override
    public void showView(View v) {
        if (parent == null) {
            captureOriginal();
        }
        currentView = v;
        // Skips the swap when v already sits at the index, so restoring while content shows does
        // nothing. v is first detached from any other parent, because a view can have only one
        // parent.
        if (parent.getChildAt(childIndex) != v) {
            ViewParent p = v.getParent();
            if (p != null) {
                ((ViewGroup) p).removeView(v);
            }
            parent.removeViewAt(childIndex);
            parent.addView(v, childIndex, layoutParams);
        }
    }

    @Override
    public void restore() {
        showView(targetView);
    }
}
