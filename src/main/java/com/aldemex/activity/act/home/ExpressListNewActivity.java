/*
 * Shows the parcel-query screen. After a token is obtained, it asks the server whether the service
 * is enabled and puts either an agreement block or a paged parcel list inside llExpressContent.
 * Control runs prepareData, then requestExpressStatus, then either showExpressPage followed by
 * loadExpressList, or showAgreementPage. The agreement block's button calls openExpressService,
 * which reaches the same list path when the response code is 0. The fields pageNum, expressAdapter
 * and refreshLayout are shared by pull-to-refresh, load-more and the request callbacks, so
 * showExpressPage must build the adapter and refresh layout before any list request is sent. The
 * lifecycle overrides report start, stop, post-create and post-resume events to the NBS tracing
 * classes around the superclass calls.
 */
package com.aldemex.activity.act.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.dataManager.TicketManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.model.response.ExpressResponse;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ExpressListNewActivity extends BaseActivity3 implements TraceFieldInterface {

    @BindView(R.id.llExpressContent)
    public LinearLayout llExpressContent;

    /**
     * These view fields are filled only by showAgreementPage or showExpressPage and stay null
     * until one of them runs; each call replaces them with newly inflated views.
     */
    View protocolView;
    View normalView;
    SmartRefreshLayout refreshLayout;
    View topView;
    RecyclerView expressRecyclerView;
    BaseMemberAdapter<ExpressResponse.ListBean> expressAdapter;
    TextView protocolTextView;
    Button openExpressButton;
    TextView addressTextView;
    /**
     * One-based page of the latest request. Refresh sets it to 1, load-more increments it before
     * requesting, and a failed later page steps it back so that the same page is requested again.
     */
    int pageNum = 1;
    /**
     * Holds the most recent successful list response; each later success overwrites it.
     */
    HttpResult<ExpressResponse> lastResponse;

    /**
     * Created once, when the activity instance is built, from the shared ApiClient instance.
     */
    ExpressApiService expressApiService = ApiClient.getInstance().create(ExpressApiService.class);

    @Override
    public CharSequence getTopTitle() {
        return "快递查询";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_express_new;
    }

    @Override
    protected void initViewsAndEvents() {
        initContent();
    }

    private void initContent() {
        prepareData();
    }

    private void prepareData() {
        // The status query runs only when the callback delivers a non-empty token; an empty or
        // null token leaves the content area untouched.
        TicketManager.getInstance().getToken(true, 5, new TicketManager.OnGetTokenListener() {
            @Override
            public void onToken(String verifyToken) {
                if (!TextUtils.isEmpty(verifyToken)) {
                    requestExpressStatus();
                }
            }
        });
    }

    //查询是否已开通快递查询
    private void requestExpressStatus() {
        mRxManager.add(expressApiService.getExpressStatus(), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                HttpResult<Boolean> rsp = (HttpResult<Boolean>) o;
                handleExpressStatus(rsp);
            }


            protected void handleExpressStatus(HttpResult<Boolean> rsp) {

                // A true data flag shows the list block and requests pageNum, which is still 1 on
                // first entry; a false flag shows the agreement block instead.
                if (rsp.getData()) {
                    showExpressPage();
                    // The list block must exist before loading, because the list callbacks use
                    // expressAdapter and refreshLayout, which showExpressPage assigns.
                    loadExpressList(pageNum);
                } else {
                    showAgreementPage();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Any failure of the status query falls back to the agreement block, whose button
                // enables the service.
                showAgreementPage();
            }

        });
    }


    private void loadExpressList(final int page) {
        // The request body carries the page number and a fixed page size of 20, the same 20 that
        // the success handler uses to detect the last page.
        Map<String, Object> body = new HashMap<>();
        body.put("pageNum", page);
        body.put("pageSize", 20);

        mRxManager.add(expressApiService.getExpressList(body), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                HttpResult<ExpressResponse> rsp = (HttpResult<ExpressResponse>) o;
                handleExpressList(rsp);
            }

            @Override
            public void onFail(Throwable e) {
                // Only later pages are rolled back. If page 3 fails, pageNum goes from 3 to 2 and
                // the adapter's load-more is marked failed, so the next load-more asks for page 3
                // again; a failed first page changes nothing.
                if (page > 1) {
                    pageNum--;
                    expressAdapter.loadMoreFail();
                }
            }


            protected void handleExpressList(HttpResult<ExpressResponse> rsp) {
                List<ExpressResponse.ListBean> list = rsp.getData().getList();
                // A null list or fewer than 20 items means there are no more pages, so load-more
                // is ended. Exactly 20 items leave load-more open, and if the next page then
                // returns 0 items, load-more is ended there.
                if (list == null || list.size() < 20) {
                    expressAdapter.loadMoreEnd();
                } else {
                    expressAdapter.loadMoreComplete();
                }
                lastResponse = rsp;
                // A page of 1 or lower replaces the adapter's data, which is how pull-to-refresh
                // drops older pages; later pages are appended only when the list is non-null.
                if (page <= 1) {
                    expressAdapter.setNewData(list);
                } else if (list != null) {
                    expressAdapter.addData(list);
                }
                //添加空布局
                if (expressAdapter.getData().size() <= 0) {
                    showEmpty("还没有快递哦", R.mipmap.icon_empty_currency, null, null);
                }
            }

            @Override
            public void onEnd() {
                // Stops both the refresh and the load-more indicators of the refresh layout,
                // whichever gesture started this request.
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showAgreementPage() {
        mToolbar.setTitle("开通快递查询");
        // The block is inflated without a parent and added after removeAllViews, so the content
        // area holds one block at a time.
        protocolView = LayoutInflater.from(this).inflate(R.layout.block_express_agree_protocal, null);
        llExpressContent.removeAllViews();
        llExpressContent.addView(protocolView);
        // Click handlers are attached only when both the protocol text and the open button are
        // found in the inflated layout; if either is missing, neither gets a listener.
        if (protocolView != null) {
            protocolTextView = protocolView.findViewById(R.id.tvExpressProtocal);
            if (protocolTextView != null) {
                openExpressButton = protocolView.findViewById(R.id.btnOpenExpress);
                if (openExpressButton != null) {
                    // Tapping the protocol text opens the agreement page through RouteDispatch's
                    // legacy route method.
                    protocolTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            RouteDispatch.getInstance().openRouteLegacy(ExpressListNewActivity.this,
                                    "https://app.example/fg_events/agreement/delivery");
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    // The open button sends the enable request; the list appears only after the
                    // server answers with code 0.
                    openExpressButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openExpressService();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
            }
        }
    }

    //显示快递查询页面
    private void showExpressPage() {

        mToolbar.setTitle("快递查询");
        normalView = LayoutInflater.from(this).inflate(R.layout.block_express_normal, null);
        llExpressContent.removeAllViews();
        llExpressContent.addView(normalView);
        refreshLayout = normalView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh stays on, but the refresh layout's own load-more is off, because paging
        // comes from the adapter's load-more listener bound to the RecyclerView.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);


        // Refresh restarts from page 1, so the success handler replaces the list rather than
        // appending to it.
        refreshLayout.setOnRefreshListener(layout -> {
                pageNum = 1;
                loadExpressList(pageNum);
        });


        topView = normalView.findViewById(R.id.llTopView);
        expressRecyclerView = normalView.findViewById(R.id.rvExpresses);

        TextView tvHouseName = topView.findViewById(R.id.tvHouseName);
        tvHouseName.setText(ZZEContext.getInstance().getMainHouse().getReadableHouseName());

        String safeCode;
        // A missing mainSafeCode is replaced by "." so that string concatenation never puts the
        // text null into the address.
        if (ZZEContext.getInstance().getMainHouse().mainSafeCode == null) {
            safeCode = ".";
        } else {
            safeCode = ZZEContext.getInstance().getMainHouse().mainSafeCode;
        }


        // The address is the project name, a fixed station label and the safe code joined without
        // spaces; the top view's click handler below captures it for copying.
        String address = ZZEContext.getInstance().getProjectName() + "幸福驿站" + safeCode;
        addressTextView = topView.findViewById(R.id.tvExpressAddress);
        addressTextView.setText(String.format("可将此地址作为邮包的收件地址：%s", address));

        TextView tvQuestion = topView.findViewById(R.id.tvQuestion);
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                RouteDispatch.getInstance().openRouteLegacy(ExpressListNewActivity.this, "https://app.example/fg_events/faq/house_code");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Tapping anywhere on the top block copies the address to the clipboard and confirms with
        // a toast.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies just the address, without the displayed prefix.
                cm.setText(address);
                showToast("复制收货地址成功");
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // Each showExpressPage call builds a new adapter, so the old one is dropped along with its
        // items and load-more state.
        expressAdapter = new BaseMemberAdapter<ExpressResponse.ListBean>(R.layout.item_express_new) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressResponse.ListBean item) {
                // The company name and the logistic code are concatenated with no separator.
                helper.setText(R.id.tvExpressCompany,  item.getShipperCompany() + item.getLogisticCode());

               helper.setText(R.id.tvExpressTime, "到达时间："+TimeUtil.formatMillis(item.getCreateTime(),"yyyy-MM-dd HH:mm"));

                // Status 2 is the picked-up case; every other value, including unknown ones, gets
                // the not-picked colour, and the same test below picks the label.
                if (item.getStatus() == 2) {
                    helper.setTextColor(R.id.tvExpressStatus, getResources().getColor(R.color.V4_F2));//已取
                } else {
                    //未取
                    helper.setTextColor(R.id.tvExpressStatus, getResources().getColor(R.color.V4_F13));
                }

                helper.setText(R.id.tvExpressStatus, item.getStatus() == 2 ? "已取" : "未取");
            }
        };

        expressAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting; the failure path of loadExpressList undoes this
                // for pages above 1.
                pageNum++;
                loadExpressList(pageNum);
            }
        }, expressRecyclerView);

        expressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        expressRecyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));
        //setting adapter事件
        expressRecyclerView.setAdapter(expressAdapter);
        expressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Any exception while reading the item or opening the detail screen is printed,
                // and the tap is then ignored.
                try {
                    ExpressResponse.ListBean bean = (ExpressResponse.ListBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // "id": the key the detail screen reads
                    bundle.putString("id", String.valueOf(bean.getParcelId()));
                    readyGo(ExpressDetailActivity.class, bundle);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    //开通快递查询
    private void openExpressService() {
        mRxManager.add(expressApiService.openExpressService(), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                HttpResult<JsonObject> rsp = (HttpResult<JsonObject>) o;
                handleOpenResult(rsp);
            }

            @Override
            public void onFail(Throwable e) {

            }

            protected void handleOpenResult(HttpResult<JsonObject> rsp) {
                // Only response code 0 switches to the list; any other code, like a failed
                // request, leaves the agreement block showing.
                if (rsp.getCode() == 0) {
                    // The list block is created first, then its first page is loaded.
                    showExpressPage();
                    loadExpressList(pageNum);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the superclass has set up the activity.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Post-create and post-resume events are reported before the superclass call, the reverse
        // of the order in onCreate.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the NBS application state monitor before the superclass
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
