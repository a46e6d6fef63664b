/*
 * Runs the parcel screen, which shows either the parcel list or an agreement for opening the
 * express service, depending on a server status flag. Startup waits for a token, then asks for the
 * status, and that answer decides which block fills llExpressContent. The list block is paged 20
 * at a time. Pull-to-refresh, load-more and the open button all go through loadExpressList, which
 * shares pageIndex, adapter and refreshLayout with showExpressList. Those fields are only set by
 * showExpressList, so it must run before any list load.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.data.TicketManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.response.ExpressResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.varyview.VaryViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ExpressListActivity")
public class ExpressListActivity extends BaseToolbarActivity {

    /**
     * One-based page number shared by refresh, load-more and the status callbacks. It is reset to
     * 1 on refresh and after opening the service, raised before a load-more request, and lowered
     * again when that request fails.
     */
    int pageIndex = 1;
    View agreementView;
    View listView;

    @BindView(R.id.llExpressContent)
    public LinearLayout llExpressContent;

    /**
     * One service instance made at construction and used for the status, open and list requests.
     */
    ExpressApiService apiService = HttpManager.getInstance().create(ExpressApiService.class);
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    QuickAdapter<ExpressResponse.ListBean> adapter;
    TextView protocolText;
    Button openButton;
    HttpResult<ExpressResponse> lastResult;
    TextView addressText;
    View topView;

    // lets the service-status subscriber request a page of the list
    static void requestExpressList(ExpressListActivity activity, int pageNum) {
        activity.loadExpressList(pageNum);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        fetchToken();
    }

    /**
     * 获取token成功后按开通状态显示快递列表并加载数据，或显示开通协议
     */
    private void fetchToken() {
        // The service status is asked for only when the token is non-empty; otherwise the content
        // area stays as it is. An open service gets the list block and its first page; a closed one,
        // or a failed check, the opening agreement.
        TicketManager.getInstance().getToken(true, 5, new TicketManager.OnGetTokenListener() {
            @Override
            public void onGetToken(String accessToken) {
                // An empty or null token ends the flow here, so neither block is shown and
                // llExpressContent keeps its layout content.
                if (!TextUtils.isEmpty(accessToken)) {
                    rxManager.subscribe(apiService.getExpressStatus(), new RxSubscriber<HttpResult<Boolean>>() {
                        @Override
                        public void onFail(Throwable e) {
                            showOpenService();
                        }

                        @Override
                        public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
                            if (booleanHttpResult.getData()) {
                                showExpressList();
                                loadExpressList(pageIndex);
                            } else {
                                showOpenService();
                            }
                        }
                    });
                }
            }
        });
    }

    final void showExpressList() {
        toolbar.setTitle("快递查询");
        // A fresh block is inflated on each call, and clearing the container first keeps only one
        // block in it. Listeners and the adapter are therefore rebuilt each time the list is
        // shown.
        listView = LayoutInflater.from(this).inflate(R.layout.block_express_normal, null);
        llExpressContent.removeAllViews();
        llExpressContent.addView(listView);

        refreshLayout = listView.findViewById(R.id.refresh_layout);
        initRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1, so loadExpressList replaces the
                // adapter data instead of appending to it.
                pageIndex = 1;
                loadExpressList(pageIndex);
            }
        });

        topView = listView.findViewById(R.id.llTopView);
        recyclerView = listView.findViewById(R.id.rvExpresses);
        TextView houseCode = topView.findViewById(R.id.tvHouseName);
        houseCode.setText(ZZEContext.getInstance().getCurrentHouse().getWholeName());
        String safeCode = ZZEContext.getInstance().getCurrentHouse().mainSafeCode;
        // A house without a main safe code gets an empty suffix, so the address does not end in
        // the text "null".
        if (safeCode == null) {
            safeCode = "";
        }
        // The address is the project name plus the fixed station text plus the safe code, for
        // example project "A" and code "12" give "A幸福驿站12".
        String sampleAddress = ZZEContext.getInstance().getCurrentHouse().projectName + "幸福驿站" + safeCode;
        addressText = topView.findViewById(R.id.tvExpressAddress);
        addressText.setText("可将此地址作为邮包的收件地址：" + sampleAddress);
        TextView question = topView.findViewById(R.id.tvQuestion);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().openUrl(ExpressListActivity.this, "https://app.example/fg_events/faq/house_code");
            }
        });
        // Tapping the top block copies the whole address line, prompt text included, to the
        // clipboard. The success toast is shown even when no clipboard service is returned.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setText(addressText.getText());
                }
                ExpressListActivity.this.showToast("复制收货地址成功");
            }
        });

        adapter = new QuickAdapter<ExpressResponse.ListBean>(R.layout.item_express_new) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressResponse.ListBean item) {
                // Company name and tracking code are joined with no separator.
                helper.setText(R.id.tvExpressCompany, item.getShipperCompany() + item.getLogisticCode());
                helper.setText(R.id.tvExpressTime, "到达时间：" + TimeUtil.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
                // Status 2 counts as picked up and takes colour V4_F2. Any other value counts as
                // not picked up and takes V4_F13.
                if (item.getStatus() == 2) {
                    helper.setTextColor(R.id.tvExpressStatus, getResources().getColor(R.color.V4_F2));
                } else {
                    helper.setTextColor(R.id.tvExpressStatus, getResources().getColor(R.color.V4_F13));
                }
                helper.setText(R.id.tvExpressStatus, item.getStatus() == 2 ? "已取件" : "未取件");
            }
        };

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request. On failure, loadExpressList lowers it
                // again, so the next load-more asks for the same page.
                pageIndex++;
                loadExpressList(pageIndex);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, 20));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Bundle args = new Bundle();
                    // The id is passed as a string under the key "id". Any exception from the
                    // lookup or navigation is only printed, so a bad position does nothing
                    // visible.
                    ExpressResponse.ListBean clickDate = (ExpressResponse.ListBean) adapter.getData().get(position);
                    args.putString("id", String.valueOf(clickDate.getParcelId()));
                    openActivity(ExpressDetailActivity.class, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    final void showOpenService() {
        // Replaces whatever block is shown with the agreement layout, whether that was the list or
        // nothing.
        toolbar.setTitle("开通快递查询");

        agreementView = LayoutInflater.from(this).inflate(R.layout.block_express_agree_protocal, null);
        llExpressContent.removeAllViews();
        llExpressContent.addView(agreementView);

        if (agreementView == null) {
            return;
        }
        // If either view is missing, setup stops here and the block stays on screen without click
        // handlers.
        protocolText = agreementView.findViewById(R.id.tvExpressProtocal);
        if (protocolText == null)
            return;

        openButton = agreementView.findViewById(R.id.btnOpenExpress);
        if (openButton == null)
            return;

        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().openUrl(ExpressListActivity.this, "https://app.example/fg_events/agreement/delivery");
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open request's failure handler is empty, so a failed open leaves the
                // agreement on screen.
                openExpressService();
            }
        });
    }

    private void openExpressService() {
        rxManager.subscribe(apiService.openExpressService(), new RxSubscriber<HttpResult<JsonObject>>() {
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResult<JsonObject> jsonObjectHttpResult) {
                // Only result code 0 switches to the list block, and paging restarts at 1 because
                // the list is new.
                if (jsonObjectHttpResult.getCode() == 0) {
                    showExpressList();
                    pageIndex = 1;
                    loadExpressList(pageIndex);
                }
            }
        });
    }

    /**
     * 加载物流列表
     */
    private void loadExpressList(final int pageNum) {
        Map<String, Object> params = new HashMap<>();
        // The page size of 20 here must match the 20 in the end-of-list check in onSuccess.
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        rxManager.subscribe(apiService.getExpressList(params), new RxSubscriber<HttpResult<ExpressResponse>>() {
            @Override
            public void onFail(Throwable e) {
                // Only a failed load-more is rolled back. For example, if page 3 fails, pageIndex
                // goes from 3 back to 2. A failed first page leaves the counter and adapter
                // untouched.
                if (pageNum > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(HttpResult<ExpressResponse> result) {
                List<ExpressResponse.ListBean> list = result.getData().getList();
                // A page with fewer than 20 items, or none, is taken as the last page. For
                // example, 12 items stops load-more, while exactly 20 allows another request even
                // if nothing follows.
                if (list == null || list.size() < 20) {//如果没有分页信息,去掉分页
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                lastResult = result;
                // Page 1 replaces the data, including with a null list. Later pages append and
                // skip a null list.
                if (pageNum <= 1) {
                    adapter.setNewData(list);
                } else {
                    if (list != null) {
                        adapter.addData(list);
                    }
                }
                // The empty-state view is shown only when the adapter holds no items after this
                // page has been applied.
                if (adapter.getData().size() <= 0) {
                    VaryViewUtil.showStatus(VaryViewUtil.wrap(refreshLayout), "还没有快递哦", null, R.mipmap.icon_empty_contentx, null, "");
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.g();
                refreshLayout.h();
            }
        });
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "快递查询";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_new;
    }

    @Override
    protected View getVaryTargetView() {
        return llExpressContent;
    }

}
