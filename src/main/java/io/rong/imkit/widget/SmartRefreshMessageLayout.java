/*
 * Wraps a SmartRefreshLayout around a vertical RecyclerView it builds itself, with
 * MessageRefreshHeader as the header and load-more turned off, so only a pull from the top
 * triggers a refresh. That pull reaches the caller's OnRefreshListener.onRefreshFromStart, and the
 * caller ends it with onRefreshComplete. One internal scroll listener fans RecyclerView scroll
 * events out to every listener added through addOnScrollListener, in the order they were added.
 * setAdapter stores the MessageAdapter used for content counts and footers, while the scrolling
 * and position helpers go through the RecyclerView's adapter and LinearLayoutManager.
 */
package io.rong.imkit.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshMessageLayout extends SmartRefreshLayout {


    /**
     * Caller's refresh callback; while null, a pull still shows the header but nothing is loaded,
     * and the caller must still end it.
     */
    private OnRefreshListener mListener;

    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;

    /**
     * Listeners are never removed and duplicates are not filtered, so adding one twice makes it
     * receive each event twice.
     */
    private List<RecyclerView.OnScrollListener> mScrollListeners = new ArrayList<>();

    public int getCount() {
        // Counts every row the adapter reports, which for BaseQuickAdapter includes footer views,
        // so it can exceed getContentCount.
        return mRecyclerView.getAdapter() == null ? 0 : mRecyclerView.getAdapter().getItemCount();
    }

    public int getContentCount() {
        // Counts only data items; 0 until setAdapter has run.
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }


    public SmartRefreshMessageLayout(Context context) {
        this(context,null);
    }

    public SmartRefreshMessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once per instance.
     */
    public SmartRefreshMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void init(Context context) {
        setNestedScrollingEnabled(true);//支持嵌套滚动
        setEnableLoadMore(false);//禁用加载更多
        // Created in code, so any child views declared in XML are not used as the refresh content.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setRefreshContent(mRecyclerView);
        setRefreshHeader(new MessageRefreshHeader(context));
        // The only listener registered directly on the RecyclerView; it relays each callback to
        // the list using an index loop.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                for (int i = 0; i < mScrollListeners.size(); i++) {
                    mScrollListeners.get(i).onScrollStateChanged(rv,newState);
                }
            }
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                for (int i = 0; i < mScrollListeners.size(); i++) {
                    mScrollListeners.get(i).onScrolled(rv,dx,dy);
                }
            }
        });
        // Bridges the library's refresh callback to this class's own listener interface.
        setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (mListener != null) {
                    mListener.onRefreshFromStart();
                }
            }
        });
    }

    /**
     * Keeps mAdapter and the RecyclerView's adapter as the same object, so getCount and
     * getContentCount describe the same data.
     */
    public void setAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void addOnScrollListener (RecyclerView.OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void onRefreshComplete(boolean hasMore) {
        // Ends the refresh; the header then collapses after the 100 ms delay returned by
        // MessageRefreshHeader.onFinish.
        finishRefresh();
    }

    public void addFooterView(View v) {
        // Does nothing before setAdapter, so footers must be added afterwards.
        if (mAdapter != null) {
            mAdapter.addFooterView(v);
        }
    }

    public void setOnRecyclerViewTouchListener(OnTouchListener listener) {
        if (mRecyclerView!=null){
            mRecyclerView.setOnTouchListener(listener);
        }
    }

    public void smoothScrollToPosition (int position) {
        if (mRecyclerView!=null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public void scrollToPosition (int position) {
        if (mRecyclerView!=null) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();
        void onRefreshFromEnd();
    }
    /**
     * Fixes the view holder type to BaseViewHolder so setAdapter accepts any subclass; each
     * constructor only forwards to BaseQuickAdapter.
     */
    public static abstract class MessageAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

        public MessageAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        public MessageAdapter(@Nullable List<T> data) {
            super(data);
        }

        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }
    }


    public void scrollToBottomIfLastVisible() {
        // Needs at least two rows: with 1 row, 1-1>0 is false and nothing scrolls.
        if (mRecyclerView!=null && mRecyclerView.getAdapter()!=null && mRecyclerView.getAdapter().getItemCount()-1>0){
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // With 10 rows, scrolls to 9 only if row 9 is already fully visible; if the user has
            // scrolled up so the last full row is 7, nothing moves.
            if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()== mRecyclerView.getAdapter().getItemCount()-1) {
                smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
            }
        }
    }

    public void scrollToBottom() {
        // Scrolls unconditionally, but like scrollToBottomIfLastVisible it skips a list with fewer
        // than two rows.
        if (mRecyclerView!=null && mRecyclerView.getAdapter()!=null && mRecyclerView.getAdapter().getItemCount()-1>0){
            smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
        }
    }

    public int getFirstVisiblePosition(){
        if (mRecyclerView!=null && mRecyclerView.getAdapter()!=null && mRecyclerView.getAdapter().getItemCount()>0 && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager){
            // LinearLayoutManager returns -1 when no row is fully visible, while an empty list
            // returns 0 below, so 0 alone does not prove the first row is shown.
            return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }else {
            return 0;
        }
    }

    public int getLastVisiblePosition(){
        if (mRecyclerView!=null && mRecyclerView.getAdapter()!=null && mRecyclerView.getAdapter().getItemCount()>0 && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // Counts only fully visible rows, so a partly clipped last row gives the index before
            // it, or -1 if none is fully visible.
            return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        }else {
            return 0;
        }
    }
}
