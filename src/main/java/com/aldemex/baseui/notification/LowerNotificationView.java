/*
 * Shows a content view at the top of an activity container and slides it with translationY
 * animations. The show runnable calls computeLayoutParams, installTouchDispatch and animateShow in
 * that order. Dismiss restores the activity window callback saved in previousWindowCallback, then
 * moves the content out of wrapperFrame through unwrapFromFrame. When animating is true, both show
 * and dismiss skip their animations and run the end-of-animation work at once.
 */
package com.aldemex.baseui.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.aldemex.baseui.utils.ViewUtils;

import java.util.ArrayList;

public class LowerNotificationView implements INotification {


    /*--------------------------------------------------------------
 * Internal Parameters
--------------------------------------------------------------*/

    public ViewGroup container;
    /**
     * Acts as a skip-animation switch: when it is true, animateShow and dismiss run their end work
     * immediately.
     */
    public boolean animating;
    /**
     * Duration in milliseconds for the default translation animators only; a supplied animator
     * keeps its own timing.
     */
    public long duration;
    public View contentView;
    /**
     * Both callback lists are iterated without a null check, so they must be non-null; null
     * entries inside them are skipped.
     */
    public ArrayList<ShownCallback> shownCallbacks;
    public ArrayList<DismissCallback> dismissCallbacks;

    /**
     * Frame whose first child unwrapFromFrame moves back into the frame's own parent.
     */
    public FrameLayout wrapperFrame;

    /**
     * Set to true at the start of animateShow, before any animation runs, and to false once
     * dismissal finishes.
     */
    public boolean shown;

    /**
     * Optional animators that replace the default translationY ones. Each show or dismiss adds one
     * more end listener to them, so listeners accumulate across calls.
     */
    public Animator showAnimator;
    public Animator dismissAnimator;

    /**
     * Receives contentView when the window touch hook sees a touch outside the content view.
     */
    public View.OnClickListener clickListener;

    /**
     * Window callback that was replaced when the touch hook was installed, kept so dismiss can put
     * it back.
     */
    public Window.Callback previousWindowCallback;

    @Override
    public void dismiss() {
        if (animating) {
            // The cast requires the container to live in an Activity context; the hook is removed
            // before the content is unwrapped.
            restoreWindowCallback((Activity) container.getContext());
            unwrapFromFrame();
            shown = false;
            for (DismissCallback callback : dismissCallbacks) {
                if (null != callback) {
                    callback.onDismiss(this);
                }
            }
            return;
        }


        // The hook is removed before the slide-out starts, so touches made during the animation no
        // longer reach the click listener.
        restoreWindowCallback((Activity) container.getContext());

        if (null == dismissAnimator) {
            // With a single target value, the animator starts from the current translationY; for
            // example, a 120 px view slides toward -120.
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight());
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Unwrapping and clearing shown wait for the animation to end, so the view
                    // stays in place while it slides out.
                    unwrapFromFrame();
                    shown = false;
                    for (DismissCallback callback : dismissCallbacks) {
                        if (null != callback) {
                            callback.onDismiss(LowerNotificationView.this);
                        }

                    }
                }
            });
            animator.start();
        } else {
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    unwrapFromFrame();
                    shown = false;
                    for (DismissCallback callback : dismissCallbacks) {
                        if (null != callback) {
                            callback.onDismiss(LowerNotificationView.this);
                        }

                    }
                }
            });
            dismissAnimator.start();
        }
    }

    public final void installTouchDispatch() {
        Activity activity = (Activity) container.getContext();

        final int[] location = new int[2];
        previousWindowCallback = ViewUtils.replaceWindowCallback(activity, new ViewUtils.TouchDispatchRunnable() {
            @Override
            public boolean run(MotionEvent originMotionEvent) {
                if (null == container) {
                    return false;
                }
                container.getLocationOnScreen(location);

                // a touch outside the content view counts as a click on the notification
                if (!ViewUtils.isTouchInsideView(contentView, container, originMotionEvent.getRawX(), originMotionEvent.getRawY())) {
                    if (null != clickListener) {
                        clickListener.onClick(contentView);
                    }
                }
                // The hook never reports a touch as consumed, whether the touch lands inside or
                // outside the content view.
                return false;
            }
        });
    }

    /**
     * Returns early when the frame is already detached, so a second call does nothing.
     */
    public final void unwrapFromFrame() {
        if (null == wrapperFrame.getParent()) {
            return;
        }
        ViewGroup wrapperParent = ((ViewGroup) wrapperFrame.getParent());
        // Keeps the frame's slot so its child can take it. For example, a frame at index 2 of 4
        // puts the child back at index 2; if the frame is not found, 0 is used.
        int index = 0;
        for (int idx = 0, count = wrapperParent.getChildCount(); idx < count; idx++) {
            if (wrapperFrame == wrapperParent.getChildAt(idx)) {
                index = idx;
                break;
            }
        }

        // The frame must leave its parent before its child can move, and only the frame's first
        // child is moved back.
        wrapperParent.removeView(wrapperFrame);
        View child = wrapperFrame.getChildAt(0);
        wrapperFrame.removeView(child);
        wrapperParent.addView(child, index);
    }

    public final void restoreWindowCallback(Activity activity) {
        if (null != previousWindowCallback) {
            activity.getWindow().setCallback(previousWindowCallback);
        }
    }

    /**
     * Reuses and mutates the content view's existing FrameLayout params; otherwise it creates
     * params with full width and wrapped height.
     */
    public final FrameLayout.LayoutParams computeLayoutParams(ViewGroup container, View contentView, int offsetX, int offsetY) {

        FrameLayout.LayoutParams result;
        if (contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            result = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        } else {
            result = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Margins change only when the container's params carry margins; otherwise the result
        // keeps the margins it already had.
        if (null != container.getLayoutParams()) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                int left = offsetX;
                // Integer.MIN_VALUE or MAX_VALUE means the offset is unset. An unset left becomes
                // 0, and an unset top becomes minus the measured height, which places the view
                // just above the container.
                if (offsetX == Integer.MIN_VALUE || offsetX == Integer.MAX_VALUE) {
                    left = 0;
                }
                int top = offsetY;
                if (offsetY == Integer.MIN_VALUE || offsetY == Integer.MAX_VALUE) {
                    top = -contentView.getMeasuredHeight();
                }
                // Offsets are added to the container's margins, and the right and bottom margins
                // are cleared. For example, a topMargin of 10, an unset offsetY and a height of
                // 120 give a top margin of -110.
                result.setMargins(((ViewGroup.MarginLayoutParams) params).leftMargin + left,
                        ((ViewGroup.MarginLayoutParams) params).topMargin + top, 0, 0);
            }
        }

        return result;
    }

    /**
     * shown becomes true here, even though the callbacks fire only after the animation ends.
     */
    public final void animateShow() {
        shown = true;
        if (animating) {
            for (ShownCallback callback : shownCallbacks) {
                if (null != callback) {
                    callback.onShown(this);
                }
            }
            return;
        }



        if (null == showAnimator) {
            // Slides the view down by its height; for example, a top margin of -120 plus a
            // translation of 120 leaves the view at the container's top.
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight());
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (ShownCallback callback : shownCallbacks) {
                        if (null != callback) {
                            callback.onShown(LowerNotificationView.this);
                        }
                    }
                }
            });
            animator.start();
        } else {
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (ShownCallback callback : shownCallbacks) {
                        if (null != callback) {
                            callback.onShown(LowerNotificationView.this);
                        }
                    }
                }
            });
            showAnimator.start();
        }
    }

}
