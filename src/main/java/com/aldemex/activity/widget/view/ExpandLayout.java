/*
 * Animates its own height between a full height and a smaller collapsed height, and keeps the
 * expanded flag in step. The full height is read once by a posted runnable, so it is 0 until that
 * runs, and any animation started earlier uses 0 as the full height. collapse and
 * setExpanded(false) shrink to a fixed 42dp, collapseWithDivisor shrinks to a fraction of the full
 * height, and expand grows from the current height back to the full one. Every animation frame
 * writes the height into the layout params.
 */
package com.aldemex.activity.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 可收起的布局
 */

public class ExpandLayout extends RelativeLayout {

    /**
     * Starts true; each public method sets it before starting its animation, and the animation
     * picks its direction from it.
     */
    private boolean expanded;
    View     target;
    private       int  expandedHeight;
    private       long animationDuration;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        target = this;
        expanded = true;
        // 300毫秒动画时长
        animationDuration = 300;
        // Posting defers the read until the view has been measured; the guard keeps the first
        // stored value, so later changes in size do not replace it.
        recordExpandedHeight();
    }

    /**
     * Passing true only updates the flag; passing false also animates down to 42dp.
     */
    public void setExpanded(boolean originalExpanded) {
        this.expanded = originalExpanded;
        if (!originalExpanded) {
            collapseAnimation();
        }
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    private void recordExpandedHeight() {
        target.post(new Runnable() {
            @Override
            public void run() {
                if (expandedHeight <= 0) {
                    expandedHeight = target.getMeasuredHeight();
                }
            }
        });
    }

    /**
     * The view must already have layout params; each call requests a new layout pass.
     */
    public static void setViewHeight(final View view, final int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }



    private void animateWithDivisor(int divisor) {
        animateDividedHeight(animationDuration, divisor);
    }

    private void collapseAnimation() {
        animateCollapsedHeight(animationDuration);
    }



    private void animateDividedHeight(long duration, int divisor) {
        int frictionHeight = DisplayUtil.dp2px(target.getContext(), 6);
        ValueAnimator animator;
        if (expanded) {
            // Integer division rounds down before the 6dp is subtracted: a full height of 400 with
            // divisor 3 gives 133 minus 6dp. A divisor of 0 throws ArithmeticException.
            animator = ValueAnimator.ofFloat(expandedHeight / divisor - frictionHeight, expandedHeight);
        } else {
            animator = ValueAnimator.ofFloat(expandedHeight, expandedHeight / divisor - frictionHeight);
        }
        // Half the duration is delay and half is motion: the default 300 ms gives a 150 ms wait,
        // then 150 ms of animation.
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                setViewHeight(target, (int) animatedValue);
            }
        });
        animator.start();
    }



    private void animateCollapsedHeight(long duration) {
        int miniVisibleHeight = DisplayUtil.dp2px(target.getContext(), 42);
        ValueAnimator animator;
        if (expanded) {
            animator = ValueAnimator.ofFloat(miniVisibleHeight, expandedHeight);
        } else {
            animator = ValueAnimator.ofFloat(expandedHeight, miniVisibleHeight);
        }
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                setViewHeight(target, (int) animatedValue);
            }
        });
        animator.start();
    }



    private void animateHalfHeight(long duration) {
        ValueAnimator animator;
        if (expanded) {
            // Expanding starts from the current height, so the view grows from wherever it was
            // collapsed to.
            animator = ValueAnimator.ofFloat(target.getHeight(), expandedHeight);
        } else {
            animator = ValueAnimator.ofFloat(expandedHeight, expandedHeight / 2);
        }
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                setViewHeight(target, (int) animatedValue);
            }
        });
        animator.start();
    }


    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 展开
     */
    public void expand() {
        this.expanded = true;
        animateHalfHeight(animationDuration);
    }

    /**
     * 收起
     */
    public void collapse() {
        this.expanded = false;
        animateCollapsedHeight(animationDuration);
    }

    /**
     * 如果已经展开就收起，如果已经收起就展开
     */
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 收起并返回收起后高度为原有高度除以某个值
     */
    public void collapseWithDivisor(int divisor){
        this.expanded = false;
        animateWithDivisor(divisor);
    }

}
