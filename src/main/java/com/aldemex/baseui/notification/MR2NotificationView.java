/*
 * Shows a content view at the top of an activity container by measuring and laying it out
 * directly, without layout params. It then slides the view by shifting its top and bottom edges
 * with a ValueAnimator. MR2NotificationShowRunnable drives measureContent, layoutContent, the
 * touch hook and animateShow in that order. Dismiss either reverses the slide or, on its immediate
 * path, clears the container's overlay. Here shown selects the no-animation path, while animating
 * turns true once showing completes and false on dismiss.
 */
package com.aldemex.baseui.notification;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.aldemex.baseui.utils.ViewUtils;

import java.util.ArrayList;

public class MR2NotificationView implements INotification {

    /*--------------------------------------------------------------
         * Internal Parameters
        --------------------------------------------------------------*/

    public ViewGroup container;
    /**
     * Set to true after the shown callbacks have run, and to false on both dismiss paths.
     */
    public boolean animating;
    public long duration;
    public View contentView;
    /**
     * When true, the runnable fires the shown callbacks without animating, and dismiss tears down
     * at once.
     */
    public boolean shown;
    public ArrayList<ShownCallback> shownCallbacks;
    public ArrayList<DismissCallback> dismissCallbacks;
    /**
     * Optional animators that replace the default edge-shifting ones; each show or dismiss adds
     * another end listener to them.
     */
    public Animator showAnimator;
    public Animator dismissAnimator;

    public Window.Callback previousWindowCallback;

    public View.OnClickListener clickListener;

    /**
     * Gives the show runnable access to the private touch hook.
     */
    public static void installTouchDispatchOf(MR2NotificationView view) {
        view.installTouchDispatch();
    }

    /**
     * Replaces the activity window callback with a touch hook and keeps the old callback for
     * restoreWindowCallback.
     */
    private void installTouchDispatch() {
        Activity activity = (Activity) container.getContext();
        final int[] location = new int[2];
        previousWindowCallback = ViewUtils.replaceWindowCallback(activity, new ViewUtils.TouchDispatchRunnable() {
            @Override
            public boolean run(MotionEvent originMotionEvent) {
                if (null == container) {
                    return false;
                }
                // Fills location with the container's screen position, which is used below to
                // translate the touch.
                container.getLocationOnScreen(location);
                if (ViewUtils.isTouchInsideView(contentView, container, originMotionEvent.getRawX(), originMotionEvent.getRawY())) {

                    // Shifts the event by the container's scroll minus its screen position. For
                    // example, a container at screen y 200 with no scroll moves the event up by
                    // 200 px into container coordinates.
                    originMotionEvent.offsetLocation(container.getScrollX() - location[0], container.getScrollY() - location[1]);

                    ((ViewGroup) contentView.getParent()).dispatchTouchEvent(originMotionEvent);
                    // Inside touches count as consumed once they are delivered to the content
                    // view's parent; outside touches go to clickListener and are not consumed.
                    return true;
                } else {
                    if (null != clickListener) {
                        clickListener.onClick(contentView);
                    }
                    return false;
                }
            }
        });
    }

    private void restoreWindowCallback(Activity activity) {
        if (null != previousWindowCallback) {
            activity.getWindow().setCallback(previousWindowCallback);
        }
    }

    @Override
    public void dismiss() {
        if (shown) {
            restoreWindowCallback((Activity) container.getContext());
            // Clears everything in the container's ViewOverlay and skips the slide-out entirely.
            container.getOverlay().clear();
            animating = false;

            for (DismissCallback callback : dismissCallbacks) {
                if (null != callback) {
                    callback.onDismiss(this);
                }
            }
            return;
        }

        animating = false;

        if (null == dismissAnimator) {
            // Animates an offset from 0 to minus the height and adds it to the edges captured at
            // the start. For example, top 0 and bottom 200 end at -200 and 0.
            final ValueAnimator animator = ValueAnimator.ofFloat(0, -contentView.getHeight());
            animator.setDuration(duration);
            final int top = contentView.getTop();
            final int bottom = contentView.getBottom();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    // Setting the edges directly moves the view without a layout pass, and
                    // invalidate redraws it at the new position.
                    contentView.setTop(top + (int) value);
                    contentView.setBottom(bottom + (int) value);
                    contentView.invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (DismissCallback callback : dismissCallbacks) {
                        if (null != callback) {
                            callback.onDismiss(MR2NotificationView.this);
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
                    for (DismissCallback callback : dismissCallbacks) {
                        if (null != callback) {
                            callback.onDismiss(MR2NotificationView.this);
                        }
                    }
                }
            });
            dismissAnimator.start();
        }
        // start returns right away, so the window callback is restored while the slide-out is
        // still running.
        restoreWindowCallback((Activity) container.getContext());

    }

    /**
     * Lays the view out at its measured size, so measureContent must run first. Unset offsets give
     * left 0 and top minus the height; for example, a 1080x200 view lands at (0, -200, 1080, 0).
     */
    public final void layoutContent(View contentView, int offsetX, int offsetY) {
        final int left = (offsetX == Integer.MIN_VALUE || offsetX == Integer.MAX_VALUE) ? 0 : offsetX;
        final int top = (offsetY == Integer.MIN_VALUE || offsetY == Integer.MAX_VALUE) ? -contentView.getMeasuredHeight() : offsetY;
        contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
    }

    public final void measureContent(ViewGroup container, View contentView) {
        // Measures only when both measured sizes are zero, so an already measured view keeps its
        // size. Missing params default to full width and wrapped height.
        if (contentView.getMeasuredHeight() == 0 && contentView.getMeasuredWidth() == 0) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            }
            final boolean verticalWrap = params.height == WRAP_CONTENT;
            final boolean horizontalWrap = params.width == WRAP_CONTENT;
            final boolean verticalFill = params.height == MATCH_PARENT;
            final boolean horizontalFill = params.width == MATCH_PARENT;

            final int childHeightSpec;
            final int childWidthSpec;
            // Wrapped dimensions get AT_MOST, and all others, whether match-parent or fixed, get
            // EXACTLY.
            if (verticalFill || !verticalWrap) {
                childHeightSpec = View.MeasureSpec.EXACTLY;
            } else {
                childHeightSpec = View.MeasureSpec.AT_MOST;
            }
            if (horizontalFill || !horizontalWrap) {
                childWidthSpec = View.MeasureSpec.EXACTLY;
            } else {
                childWidthSpec = View.MeasureSpec.AT_MOST;
            }

            // Fill or wrap uses the container's measured size, which must already be set, while a
            // fixed size uses its own value. For example, MATCH_PARENT by WRAP_CONTENT in a
            // 1080x1920 container gives width EXACTLY 1080 and height AT_MOST 1920.
            final int heightSpecSize = verticalFill || verticalWrap ?
                    container.getMeasuredHeight() : params.height;
            final int widthSpecSize = horizontalFill || horizontalWrap ?
                    container.getMeasuredWidth() : params.width;
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpecSize, childHeightSpec);
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(widthSpecSize, childWidthSpec);

            contentView.measure(widthSpec, heightSpec);
        }
    }


    public final void animateShow() {
        if (null == showAnimator) {
            // Shifts the captured edges down by the height; for example, a 200 px view that
            // layoutContent placed at top -200 ends at top 0.
            final ValueAnimator animator = ValueAnimator.ofFloat(0, contentView.getHeight());
            animator.setDuration(duration);
            final int top = contentView.getTop();
            final int bottom = contentView.getBottom();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    contentView.setTop(top + (int) value);
                    contentView.setBottom(bottom + (int) value);
                    contentView.invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (ShownCallback callback : shownCallbacks) {
                        if (null != callback) {
                            callback.onShown(MR2NotificationView.this);
                        }
                    }
                    // animating marks the show as complete only after every shown callback has
                    // run.
                    animating = true;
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
                            callback.onShown(MR2NotificationView.this);
                        }
                    }
                    animating = true;
                }
            });
            showAnimator.start();
        }
    }
}
