/*
 * Shows one card's trade history. The header shows the last four characters of the card id, and a
 * RecyclerView lists trades fetched 20 per page by the card's sign id. Both ids come from the
 * intent, and if either is missing the screen binds its views and loads nothing. Initial load,
 * pull-to-refresh and adapter load-more all go through loadTrades. Its subscriber hands each
 * non-null page to updatePageData and records pageIndex, and when the request ends it stops
 * whichever spinner started it.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.model.oldResponse.GetFuCardTradeDetailResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

/**
 * 一卡通账户详情页面
 */

public class FuCardDetailActivity extends BaseCoordinatorLayoutActivity {
    /**
     * Created in initViewsAndEvents only after both ids are present and the card id is non-empty;
     * otherwise it stays null.
     */
    private QuickAdapter<GetFuCardTradeDetailResponse.ResultBean> adapter;

    @BindView(R.id.card_num_tv)
    TextView mCardNumTv;

    @BindView(R.id.card_records_rv)
    RecyclerView mFuCardRecordsRecyclerView;
    /**
     * Last page that returned data. It starts at 1 and only advances when a response carries a
     * non-null list, so a load-more that yields nothing asks for the same next page again.
     */
    private int pageIndex = 1;
    public String fuCardId;
    public String fuCardSignId;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_fu_card_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //假如没有传入一卡通ID参数，不作任何处理
        if (getIntent().hasExtra("fucard_Id")) {

            fuCardId = getIntent().getStringExtra("fucard_Id");
        }

        if (getIntent().hasExtra("fucard_sign_id")) {
            fuCardSignId= getIntent().getStringExtra("fucard_sign_id");
        }

        // Returning here skips adapter creation and every request, leaving only the bound views on
        // screen.
        if (fuCardId == null || fuCardSignId==null) {
            return;
        }

        String fuCardEndNumber;
        // Ids shorter than four characters are shown whole, and an empty id aborts with a toast.
        // Otherwise only the last four are kept: for "ABCD1234", substring(4, 8) gives "1234".
        int length = fuCardId.length();
        if (length < 4) {
            if (length > 0) {
                fuCardEndNumber = fuCardId;
            } else {
                ToastUtils.getInstance().show("一卡通卡号有误");
                return;
            }
        } else {
            fuCardEndNumber = fuCardId.substring(fuCardId.length() - 4, fuCardId.length());
        }


        String sourceString = getResources().getString(R.string.fu_card_detail, fuCardEndNumber);
        mCardNumTv.setText(sourceString);

        adapter = new QuickAdapter<GetFuCardTradeDetailResponse.ResultBean>(R.layout.item_fu_card_month_detail) {

            @Override
            protected void convert(BaseViewHolder holder, GetFuCardTradeDetailResponse.ResultBean item) {
                bindItem(holder, item);
            }

            // Fills one trade row. The amount goes through DigitalUtil.toYuan. The cost colour is
            // first reset to T1 because rows are recycled, then switched to F6 only when the trade
            // type code is 1.
            protected void bindItem(BaseViewHolder holder, GetFuCardTradeDetailResponse.ResultBean itemData) {
                // A missing resource is only printed. The rest of that row stays unbound, and
                // other rows are unaffected.
                try {
                    holder.setText(R.id.address_tv, itemData.getMerchant_name());
                    holder.setText(R.id.time_tv, itemData.getTrans_time());
                    holder.setTextColor(R.id.cost_tv, getResources().getColor(R.color.T1));
                    String cost = DigitalUtil.toYuan(itemData.getTrans_amt());

                    if (itemData.getTrans_type_code() == 1) {
                        holder.setText(R.id.cost_tv, cost);
                        holder.setTextColor(R.id.cost_tv, getResources().getColor(R.color.F6));
                    } else {
                        holder.setText(R.id.cost_tv, cost);
                    }
                    holder.setText(R.id.channel_tv, itemData.getTrans_type());
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        };


        mFuCardRecordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more uses load type 2 and asks for the page after pageIndex. pageIndex moves only
        // once that page's data arrives.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadTrades(2, pageIndex + 1);
            }
        }, mFuCardRecordsRecyclerView);

        mFuCardRecordsRecyclerView.setAdapter(adapter);
        //设置刷新和加载控件的属性
        mRefreshLayout.setEnableLoadMore(false);
        // Paging is driven by the adapter's load-more listener, so the refresh layout's own
        // load-more is switched off to avoid a second trigger.
        mRefreshLayout.setEnableAutoLoadMore(false);

        if (fuCardId != null && fuCardSignId!=null) {
            // The first load uses load type 0, which reaches RxSubscriber through getLoadType, and
            // page 1, since pageIndex still holds its initial value.
            loadTrades(0, pageIndex);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (fuCardId != null && fuCardSignId!=null) {
                    // Refresh always restarts from page 1 with load type 2, the same type
                    // load-more uses.
                    loadTrades(2, 1);
                }

            }
        });

    }

    /**
     * Requests page number page, 20 trades per page, for fuCardSignId. Both loadType and page are
     * captured by the anonymous subscriber, so each response is handled with the values of the
     * call that issued it.
     */
    private void loadTrades(int loadType, int page) {
        UserApiService mService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.subscribe(mService.getFuCardTrade(fuCardSignId,page,20),
                new RxSubscriber(FuCardDetailActivity.this) {
                    @Override
                    public void onSuccess(Object object) {
                        HttpResult<List<GetFuCardTradeDetailResponse.ResultBean>> response = (HttpResult) object;
                        handleTrades(response);
                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    protected void handleTrades(HttpResult<List<GetFuCardTradeDetailResponse.ResultBean>> response) {
                        if (response.getData() != null) {
                            // Recorded only for a non-null list, before updatePageData runs.
                            pageIndex = page;
                            // The page number tells updatePageData whether to replace the list or append
                            // to it. 20 must match the page size in the request.
                            updatePageData(mRefreshLayout, adapter, response.getData(), -1, 20, page);
                        }

                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mRefreshLayout.finishRefresh();
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }

    @Override
    protected View getLoadingTargetView() {
        return mFuCardRecordsRecyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "交易明细";
    }
}
