/*
 * Shows the user's say-hi history as a paged list of 20 neighbors per page, with pull-to-refresh,
 * load-more and an empty-data view. loadData wires refresh to page 1 and load-more to currentPage
 * + 1, then loads page 1. A successful response updates currentPage and either replaces the list
 * (page 1) or appends to it. onEnd always stops both the load-more and the refresh indicators.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

@Route(path = "/app/SayHiHistoryListAct")
public class SayHiHistoryListAct extends SayHiListAct {
    /**
     * Tracks the last page that loaded successfully, and it changes only in handleResult. After a
     * failed page 3 the value stays at 2, so the next load-more asks for page 3 again.
     */
    private int currentPage;

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.say_hi_history);
    }

    @Override
    protected void loadData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, which replaces the list instead of
                // appending.
                loadHistory(2, 1);
            }
        });
        adapter.setLoadMoreListenerFor(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with currentPage at 2, scrolling to the end requests page 3.
                loadHistory(2, currentPage + 1);
            }
        }, mRecyclerView);
        // Shown by the adapter when the list is empty, for example when page 1 returns no items.
        adapter.setEmptyView(ViewUtils.createEmptyView(this, R.string.no_data));
        loadHistory(0, 1);
    }

    private void loadHistory(final int loadType, final int page){
        CommunityApiService service = HttpManager.getInstance().create(CommunityApiService.class);
        // Requests a fixed page size of 20 items for the given 1-based page.
        mRxManager.add(service.getSayHiHistoryList(page, 20), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object o) {
                handleResult((HttpResultNew<List<Neighbor>>) o);
            }

            @Override
            protected void onFail(Throwable e) {
                // endLoadMore is called only for errors that isIgnorableError accepts; any other
                // failure leaves the load-more state to onEnd.
                if(ErrorCode.isIgnorableError(e)){
                    adapter.endLoadMore();
                }
            }

            @Override
            public boolean isShowToast() {
                // Returning false turns off the error toast for this list.
                return false;
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // completeLoadMore runs after every request, including a refresh and a first load,
                // so the footer is never left spinning.
                adapter.completeLoadMore();
                mRefreshLayout.finishRefresh();
            }

            protected void handleResult(HttpResultNew<List<Neighbor>> hrn) {
                if (hrn != null && hrn.getData() != null) {
                    // Example: page 1 sets currentPage to 1 and replaces the data, while page 3
                    // sets it to 3 and appends that page after the rows already shown.
                    currentPage = page;
                    if(currentPage == 1){
                        adapter.setNewData(hrn.getData());
                    }else{
                        adapter.addData(hrn.getData());
                    }
                }
            }
        });
    }
}
