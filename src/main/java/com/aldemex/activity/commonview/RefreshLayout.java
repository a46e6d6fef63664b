package com.aldemex.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull down to refresh (SwipeRefreshLayout) and, on a ListView child, load more when the list is
 * scrolled to its end. A footer row says "加载中..." while loading and "没有更多了" once setNoMore is
 * called; reset() allows loading more again.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoadMore();
    }

    public interface OnRefreshLoadListener extends OnRefreshListener, OnLoadListener {
    }

    private ListView listView;
    private TextView footer;
    private OnLoadListener loadListener;
    private boolean loading;
    private boolean noMore;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the ListView child at once (instead of at the first layout).
     */
    public void init() {
        findListView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findListView();
    }

    private void findListView() {
        if (listView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                footer = new TextView(getContext());
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                footer.setPadding(0, padding, 0, padding);
                footer.setGravity(Gravity.CENTER);
                listView = (ListView) child;
                listView.setOnScrollListener(this); // calls onScroll at once: the footer must stand
                return;
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Shows or hides the "loading" footer; while loading no further load is asked for.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listView == null) {
            return;
        }
        if (loading) {
            footer.setText("加载中...");
            showFooter();
        } else if (!noMore) {
            listView.removeFooterView(footer);
        }
    }

    /**
     * The last page has come: no more loads until reset().
     */
    public void setNoMore() {
        noMore = true;
        loading = false;
        if (listView != null) {
            footer.setText("没有更多了");
            showFooter();
        }
    }

    public void showNoMore() {
        setNoMore();
    }

    public void reset() {
        noMore = false;
        loading = false;
        if (listView != null) {
            listView.removeFooterView(footer);
        }
    }

    /**
     * Shows the refresh circle once the view is laid out (setRefreshing before layout shows
     * nothing).
     */
    public void showRefreshing() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
            }
        });
    }

    private void showFooter() {
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footer, null, false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // a list of header and footer rows only (its data not come yet) has no page to follow
        int rows = totalItemCount - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        boolean atEnd = rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atEnd && loadListener != null && !loading && !noMore && !isRefreshing()) {
            setLoading(true);
            loadListener.onLoadMore();
        }
    }
}
