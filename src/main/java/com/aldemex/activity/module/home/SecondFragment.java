/*
 * Shows a pull-to-refresh, paged list of goods fetched 20 per page, with the project code, action
 * 3 and distance 5 as fixed request values. initViewsAndEvents wires one card type into the
 * adapter, sends load-more to page currentPage + 1 and pull-to-refresh to page 1. All requests go
 * through loadGoods, which moves currentPage only after a response that carries data. Becoming
 * visible reloads the current page, an outer refresh loads page 1 only while the list is empty,
 * and tapping an item opens its web detail page.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickMultiAdapter;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.view.ListLoadingInteractorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.common.widget.view.card.CardActionListenerImp;
import com.aldemex.activity.common.widget.view.card.ICardActionListener;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

public class SecondFragment extends BaseCommonFragment implements AroundActivity.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initViewsAndEvents and then used by the item click handler, load-more and the
     * card action listener.
     */
    QuickMultiAdapter<SecondaryResponse.SecondaryGoodData> adapter;
    ICardActionListener cardActionListener;
    /**
     * Page of the last load that returned data; it starts at 1 and changes only in loadGoods's
     * success callback.
     */
    private int currentPage = 1;

    public static SecondFragment newInstance() {
        return new SecondFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewsAndEvents() {
        initRefresh(mRefreshLayout);

        // The padding is 10dp on the left, top and right and none at the bottom; the transparent
        // divider adds margin_10 spacing between cards.
        int padding = DisplayUtil.dip2px(getContext(), 10f);
        mRecyclerView.setPadding(padding, padding, padding, 0);
        mRefreshLayout.setBackgroundResource(R.color.bg_window_grey);
        mRecyclerView.addItemDecoration(ItemDecorationUtil.getDividerDecoration(getContext(),
                R.color.transparent, R.dimen.margin_10));

        // The card gets the recycler view first, and the action listener needs the adapter, so the
        // listener is given to the card only after both exist.
        CardSecond card = new CardSecond();
        card.setRecyclerView(mRecyclerView);
        adapter = new QuickMultiAdapter<>(java.util.Collections.singletonMap(SecondaryResponse.SecondaryGoodData.class, card));
        cardActionListener = new CardActionListenerImp(mRxManager, this, adapter);
        card.setActionListener(cardActionListener);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is named explicitly because the callback parameter adapter shadows it;
                // a null item is ignored.
                SecondaryResponse.SecondaryGoodData obj = SecondFragment.this.adapter.getItem(position);
                if (obj == null) {
                    return;
                }
                // The URL is the web host plus "flea_market/goods/" plus goodsId, so goods 42
                // opens host + "flea_market/goods/42".
                RouteManager.open(getContext(),
                        HttpApiConfig.getWebHost() + "flea_market/goods/" + obj.goodsId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With currentPage 3 this asks for page 4; if no data arrives currentPage stays 3,
                // so the next load-more asks for page 4 again.
                loadGoods(currentPage + 1, 2);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadGoods(1, 2);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public IInteractorView getInteractorView(View root) {
        return new ListLoadingInteractorView(root);
    }

    @Override
    public void onUserVisible(boolean visible) {
        super.onUserVisible(visible);
        if (visible) {
            // Reloads currentPage rather than page 1, so after paging to 3 the list refetches page
            // 3. The analytics call below runs on every visibility change, whether visible or not.
            loadGoods(currentPage, 0);
        }
        UmengManager.logEventWithCodes(getContext(), 30, 3);
    }

    private void loadGoods(int offset, int loadType) {
        SecondaryApiService secondaryApiService = HttpManager.getInstance().create(SecondaryApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("page", offset);
        params.put("per_page", 20);
        params.put("project_id", ZZEContext.getInstance().getProjectCode());
        params.put("action", 3);
        params.put("distance", 5);
        mRxManager.add(secondaryApiService.getSecondGoodsList(params), new RxSubscriber<HttpResult<SecondaryResponse.SecondListData>>(this) {
            @Override
            public void onSuccess(HttpResult<SecondaryResponse.SecondListData> data) {
                SecondaryResponse.SecondListData obj = data.getData();
                if (obj != null) {
                    // Paging advances only here, so a null payload or a failure leaves currentPage
                    // unchanged; the page number, size 20 and obj.total go to updatePageData
                    // together.
                    currentPage = offset;
                    updatePageData(mRefreshLayout, adapter, obj.list, offset, 20, obj.total);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                // Returns the caller's loadType: 0 from the visibility reload and the outer
                // refresh, and 2 from pull-to-refresh and load-more.
                return loadType;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the pull-to-refresh indicator after the base end handling, whichever path
                // started the request.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // 列表为空时才请求
        if (adapter.getData().isEmpty()) {
            // Uses load type 0, as the visibility reload does, not the 2 used by pull-to-refresh.
            loadGoods(1, 0);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_refresh_recycler_view;
    }
}
