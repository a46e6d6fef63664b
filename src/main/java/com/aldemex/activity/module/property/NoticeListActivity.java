/*
 * Shows a paged list of property notices, 20 per request, with pull-to-refresh and load-more. The
 * first load and every refresh request page 1, and load-more requests page + 1; the page field
 * changes only after a successful response, through updatePage. showItems replaces the list for
 * page 1 and appends otherwise, then switches between the empty view and the list and turns
 * load-more on or off. After any successful load, needsReload makes each later onResume reload
 * page 1.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.oldResponse.Announcements;
import com.aldemex.activity.module.community.adapter.NoticeAdapter;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/NoticeListActivity")
public class NoticeListActivity extends BaseCoordinatorLayoutActivity {

    public SmartRefreshLayout  refreshLayout;
    public RecyclerView        recyclerView;
    public NoticeAdapter       adapter;
    /**
     * Last page loaded successfully; load-more asks for the one after it.
     */
    public int                 page        = 1;
    /**
     * Set after the first successful load and never reset, so every later onResume reloads page 1.
     */
    public boolean             needsReload = false;

    /**
     * Passed as loadDataType and read only by updatePage; separate from the loadType argument that
     * the subscriber returns from getLoadType.
     */
    public int initialLoadType = 1; //初始加载类型
    public int refreshLoadType = 2; //下拉刷新
    public int loadMoreLoadType = 3; //加载更多

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_notice_list_layout;
    }

    @Override
    public View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return "物业公告";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        setupRefresh();

        adapter = new NoticeAdapter(this,mRxManager,mAppBarLayout);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads id and url of the tapped item; an id of zero or below ignores the tap,
                // with no navigation and no event.
                int postId = ((Announcements.Result.ItemsBean) NoticeListActivity.this.adapter.getData().get(position)).getId();
                String url = ((Announcements.Result.ItemsBean) NoticeListActivity.this.adapter.getData().get(position)).getUrl();
                if (postId <= 0) {
                    return;
                }
                RouteManager.open(NoticeListActivity.this, url);
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(postId));
                map.put("pos", String.valueOf(2));
                UmengManager.onEvent(NoticeListActivity.this, "170", map);
            }
        });

        //初始数据加载
        loadNotices(page, 0, initialLoadType);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // Reloads page 1 with the refresh load type, which replaces the list and resets page
            // to 1.
            loadNotices(1, 2, refreshLoadType);
        }
    }

    public void setupRefresh() {
        initRefresh(refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not changed here, so a failed load-more asks for the same page again
                // next time.
                loadNotices(page + 1, 2, loadMoreLoadType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1, which replaces the list, then updatePage resets page
                // to 1.
                loadNotices(1, 2, refreshLoadType);
            }
        });
    }

    /**
     * currentPage decides replace or append in showItems, loadDataType decides page bookkeeping,
     * and loadType is only reported to the subscriber.
     */
    public final void loadNotices(final int currentPage, final int loadType, final int loadDataType) {

        Observable<HttpResultNew<Announcements.Result>> observable = requestNotices(currentPage, 20);
        mRxManager.add(observable, new RxSubscriber<HttpResultNew<Announcements.Result>>(NoticeListActivity.this) {

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<Announcements.Result> response) {

                // Null data skips showItems but still sets needsReload and updates page, so a
                // load-more with null data still advances page.
                if (null != response.getData()) {
                    showItems(currentPage, response.getData().getItems());
                }

                needsReload = true;
                updatePage(loadDataType);
            }

            @Override
            public void onFail(Throwable e) {
                // Failure leaves page unchanged and ends load-more on the adapter.
                adapter.loadMoreFail();
                adapter.loadMoreEnd();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.loadMoreComplete();
            }
        });
    }

    /**
     * The initial type matches neither branch, so page stays 1. Example: page 3 and a successful
     * load-more gives 4; a refresh then gives 1.
     */
    public final void updatePage(int loadType) {
        if (loadType == refreshLoadType) {//刷新的
            this.page = 1;
        } else if (loadType == loadMoreLoadType) {
            this.page++;
        }
    }

    public final Observable<HttpResultNew<Announcements.Result>> requestNotices(int currentPage, int limit) {
        return HttpManager.getInstance()
                .create(PropertyApiService.class)
                .getNoticesList(currentPage, limit);
    }

    /**
     * page here is the requested page, which hides the field of the same name.
     */
    public final void showItems(int page, List<Announcements.Result.ItemsBean> items) {
        if (page == 1) { //刷新的
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }

        // Counted after the replace or append, so the empty view shows only when the whole list is
        // empty.
        int count = adapter.getItemCount();
        // Pull-to-refresh stays on whether or not the list holds notices.
        refreshLayout.setEnableRefresh(true);

        if (count == 0) { //无数据时提示
            showEmpty(getString(R.string.no_notice), R.mipmap.icon_empty_contentx, null, null);
        } else {
            restore();
        }
        // A null or empty page ends load-more; a full page of 20 keeps it on even if it was the
        // last, and the next empty response ends it.
        if (items == null || items.size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }
}
