/*
 * Adds a pull-down refresh header and a bottom load-more footer to a list. Touch events move the
 * header through DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, with its top padding
 * following a third of the finger travel. Releasing past the header height calls
 * OnRefreshListener, and onRefreshComplete collapses the header. onScroll records whether the last
 * row is visible; when scrolling stops there with hasNext set and isFinish true, the footer
 * appears and OnMoreListener is called. Pulling works only after setOnRefreshListener.
 */
package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;

/**
 * 
 * @function 下拉刷新、拉到底加载更多
 * 
 */
public class MyExtendedListView extends ExtendedListView implements
		AbsListView.OnScrollListener {

	private static final int RATIO = 3;// 实际的padding的距离与界面上偏移距离的比例
	/**
	 * DONE hides the header, PULL_To_REFRESH shows part of it, RELEASE_To_REFRESH means lifting
	 * the finger will refresh, and REFRESHING shows the spinner until onRefreshComplete.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	private LinearLayout refreshView;
	private ImageView arrowImageView;
	private ProgressBar refreshProgressBar;
	private TextView refreshTextview;
	private TextView lastUpdatedTextView;

	private RotateAnimation pullAnimation;
	private RotateAnimation reverseAnimation;

	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isRecored;

	private int headContentWidth;
	private int headContentHeight;

	private int startY;
	/**
	 * This is a list position that counts the header, so 0 means the refresh header row is at the
	 * top, the only case in which a pull is tracked.
	 */
	private int firstItemIndex;

	private int state;

	/**
	 * Set when the pull passes the threshold; if the finger then backs off into the pull state,
	 * the arrow rotates back once.
	 */
	private boolean isBack;

	private OnRefreshListener refreshListener;

	private boolean isRefreshable;

	private LayoutInflater inflater;

	private View moreView;
	private ProgressBar moreProgressBar;
	private TextView moreTextView;
	private boolean isEnd;

	private OnMoreListener moreListener;
	private boolean hasNext;

	private boolean onShowEmpty = false;

	/**
	 * False while a refresh or load request is pending; while false, a release does not start a
	 * refresh and reaching the end does not load.
	 */
	private boolean isFinish = true;

	private View emptyView;

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public interface OnMoreListener {
		public void onMore();
	}

	public MyExtendedListView(Context context) {
		super(context);
		init(context);
	}

	public MyExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);

		refreshView = (LinearLayout) inflater.inflate(
				R.layout.layout_list_refresh, null);

		arrowImageView = (ImageView) refreshView
				.findViewById(R.id.iv_refresh_image);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		refreshProgressBar = (ProgressBar) refreshView
				.findViewById(R.id.pb_refresh_progress);
		refreshTextview = (TextView) refreshView
				.findViewById(R.id.tv_refresh_text);
		lastUpdatedTextView = (TextView) refreshView
				.findViewById(R.id.tv_refresh_updated_at);

		// The header has not been laid out yet, so it is measured by hand to learn its height.
		measureView(refreshView);
		headContentHeight = refreshView.getMeasuredHeight();
		headContentWidth = refreshView.getMeasuredWidth();

		// A negative top padding equal to the measured height hides the header above the first
		// row; pulling shrinks this padding.
		refreshView.setPadding(0, -1 * headContentHeight, 0, 0);
		refreshView.invalidate();
		LogUtil.d("width:" + headContentWidth + " height:" + headContentHeight);
		// Added as non-selectable; the header shifts list positions by one, which onScroll
		// subtracts.
		addHeaderView(refreshView, "", false);
		setOnScrollListener(this);

		// Flips the arrow 180° around its center in 250 ms when the threshold is passed;
		// fill-after keeps it flipped, and reverseAnimation turns it back in 200 ms.
		pullAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		pullAnimation.setInterpolator(new LinearInterpolator());
		pullAnimation.setDuration(250);
		pullAnimation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		state = DONE;
		// Pulling stays disabled until setOnRefreshListener is called.
		isRefreshable = false;

		// 初始化加载更多视图
		moreView = inflater.inflate(R.layout.layout_list_more, null);
		moreProgressBar = (ProgressBar) moreView
				.findViewById(R.id.pb_more_progress);
		moreTextView = (TextView) moreView.findViewById(R.id.tv_loading);

		// The footer stays attached but GONE until a load starts.
		addFooterView(moreView, "", false);
		moreView.setVisibility(View.GONE);

		// Only inflated here; showEmptyView attaches it as a footer.
		emptyView = inflater.inflate(R.layout.layout_list_empty, null);

		hasNext = false;
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisiableItem,
			int visibleItemCount, int totalItemCount) {

		if (itemShowListener != null) {
			// Subtracting the header count turns list positions into adapter positions; for
			// example, with one header, firstVisiableItem 1 and 5 visible rows report 0 to 4.
			itemShowListener.onShow(firstVisiableItem - getHeaderViewsCount(),
					firstVisiableItem + visibleItemCount - 1
							- getHeaderViewsCount());
		}
		firstItemIndex = firstVisiableItem;
		// The end counts header and footers, e.g. 10 + 5 == 15 total; an empty list never counts
		// as the end.
		if (firstVisiableItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			isEnd = true;
		} else {
			isEnd = false;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		switch (scrollState) {
		default:
			// 静止且滚动到底
			if (isEnd && hasNext && scrollState == 0 && isFinish) {
				hasNext = false;
				moreView.setVisibility(View.VISIBLE);

				onLoad();

			}
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (isRefreshable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The start point is taken only when the header row is at the top, and only once
				// per gesture.
				if (firstItemIndex == 0 && !isRecored) {
					isRecored = true;
					startY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:

				// A release while a request is pending leaves the state unchanged.
				if (state != REFRESHING && state != LOADING && isFinish) {
					// Released before the threshold, so the header collapses without a refresh.
					if (state == PULL_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();
					}
					// Released past the threshold, so the header opens fully with the spinner
					// before the listener is called.
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						changeHeaderViewByState();
						onRefresh();
					}

				}

				// Reset so the next gesture records a fresh start point.
				isRecored = false;
				isBack = false;

				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();

				// Covers gestures that begin lower in the list: the start point is taken on the
				// first move where the header row reaches the top.
				if (!isRecored && firstItemIndex == 0) {
					isRecored = true;
					startY = tempY;
				}

				if (state != REFRESHING && isRecored && state != LOADING) {
					if (state == RELEASE_To_REFRESH) {
						// Keeps the list pinned at its top while the header is being pulled.
						setSelection(0);

						// 往上推了
						if (((tempY - startY) / RATIO < headContentHeight)
								&& (tempY - startY) > 0) {
							// Moved back up below the threshold but still pulled down.
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
						}
						// 一下子推到顶了
						else if (tempY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}

					if (state == PULL_To_REFRESH) {
						setSelection(0);

						// 下拉到可以进入RELEASE_TO_REFRESH的状态
						if ((tempY - startY) / RATIO >= headContentHeight) {
							// The threshold is reached when travel divided by RATIO meets the
							// header height; for example, a 60 px header needs 180 px of travel,
							// since 180 / 3 = 60.
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderViewByState();
						}
						// 上推到顶了
						else if (tempY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}

					// From DONE, any downward travel starts a pull. The else-if is tested on the
					// state before that change, so the padding starts following only on the next
					// move event.
					if (state == DONE) {
						if (tempY - startY > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
						}
					}

					else if (state == PULL_To_REFRESH) {
						// For example, with a 60 px header and 90 px of travel the padding is -60
						// + 30 = -30, so half the header shows.
						refreshView.setPadding(0, -1 * headContentHeight
								+ (tempY - startY) / RATIO, 0, 0);
					}

					if (state == RELEASE_To_REFRESH) {
						// Past the threshold the padding turns positive; for example, 240 px of
						// travel gives 80 - 60 = 20 px of space above the header content.
						refreshView.setPadding(0, (tempY - startY) / RATIO
								- headContentHeight, 0, 0);
					}
				}
				break;
			}
		}
		// The event always goes on to the list, so ordinary scrolling continues during a pull.
		return super.onTouchEvent(event);
	}

	/**
	 * Matches the header widgets and padding to state; it is called after each state change and
	 * keeps no state of its own except consuming isBack.
	 */
	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			refreshProgressBar.setVisibility(View.GONE);
			refreshTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(pullAnimation);

			refreshTextview.setText(getResources().getString(
					R.string.pull_to_refresh_release_label));

			break;
		case PULL_To_REFRESH:
			refreshProgressBar.setVisibility(View.GONE);
			refreshTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);

			// Coming back from RELEASE_To_REFRESH, the arrow rotates back and the tap label shows
			// once; the flag is then cleared so later updates show the pull label.
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);

				refreshTextview.setText(getResources().getString(
						R.string.pull_to_refresh_tap_label));
			} else {
				refreshTextview.setText(getResources().getString(
						R.string.pull_to_refresh_pull_label));
			}
			break;

		case REFRESHING:

			// Zero padding shows the whole header while refreshing.
			refreshView.setPadding(0, 0, 0, 0);

			refreshProgressBar.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			refreshTextview.setText(getResources().getString(
					R.string.pull_to_refresh_refreshing_label));
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		case DONE:
			// Restores the hiding padding and the arrow image for the next pull.
			refreshView.setPadding(0, -1 * headContentHeight, 0, 0);

			refreshProgressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.ic_pulltorefresh_arrow);
			refreshTextview.setText(getResources().getString(
					R.string.pull_to_refresh_pull_label));
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			break;
		}
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Setting a refresh listener is the only step that enables pull-to-refresh.
		isRefreshable = true;
	}

	public void setOnMoreListener(OnMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	/**
	 * 当前显示的item的监听接口
	 * 
	 * 
	 */
	public interface OnItemShowListener {
		/**
		 * 回调当前显示的item的位置
		 * 
		 * @param first
		 *            第一个item的位置
		 * @param last
		 *            最后一个item的位置
		 */
		public void onShow(int first, int last);
	}

	public void setItemShowListener(OnItemShowListener itemShowListener) {
		this.itemShowListener = itemShowListener;
	}

	private OnItemShowListener itemShowListener;

	@Override
	public void setEmptyContent(String content, int color) {
		// The color is always applied; the text is replaced only for non-null, non-empty content,
		// otherwise the layout's text stays.
		TextView empty = (TextView) emptyView.findViewById(R.id.tv_empty);
		empty.setTextColor(color);
		if (content != null && content.length() > 0) {
			empty.setText(content);
		}
	}

	@Override
	public void showEmptyView() {
		// The flag prevents adding the same footer twice and removing one that is not attached.
		if (!onShowEmpty) {
			addFooterView(emptyView, "", false);
			onShowEmpty = true;
		}
	}

	@Override
	public void dismissEmptyView() {
		if (onShowEmpty) {
			onShowEmpty = false;
			removeFooterView(emptyView);
		}
	}

	@Override
	public void onRefreshComplete() {
		// Stamps the refresh time before collapsing the header.
		state = DONE;
		lastUpdatedTextView.setText("最近更新:" + DateTimeUtil.getRefreshTime());
		changeHeaderViewByState();
	}

	private void onLoad() {
		// Without a listener no request is made and isFinish stays true, while the footer shown by
		// the caller remains visible.
		if (moreListener != null) {

			isFinish = false;
			moreProgressBar.setVisibility(View.VISIBLE);
			moreTextView.setText(getContext().getString(
					R.string.pull_to_load_loading_label));

			moreListener.onMore();
		}
	}

	@Override
	public void onLoadComplete(boolean hasNext) {
		// A false hasNext removes the footer from the list, provided an adapter is set and a
		// footer is attached.
		this.hasNext = hasNext;
		if (!hasNext) {
			if (getAdapter() != null && getFooterViewsCount() > 0) {
				if (moreView != null) {
					removeFooterView(moreView);
				}
			}
		}

		// Always hides the footer and clears the pending flag, which again allows a refresh and a
		// load.
		moreView.setVisibility(View.GONE);
		isFinish = true;

	}

	private void onRefresh() {
		// Marks a request as pending before notifying the listener.
		if (refreshListener != null) {
			isFinish = false;
			refreshListener.onRefresh();
		}
	}

	/**
	 * Measures a view that has no parent yet. A parent spec of 0 is unspecified, so the width
	 * follows the layout params. The height is exact for a positive value and unconstrained for
	 * wrap or match, giving the header's natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public void setAdapter(BaseAdapter adapter) {
		// Stamps the last-updated label when data is attached, so the header shows a time before
		// any refresh.
		lastUpdatedTextView.setText("最近更新:" + DateTimeUtil.getRefreshTime());
		super.setAdapter(adapter);
	}

}
