/*
 * Base class for single-layout adapters that adds load-more handling on top of BaseQuickAdapter.
 * Both constructors install a BaseLoadMoreView footer. The other methods forward to the load-more
 * module, which the base class provides because this class implements LoadMoreModule.
 * bindRecyclerView only attaches the adapter and is the hook that subclasses override to set up
 * layout and click handling.
 */
package com.aldemex.activity.common.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;

import java.util.List;

/**
 * Base adapter with load-more support.
 *
 * @see com.chad.library.adapter.base.BaseQuickAdapter
 */

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {


    public QuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        initLoadMore();
    }

    public QuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        initLoadMore();
    }

    /**
     * attachRecyclerView goes through this method, so an override here changes both entry points.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * 给方法取个别名
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    public final void initLoadMore() {
        BaseLoadMoreView qmLoadMoreView = new BaseLoadMoreView();
        // Called from both constructors, so every subclass starts with this footer view;
        // setLoadMoreView2 can replace it later.
        getLoadMoreModule().setLoadMoreView(qmLoadMoreView);
    }

    public void completeLoadMore() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void endLoadMore() {
        getLoadMoreModule().loadMoreEnd();
    }

    public void endLoadMoreWithState(boolean gone) {
        // When gone is true, the end-of-list footer is hidden instead of being shown in its end
        // state.
        getLoadMoreModule().loadMoreEnd(gone);
    }

    public void failLoadMore() {
        getLoadMoreModule().loadMoreFail();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        getLoadMoreModule().setEnableLoadMore(enabled);
    }

    public void setLoadMoreView2(com.chad.library.adapter.base.loadmore.BaseLoadMoreView loadMoreView) {
        getLoadMoreModule().setLoadMoreView(loadMoreView);
    }

    public void setLoadMoreListener(OnLoadMoreListener requestLoadMoreListener) {
        getLoadMoreModule().setOnLoadMoreListener(requestLoadMoreListener);
    }

    /**
     * The recyclerView argument is not used.
     */
    public void setLoadMoreListenerFor(OnLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setLoadMoreListener(requestLoadMoreListener);
    }
}
