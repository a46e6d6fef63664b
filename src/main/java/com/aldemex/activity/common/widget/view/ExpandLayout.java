/*
 * A layout that animates its own height between its full measured height and a target given in dp.
 * The full height is read once after the first layout. Each public collapse or expand call first
 * sets the expanded flag, and that flag decides which way the next animation runs. Every animation
 * waits half the set duration and then runs for the other half.
 */
package com.aldemex.activity.common.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 可收缩的布局
 */
public class ExpandLayout extends RelativeLayout {
    /**
     * Always this layout itself; every animation and measurement targets it.
     */
    public View contentView;
    /**
     * Full height in pixels, captured once after layout; a positive value is never replaced.
     */
    public int contentHeight;
    /**
     * Starts true, and animateToHeight and animateByRatio read it to choose the direction.
     */
    public boolean expanded;
    public long animationDuration;

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The view must already have layout params; the new height applies on the next layout pass.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }

    public final void init() {
        contentView = this;
        expanded = true;
        animationDuration = 200;
        captureContentHeight();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public final void collapseToDefault() {
        // Fixed target of 45 dp; the direction still follows the current expanded flag.
        animateToHeight(animationDuration, 45);
    }

    public final void captureContentHeight() {
        // Posted because the layout has no measured height during construction.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (contentHeight <= 0) {
                    contentHeight = contentView.getMeasuredHeight();
                }
            }
        });
    }

    // 在展开与收缩之间切换
    public void toggleToHeight(int contentHeight) {
        if (expanded) {
            collapseToHeight(contentHeight);
        } else {
            expandToHeight(contentHeight);
        }
    }

    public void collapseWithRatio(int ratio) {
        expanded = false;
        collapseByRatio(ratio);
    }

    public void collapseToHeight(int height) {
        expanded = false;
        animateToHeight(animationDuration, height);
    }

    public void expandToHeight(int height) {
        expanded = true;
        animateToHeight(animationDuration, height);
    }

    /**
     * Setting true only stores the flag; no expand animation runs.
     */
    public void setExpandedState(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            collapseToDefault();
        }
    }

    /**
     * As with setExpandedState, only a collapse animates, here to the given dp height.
     */
    public void setExpandedStateWithHeight(boolean expanded, int height) {
        this.expanded = expanded;
        if (!expanded) {
            animateToHeight(animationDuration, height);
        }
    }

    public final void collapseByRatio(int ratio) {
        animateByRatio(animationDuration, ratio);
    }

    public final void animateToHeight(long duration, int height) {
        // The target is converted from dp to pixels; for example, 45 dp at density 3 gives 135 px.
        int dstHeight = DisplayUtil.dip2px(contentView.getContext(), height);
        ValueAnimator objectAnimator;
        // When expanded, the height grows from the target to the full height; otherwise it shrinks
        // from the full height to the target.
        if (expanded) {
            objectAnimator = ValueAnimator.ofFloat(dstHeight, contentHeight);
        } else {
            objectAnimator = ValueAnimator.ofFloat(contentHeight, dstHeight);
        }
        // With the default 200 ms, the animation waits 100 ms and then runs for 100 ms.
        objectAnimator.setDuration(duration / 2);
        objectAnimator.setStartDelay(duration / 2);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                setViewHeight(contentView, (int) height);
            }
        });
        objectAnimator.start();
    }

    public final void animateByRatio(long duration, int ratio) {
        // The reduced height is a 1/ratio share of the full height, minus 6 dp. Full height 600
        // px, ratio 3 and 18 px for 6 dp give 182 px. The division is on ints, so a ratio of 0
        // throws ArithmeticException.
        int sub = DisplayUtil.dip2px(contentView.getContext(), 6.0F);
        ValueAnimator objectAnimator;
        if (expanded) {
            objectAnimator = ValueAnimator.ofFloat(contentHeight / ratio - sub, contentHeight);
        } else {
            objectAnimator = ValueAnimator.ofFloat(contentHeight, contentHeight / ratio - sub);
        }
        objectAnimator.setDuration(duration / 2);
        objectAnimator.setStartDelay(duration / 2);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = ((float) animation.getAnimatedValue());
                setViewHeight(contentView, (int) height);
            }
        });
        objectAnimator.start();
    }

    public void setAnimationDuration(long ms) {
        animationDuration = ms;
    }
}
