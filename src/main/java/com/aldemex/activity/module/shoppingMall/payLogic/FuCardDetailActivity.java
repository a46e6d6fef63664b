/*
 * Shows a paged list of one card's transactions. The card id and sign id come from the intent: the
 * id's last four characters go into a header, and the sign id is used to fetch pages of 20
 * records. Pull-to-refresh reloads page 1, and the adapter's load-more listener asks for pageIndex
 * + 1. loadTrades moves pageIndex forward only after a page with data arrives, then hands that
 * list to updatePageData. The refresh layout's own load-more is turned off, so paging runs only
 * through the adapter.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseTopBarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.oldResponse.GetFuCardTradeDetailResponse;
import com.aldemex.baseui.ContextKt;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

public class FuCardDetailActivity extends BaseTopBarActivity {
    public TextView cardNumView;
    public RecyclerView recordsView;

    public QuickAdapter<GetFuCardTradeDetailResponse.ResultBean> adapter;

    /**
     * Number of the last page loaded with data; starts at 1 before any load finishes.
     */
    public int pageIndex = 1;

    /**
     * Both are required; if either is missing, initViewsAndEvents returns before the adapter is
     * built.
     */
    public String cardId, signId;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_fu_card_detail;
    }

    @Override
    public View getLoadingTargetView() {
        return recordsView;
    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public CharSequence getTopTitle() {
        return "交易明细";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        cardNumView = (TextView) findViewById(R.id.card_num_tv);
        recordsView = (RecyclerView) findViewById(R.id.card_records_rv);

        topBarHelper.setDividerVisible(false);

        if (getIntent().hasExtra("fucard_Id")) {

            cardId = getIntent().getStringExtra("fucard_Id");
        }

        if (getIntent().hasExtra("fucard_sign_id")) {
            signId = getIntent().getStringExtra("fucard_sign_id");
        }

        // Returning here leaves adapter null and starts no request.
        if (cardId == null || signId == null) {
            return;
        }

        String str;
        int length = cardId.length();
        // Example: "12345678" gives "5678", "123" is shown whole, and an empty id shows a toast
        // and stops before any loading.
        if (length < 4) {
            if (length > 0) {
                str = cardId;
            } else {
                ToastUtils.getInstance().show("一卡通卡号有误");
                return;
            }

        } else {
            str = cardId.substring(cardId.length() - 4, cardId.length());
        }

        String tip = getResources().getString(R.string.fu_card_detail, str);
        cardNumView.setText(tip);

        adapter = new QuickAdapter<GetFuCardTradeDetailResponse.ResultBean>(R.layout.item_fu_card_month_detail) {
            @Override
            public void convert(BaseViewHolder helper, GetFuCardTradeDetailResponse.ResultBean item) {
                try {

                    helper.setText(R.id.address_tv, item.getMerchant_name());
                    helper.setText(R.id.time_tv, item.getTrans_time());
                    // Reset to the primary colour on every bind, because recycled rows that showed
                    // income would otherwise keep the success colour.
                    helper.setTextColor(R.id.cost_tv, ContextKt.resolveThemeColor(FuCardDetailActivity.this, R.attr.text_primary));

                    String cost = DigitalUtil.formatAmount(item.getTrans_amt());
                    // Type code 1 is shown as income with "+" and the success colour; every other
                    // code is shown with "-".
                    if (item.getTrans_type_code() == 1) {
                        helper.setText(R.id.cost_tv, "+" + cost);
                        helper.setTextColor(R.id.cost_tv, ContextKt.resolveThemeColor(FuCardDetailActivity.this, R.attr.info_success));
                    } else {
                        helper.setText(R.id.cost_tv, "-" + cost);
                    }
                    helper.setText(R.id.channel_tv, item.getTrans_type());
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        };

        recordsView.setLayoutManager(new LinearLayoutManager(this));
        recordsView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));

        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex changes only in onSuccess, so after a failed load the next attempt
                // asks for the same page again.
                loadTrades(2, pageIndex + 1);
            }
        }, recordsView);

        recordsView.setAdapter(adapter);

        // Paging goes through the adapter listener above, not through the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        if (cardId == null || signId == null) {
            return;
        }

        // The first load asks for page 1 with load type 0; the refresh and load-more paths below
        // use 2.
        loadTrades(0, pageIndex);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (cardId == null || signId == null) {
                    return;
                }
                // Refresh always restarts at page 1, and pageIndex drops back to 1 once that page
                // arrives.
                loadTrades(2, 1);
            }
        });
    }

    /**
     * Fetches one page of 20 records for signId; loadType is handed to the subscriber through
     * getLoadType.
     */
    public final void loadTrades(int loadType, int pageNumber) {

        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(userApiService.getFuCardTrade(signId, pageNumber, 20), new RxSubscriber<HttpResult<List<GetFuCardTradeDetailResponse.ResultBean>>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResult<List<GetFuCardTradeDetailResponse.ResultBean>> listHttpResult) {
                // A response without data leaves both pageIndex and the list unchanged.
                if (listHttpResult.getData() != null) {

                    pageIndex = pageNumber;
                    // The page size 20 matches the size requested from getFuCardTrade.
                    updatePageData(refreshLayout, adapter, listHttpResult.getData(), -1, 20, pageNumber);
                }
            }

            @Override
            public void onEnd() {
                // Both the refresh spinner and the adapter's load-more state are ended after the
                // parent's end handling.
                super.onEnd();
                refreshLayout.finishRefresh();
                adapter.loadMoreComplete();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

}
