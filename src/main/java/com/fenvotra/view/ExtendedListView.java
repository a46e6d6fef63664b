package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * A list that refreshes when pulled down at its top, loads the next page when scrolled to its end
 * (while the owner says there is one), can show an "empty" row, and tells which rows are on
 * screen. The owner calls onRefreshComplete after a refresh and onLoadComplete(hasNext) after each
 * page. MyExtendedListView draws its own pull header over the same calls.
 */
public class ExtendedListView extends ListView {

	/** Pull distance (px) past which releasing refreshes. */
	private static final int PULL_DISTANCE = 120;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnMoreListener {
		void onMore();
	}

	public interface OnItemShowListener {
		void onShow(int first, int last);
	}

	/**
	 * Row position changes while scrolling. This list draws no scroll bar panel, so the panel
	 * passed is null and onScollPositionChanged (for moving such a panel) is not called.
	 */
	public interface OnPositionChangedListener {
		void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel);

		void onScollPositionChanged(View scrollBarPanel, int top);
	}

	private OnRefreshListener refreshListener;
	private OnMoreListener moreListener;
	private OnItemShowListener itemShowListener;
	private OnPositionChangedListener positionListener;

	private View moreView;
	private View emptyView;
	private boolean emptyShown;
	private boolean hasNext;
	private boolean busy;
	private boolean atEnd;
	private int firstVisible;
	private float startY = -1;
	private boolean refreshable = true;

	public ExtendedListView(Context context) {
		super(context);
		init(context);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		moreView = inflater.inflate(R.layout.layout_list_more, null);
		emptyView = inflater.inflate(R.layout.layout_list_empty, null);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && atEnd && hasNext && !busy) {
					loadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
				int headers = getHeaderViewsCount();
				if (itemShowListener != null) {
					itemShowListener.onShow(first - headers, first + visibleCount - 1 - headers);
				}
				if (positionListener != null && first != firstVisible) {
					positionListener.onPositionChanged(ExtendedListView.this, first, null);
				}
				firstVisible = first;
				atEnd = totalCount > 0 && first + visibleCount == totalCount;
			}
		});
	}

	private void loadMore() {
		if (moreListener != null) {
			busy = true;
			hasNext = false;
			if (getFooterViewsCount() == 0 || moreView.getParent() == null) {
				addFooterView(moreView, null, false);
			}
			((TextView) moreView.findViewById(R.id.tv_loading)).setText(R.string.pull_to_load_loading_label);
			moreListener.onMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshListener != null && refreshable && !busy) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = firstVisible == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (startY < 0 && firstVisible == 0) {
					startY = ev.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (startY >= 0 && firstVisible == 0 && ev.getY() - startY > PULL_DISTANCE) {
					busy = true;
					refreshListener.onRefresh();
				}
				startY = -1;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/** Pulling to refresh works once a listener is set (and while refreshable). */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** Turns pulling to refresh off (false) or on again. */
	public void setIsRefreshable(boolean refreshable) {
		this.refreshable = refreshable;
	}

	public void setOnMoreListener(OnMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public void setItemShowListener(OnItemShowListener itemShowListener) {
		this.itemShowListener = itemShowListener;
	}

	public void setOnPositionChangedListener(OnPositionChangedListener positionListener) {
		this.positionListener = positionListener;
	}

	public void onRefreshComplete() {
		busy = false;
	}

	/** After a page: with hasNext the next scroll to the end loads another page. */
	public void onLoadComplete(boolean hasNext) {
		this.hasNext = hasNext;
		busy = false;
		if (moreView.getParent() != null) {
			removeFooterView(moreView);
		}
	}

	/** Text (and colour, when not -1) of the empty row. */
	public void setEmptyContent(String content, int color) {
		TextView empty = (TextView) emptyView.findViewById(R.id.tv_empty);
		if (color != -1) {
			empty.setTextColor(color);
		}
		if (content != null && content.length() > 0) {
			empty.setText(content);
		}
	}

	public void showEmptyView() {
		if (!emptyShown) {
			addFooterView(emptyView, null, false);
			emptyShown = true;
		}
	}

	public void dismissEmptyView() {
		if (emptyShown) {
			removeFooterView(emptyView);
			emptyShown = false;
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}
}
