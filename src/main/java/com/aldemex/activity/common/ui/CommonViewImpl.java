/*
 * Holds the empty-state text, icon and interactor view that list screens share, and applies each
 * page of loaded data to a list adapter. initRefreshLayout installs the loading header and footer
 * on a refresh layout. The two update methods replace or append data, decide whether more pages
 * may follow, and switch the interactor view between the empty state and the content. Empty-state
 * changes are skipped while no interactor view has been set.
 */
package com.aldemex.activity.common.ui;

import androidx.annotation.DrawableRes;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.adapter.QuickMultiAdapter;
import com.aldemex.activity.common.widget.view.LoadingRefreshFooter;
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

/**
 * 1.下拉刷新和上拉加载更多的实现，使用SmartRefreshLayout
 */

public class CommonViewImpl implements ICommonView {

    public String emptyText;
    public int emptyIcon;
    public IInteractorView interactorView;


    public CommonViewImpl() {
        // Reads the default text through App.getInstance(), so the application object must exist
        // before this constructor runs.
        this(App.getInstance().getString(R.string.no_data), R.mipmap.icon_empty_contentx);
    }


    public CommonViewImpl(String emptyText, @DrawableRes int emptyIcon) {
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
    }


    /**
     * init smart refresh layout
     */
    public void initRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        // Load-more starts off here; the update methods drive it afterwards through the adapter's
        // endLoadMore and completeLoadMore.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new LoadingSmartRefreshHead(mRefreshLayout.getContext()));
        mRefreshLayout.setRefreshFooter(new LoadingRefreshFooter(mRefreshLayout.getContext()));
    }


    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setInteractorView(IInteractorView interactorView) {
        this.interactorView = interactorView;
    }


    /**
     * @param refreshLayout smartRefreshLayout
     * @param adapter       list adapter
     * @param data          data set for the currentPageIndex
     * @param totalRecord-总条数
     * @param pageSize-默认加载数量
     * @param page-正在加载第几页
     * @param <T>           type of adapter data
     */
    public <T> void updateListPage(SmartRefreshLayout refreshLayout, QuickAdapter<T> adapter, List<T> data, int totalRecord, int pageSize, int page) {
        // Page 1 replaces the adapter's data, which also clears old rows on a pull-to-refresh;
        // later pages append, and a null later page adds nothing.
        if (page == 1) {
            //第一页，直接设置数据
            adapter.setNewData(data);
        } else {
            //添加数据
            if (data != null) {
                adapter.addData(data);
            }
        }

        //检查是否需要声明最终全部数据加载状态 totalRecord <= 0--后台没有返回数量，根据有无数据加载判断是否继续能提供加载
        if (totalRecord <= 0) {
            // Without a total, a short page ends paging: with pageSize 20, a page of 12 calls
            // endLoadMore and a page of 20 calls completeLoadMore. With a total of 45, 40 loaded
            // rows keeps paging and 45 ends it.
            if ((data != null ? data.size() : 0) < pageSize) {
                //已加载所有的分页数据
                adapter.endLoadMore();
            } else {
                //可能还有下一页
                adapter.completeLoadMore();
            }
        } else if (adapter.getData().size() >= totalRecord) {
            //已加载所有的分页数据
            adapter.endLoadMore();
        } else {
            //可能还有下一页
            adapter.completeLoadMore();
        }

        //检查是否为空
        if (adapter.getData().size() == 0) {
            // The empty check counts all rows in the adapter, not just this page, so an empty
            // later page after earlier data still restores the content view.
            if (interactorView != null) {
                interactorView.showEmpty(emptyText, emptyIcon, "", null);
            }
        } else {
            if (interactorView != null) {
                interactorView.restore();
            }
        }
    }

    /**
     * Same rules as updateListPage, for a QuickMultiAdapter.
     */
    public <T> void updateMultiListPage(SmartRefreshLayout refreshLayout, QuickMultiAdapter<T> adapter, List<T> data, int totalRecord, int pageSize, int page) {
        if (page == 1) {
            //第一页，直接设置数据
            adapter.setNewData(data);
        } else {
            //添加数据
            if (data != null) {
                adapter.addData(data);
            }
        }

        //检查是否需要声明最终全部数据加载状态 totalRecord <= 0--后台没有返回数量，根据有无数据加载判断是否继续能提供加载
        if (totalRecord <= 0) {
            if ((data != null ? data.size() : 0) < pageSize) {
                //已加载所有的分页数据
                adapter.endLoadMore();
            } else {
                //可能还有下一页
                adapter.completeLoadMore();
            }
        } else if (adapter.getData().size() >= totalRecord) {
            //已加载所有的分页数据
            adapter.endLoadMore();
        } else {
            //可能还有下一页
            adapter.completeLoadMore();
        }

        //检查是否为空
        if (adapter.getData().size() == 0) {
            if (interactorView != null) {
                interactorView.showEmpty(emptyText, emptyIcon, "", null);
            }
        } else {
            if (interactorView != null) {
                interactorView.restore();
            }
        }
    }
}
