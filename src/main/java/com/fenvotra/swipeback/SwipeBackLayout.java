/*
 * A ViewDragHelper, fed by the touch overrides, drags the single content child sideways from the
 * tracked edge. On release the content slides out or snaps back, and computeScroll advances that
 * animation each frame. The activity finishes once the content is a full width off screen, and
 * attachToActivity must run first to supply both the activity and the content.
 */
package com.fenvotra.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content and lets the user drag it away from the tracked edge; dragged past
 * a third of the width (or flung), the content slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

	public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
	public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

	private Activity activity;
	private View content;
	private boolean enable = true;
	private int trackingEdges = EDGE_LEFT;
	private final ViewDragHelper dragHelper;

	public SwipeBackLayout(Context context) {
		super(context);
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				// Captures only the content view, only while the gesture is enabled, and only for
				// a pointer whose touch is on a tracked edge.
				return enable && child == content && dragHelper.isEdgeTouched(trackingEdges, pointerId);
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return getWidth();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				// For the left edge, left is clamped to 0..width, so the content can only move
				// right; otherwise it is clamped to -width..0.
				return (trackingEdges & EDGE_LEFT) != 0 ? Math.max(0, Math.min(left, getWidth()))
						: Math.min(0, Math.max(left, -getWidth()));
			}

			@Override
			public void onViewReleased(View child, float xvel, float yvel) {
				int w = getWidth();
				float v = (trackingEdges & EDGE_LEFT) != 0 ? xvel : -xvel;
				// Example with width 1080, where w / 3 is 360: released at left 400 with no
				// velocity, 400 > 360, so it slides out. Flung back at -1500 from the same
				// position, v < -1000, so it snaps back. Any fling over 1000 closes from any
				// position.
				boolean out = v > 1000 || (v >= -1000 && Math.abs(child.getLeft()) > w / 3);
				int target = out ? (child.getLeft() >= 0 ? w : -w) : 0;
				dragHelper.settleCapturedViewAt(target, 0);
				invalidate();
			}

			@Override
			public void onViewPositionChanged(View changed, int left, int top, int dx, int dy) {
				// Checking isFinishing keeps finish from being called again on later position
				// updates; the zero transition avoids a second, window-level exit animation after
				// the slide.
				if (Math.abs(left) >= getWidth() && activity != null && !activity.isFinishing()) {
					activity.finish();
					activity.overridePendingTransition(0, 0);
				}
			}
		});
		dragHelper.setEdgeTrackingEnabled(trackingEdges);
	}

	/** Moves the activity's content into this layout. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		decor.removeView(decorChild);
		addView(decorChild);
		content = decorChild;
		decor.addView(this);
	}

	public void setEnableGesture(boolean enable) {
		this.enable = enable;
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		trackingEdges = edgeFlags;
		dragHelper.setEdgeTrackingEnabled(edgeFlags);
	}

	/** Slides the content out and finishes the activity. */
	public void scrollToFinishActivity() {
		// With no content or zero width there is nothing to slide, so the activity finishes at
		// once.
		if (content == null || getWidth() == 0) {
			activity.finish();
			return;
		}
		int target = (trackingEdges & EDGE_LEFT) != 0 ? getWidth() : -getWidth();
		dragHelper.smoothSlideViewTo(content, target, 0);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!enable) {
			return false;
		}
		try {
			return dragHelper.shouldInterceptTouchEvent(ev);
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enable) {
			return false;
		}
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		} else if (content != null && Math.abs(content.getLeft()) >= getWidth() && getWidth() > 0
				&& activity != null && !activity.isFinishing()) {
			activity.finish();
			activity.overridePendingTransition(0, 0);
		}
	}
}
