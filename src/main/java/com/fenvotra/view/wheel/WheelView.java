/*
 * Shows the current item and visibleItems / 2 rows above and below it as fresh child views,
 * rebuilt from the adapter on every change. Tapping a row moves by its offset from the middle; a
 * drag past half a row's height is taken from the rows, and on release moves by the dragged number
 * of rows. Every move goes through setCurrentItem, which wraps or clamps the index and tells the
 * listeners.
 */
package com.fenvotra.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvotra.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker showing a few items around the current one (the middle row). Dragging up or down by a
 * row's height, or tapping a row above or below the middle, moves the current item; with cyclic
 * on it wraps around at the ends.
 */
public class WheelView extends LinearLayout {

	private AbstractWheelTextAdapter adapter;
	private int visibleItems = 3;
	private int currentItem;
	private boolean cyclic;
	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private float downY;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		// Resetting to 0 here calls no listener.
		currentItem = 0;
		rebuild();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Wraps a negative or too large index: -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		// Listeners hear only real changes, and hear them before the rows are rebuilt.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : listeners) {
				l.onChanged(this, old, index);
			}
		}
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		// Rows run from -half to half, so an even count such as 4 still shows 5 rows.
		int half = visibleItems / 2;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			}
			View row;
			// Outside the items without cyclic, an empty view keeps the middle row centred.
			if (index < 0 || index >= count) {
				row = new View(getContext());
			} else {
				row = adapter.getItem(index, null, this);
				row.setAlpha(i == 0 ? 1f : 0.4f);
			}
			final int step = i;
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped row's offset from the middle is the step: the row just below the
					// middle moves one item forward.
					if (step != 0) {
						setCurrentItem(currentItem + step);
					}
				}
			});
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
			lp.gravity = Gravity.CENTER;
			addView(row, lp);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The drag distance in onTouchEvent is measured from this point.
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
			// Taken once the finger has moved half a row, e.g. 50 px for a 300 px wheel with 3
			// rows; shorter moves stay with the row as a tap.
			return Math.abs(ev.getY() - downY) > getHeight() / (float) visibleItems / 2;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && getHeight() > 0) {
			// Dragging up 150 px with 100 px rows gives round(1.5) = 2, two items forward;
			// dragging down gives a negative count.
			int rows = Math.round((downY - ev.getY()) / (getHeight() / (float) visibleItems));
			if (rows != 0) {
				setCurrentItem(currentItem + rows);
			}
		}
		return true;
	}
}
