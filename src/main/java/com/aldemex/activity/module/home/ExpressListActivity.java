/*
 * Shows parcels waiting for the user, but only after a ticket token arrives and the server reports
 * the express service as open. Until then, or when the check fails, an agreement page is shown
 * with an open button. Both pages are built into contentLayout, and each switch replaces what was
 * there and builds new views and a new adapter. requestExpressList writes into expressAdapter and
 * refreshLayout, so initExpressView must run before it. pageNum is shared by pull-to-refresh,
 * load-more, the open flow and failure rollback.
 */
package com.aldemex.activity.module.home;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.dataManager.TicketManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.ExpressResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示快递列表
 */
public class ExpressListActivity extends BaseToolbarActivity {

    /**
     * Built in the constructor and used for the status check, the open call and the paged list.
     */
    public ExpressApiService apiService;
    public TextView protocolTextView;
    public TextView addressTextView;
    public Button openExpressButton;
    public LinearLayout contentLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView expressRecyclerView;
    public QuickAdapter<ExpressResponse.ListBean> expressAdapter;
    public View agreementView;
    public View topView;
    public View expressView;
    /**
     * Holds the most recent successful list response, replaced on each success.
     */
    public HttpResult<ExpressResponse> expressResult;

    /**
     * Page number most recently requested: reset to 1 by refresh and after opening, raised by
     * load-more, and stepped back when that page fails.
     */
    public int pageNum = 1;

    public ExpressListActivity() {
        apiService = HttpManager.getInstance().createService(ExpressApiService.class);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_express_new;
    }

    @Override
    public CharSequence getTopTitle() {
        return "快递查询";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.llExpressContent);

        initData();
    }

    private void initData() {
        checkTicketToken();
    }

    /**
     * Requests one page of 20; page 1 or lower replaces the list and later pages append to it.
     */
    public final void requestExpressList(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);

        mRxManager.add(apiService.getExpressList(params), new RxSubscriber<HttpResult<ExpressResponse>>(this) {
            @Override
            public void onSuccess(HttpResult<ExpressResponse> result) {
                List<ExpressResponse.ListBean> listBeans = result.getData().getList();
                // A null or short page means nothing follows. With 45 parcels, pages 1 and 2
                // return 20 each and page 3 returns 5, which ends load-more. With exactly 40
                // parcels, one extra request returns an empty page first.
                if (listBeans == null || listBeans.size() < 20) {
                    expressAdapter.endLoadMore();
                }
                expressResult = result;
                // A null list on page 1 is still passed to setNewData; on later pages a null list
                // is skipped.
                if (page <= 1) {
                    expressAdapter.setNewData(listBeans);
                } else {
                    if (listBeans != null) {

                        expressAdapter.addData(listBeans);
                    }
                }

                // The empty notice depends on the merged adapter contents, so an empty later page
                // never triggers it.
                if (expressAdapter.getData().size() <= 0) {
                    showEmpty("还没有快递哦", R.mipmap.icon_empty_contentx, null, null);
                }

            }

            @Override
            public void onFail(Throwable e) {
                // Steps back only if pageNum still names the failed page, so a refresh that reset
                // it meanwhile is kept. If load-more to page 3 fails, pageNum returns to 2 and the
                // next load-more asks for 3 again.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                    expressAdapter.failLoadMore();
                }
            }

            @Override
            public void onEnd() {
                // Runs after success or failure, so both refresh and load-more spinners always
                // stop.
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }


    /**
     * Checks the service status only when a non-empty token comes back. An empty token leaves the
     * content area as it is. An open service builds the express view and loads the first page (the
     * view is built before the request because the response handler writes into expressAdapter);
     * a closed one, or a failed check, shows the agreement page.
     */
    public final void checkTicketToken() {
        TicketManager.getInstance().getToken(true, 5, new TicketManager.OnGetTokenListener() {
            @Override
            public void onToken(String token) {
                if (!TextUtils.isEmpty(token)) {
                    mRxManager.add(apiService.getExpressStatus(), new RxSubscriber<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            if (result.getData()) {
                                initExpressView();
                                requestExpressList(pageNum);
                            } else {
                                initAgreementView();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            initAgreementView();
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化邮寄协议页面
     */
    public final void initAgreementView() {
        // Replaces the content area with the agreement block; the view lookups below return early
        // and leave their listeners unset when a view is absent.
        mToolbar.setTitle("开通快递查询");
        agreementView = LayoutInflater.from(this).inflate(R.layout.block_express_agree_protocal, null);
        contentLayout.removeAllViews();
        contentLayout.addView(agreementView);
        if (agreementView == null) {
            return;
        }

        protocolTextView = agreementView.findViewById(R.id.tvExpressProtocal);
        if (protocolTextView == null) {
            return;
        }

        openExpressButton = agreementView.findViewById(R.id.btnOpenExpress);
        if (openExpressButton == null) {
            return;
        }

        // The protocol text opens the delivery agreement through the router; the button asks the
        // server to open the service.
        protocolTextView.setOnClickListener(v ->
                RouteDispatch.getInstance().openRouteLegacy(ExpressListActivity.this, "https://service.example/fg_events/agreement/delivery")
        );
        openExpressButton.setOnClickListener(v -> requestOpenExpress());
    }

    /**
     * 初始化普通的快递页面
     */
    public final void initExpressView() {
        // Builds a new block, refresh listener and adapter on every call, replacing any earlier
        // ones.
        mToolbar.setTitle("快递查询");
        expressView = LayoutInflater.from(this).inflate(R.layout.block_express_normal, null);
        contentLayout.removeAllViews();
        contentLayout.addView(expressView);

        refreshLayout = expressView.findViewById(R.id.refresh_layout);
        initRefresh(refreshLayout);

        //下拉刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // Refresh restarts at page 1 so its response replaces the list instead of appending.
            pageNum = 1;
            requestExpressList(pageNum);

        });

        topView = expressView.findViewById(R.id.llTopView);
        expressRecyclerView = expressView.findViewById(R.id.rvExpresses);

        TextView tvHouseName = topView.findViewById(R.id.tvHouseName);
        tvHouseName.setText(ZZEContext.getInstance().getMainHouse().getReadableHouseName());
        // A null safe code becomes empty, so the address never ends with the text "null".
        String safeCode = ZZEContext.getInstance().getMainHouse().mainSafeCode;
        if (safeCode == null) {
            safeCode = "";
        }
        String address = ZZEContext.getInstance().getProjectName()
                + "幸福驿站" + safeCode;
        addressTextView = topView.findViewById(R.id.tvExpressAddress);
        addressTextView.setText("可将此地址作为邮包的收件地址：" + address);
        TextView tvQuestion = topView.findViewById(R.id.tvQuestion);
        tvQuestion.setOnClickListener(v -> RouteDispatch.getInstance().openRouteLegacy(ExpressListActivity.this, "https://service.example/fg_events/faq/house_code"));
        // Copies the whole displayed text, prefix included, and shows the success toast even when
        // no clipboard service is returned.
        topView.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(addressTextView.getText());
            }

            showToast("复制收货地址成功");

        });

        expressAdapter = new QuickAdapter<ExpressResponse.ListBean>(R.layout.item_express_new) {

            @Override
            public void convert(BaseViewHolder holder, ExpressResponse.ListBean item) {
                // Status 2 shows as picked up in one colour; every other value shows as not picked
                // up in the other.
                holder.setText(R.id.tvExpressCompany, item.getShipperCompany() + item.getLogisticCode());
                holder.setText(R.id.tvExpressTime, "到达时间：" + TimeUtil.formatMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
                if (item.getStatus() == 2) {
                    holder.setTextColor(R.id.tvExpressStatus, ExpressListActivity.this.getResources().getColor(R.color.V4_F2));
                } else {
                    holder.setTextColor(R.id.tvExpressStatus, ExpressListActivity.this.getResources().getColor(R.color.V4_F13));
                }
                holder.setText(R.id.tvExpressStatus, item.getStatus() == 2 ? "已取件" : "未取件");
            }
        };

        // pageNum is raised before the request; onFail in requestExpressList steps it back if the
        // page fails.
        expressAdapter.setLoadMoreListener(() -> {
            pageNum++;
            requestExpressList(pageNum);
        });

        expressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        expressRecyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));
        expressRecyclerView.setAdapter(expressAdapter);
        expressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's parcel id goes to the detail screen as a string under "id"; any
            // exception is printed and navigation is skipped.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(((ExpressResponse.ListBean) adapter.getData().get(position)).getParcelId()));
                readyGo(ExpressDetailActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Only code 0 switches to the express view and then requests the first page.
     */
    public final void requestOpenExpress() {
        // A failed call is ignored, leaving the agreement page on screen.
        mRxManager.add(apiService.openExpressService(), new RxSubscriber<HttpResult<JsonObject>>() {
            @Override
            public void onSuccess(HttpResult<JsonObject> result) {
                if (result.getCode() == 0) {
                    initExpressView();
                    pageNum = 1;
                    requestExpressList(pageNum);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }


    @Override
    public View getLoadingTargetView() {
        // Gives the base class contentLayout as the loading target, so showEmpty in
        // requestExpressList works on the content area.
        return contentLayout;
    }

    @Override
    public void onDestroy() {
        // Clears TicketManager's listener on teardown; the listener passed in checkTicketToken
        // calls back into this activity.
        TicketManager.getInstance().clearListener();
        super.onDestroy();
    }
}
