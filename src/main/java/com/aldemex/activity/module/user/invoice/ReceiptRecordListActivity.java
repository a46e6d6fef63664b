/*
 * Shows a paged list of invoice application records for the current project, 20 records per
 * request. initViewsAndEvents finds the RecyclerView, puts the project name in the subtitle, sets
 * up the adapter and requests page 1. Pull-to-refresh resets the shared page counter to 1, and
 * load-more raises it by one before each request. fetchReceipts passes each result to
 * applyReceiptList, which reads the page field to decide whether to replace or append, so the
 * field must already hold the requested page. Tapping a record acts on its status code: "1" opens
 * ReceiptInforActivity and "4" or "5" shows a failure dialog.
 */
package com.aldemex.activity.module.user.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ReceiptApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.response.ReceiptRecordListResponse;
import com.aldemex.activity.model.response.ReceiptRecordListResponse.InvoiceListBean;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ReceiptRecordListActivity")
public class ReceiptRecordListActivity extends BaseCoordinatorLayoutActivity {

    public QuickAdapter<InvoiceListBean> adapter;
    public RecyclerView recyclerView;

    /**
     * Page of the latest request. It starts at 1, load-more raises it, refresh resets it, and it
     * drops back by one when a later page fails or returns a null list.
     */
    public int page = 1;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public View getLoadingTargetView() {
        // Holds null until initViewsAndEvents assigns it from the layout.
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "开票记录";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);

        // setupList must run after recyclerView is assigned because it attaches the adapter and
        // load-more listener to it. The first fetch comes last because applyReceiptList writes
        // into the adapter.
        initSubTitle();

        setupList();

        // The first request passes load type 0, while refresh and load-more both pass 2.
        fetchReceipts(page, 0);
    }


    /**
     * 初始化子项目标题
     */
    private void initSubTitle() {
        setSubTitle(ZZEContext.getInstance().getProjectName());
    }

    /**
     * 设置列表数据
     */
    private void setupList() {
        adapter = new QuickAdapter<InvoiceListBean>(R.layout.adp_item_receipt_record) {

            @Override
            public void convert(BaseViewHolder helper, InvoiceListBean item) {
                helper.setText(R.id.type_tv,//发票类型
                        formatInvoiceType(item.getCustcre_type()));
                helper.setText(R.id.time_tv, item.getInvoice_app_time());

                helper.setText(R.id.money_tv, getString(R.string.currency_symbol_yuan) + DigitalUtil.formatStringAmount(item.getTotal_amt()));


                String status = item.getStatus();

                int typeColor = R.color.V4_F2;

                int hideColor = R.color.V4_F2;

                // The status label is shown only when status_name is non-empty. Statuses "4" and
                // "5" are coloured V4_Z1 and every other status V4_F2.
                if (!TextUtils.isEmpty(item.getStatus_name())) {
                    if ("4".equals(status) || "5".equals(status)) {
                        typeColor = R.color.V4_Z1;
                    }
                    helper.setVisible(R.id.non_inevitable_amount_tv, true);
                    helper.setText(R.id.non_inevitable_amount_tv, item.getStatus_name());
                    helper.setTextColor(R.id.non_inevitable_amount_tv, getColor(typeColor));

                } else {
                    // The hidden label still has its colour reset, so a recycled row does not keep
                    // the colour from an earlier status.
                    helper.setTextColor(R.id.non_inevitable_amount_tv, getColor(hideColor));
                    helper.setGone(R.id.non_inevitable_amount_tv, true);
                }

                // Statuses "0" and "2" get the disabled arrow. Taps act only on "1", "4" and "5",
                // so a row with status "3", for example, shows a normal arrow but does nothing
                // when tapped.
                helper.setImageResource(R.id.more_img, "0".equals(status) || "2".equals(status) ? R.mipmap.arrow_grey_right_disabled : R.mipmap.arrow_grey_right);

                //状态为"2"时类型和金额显示为灰色
                helper.setTextColor(R.id.type_tv, getColor("2".equals(status) ? R.color.V4_F2 : R.color.V4_F1));
                helper.setTextColor(R.id.money_tv, getColor("2".equals(status) ? R.color.V4_F2 : R.color.V4_F1));
            }
        };

        //条目点击监听
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                // Any exception here, such as an index out of range or a failed cast, is caught
                // below and only printed.
                InvoiceListBean invoiceRecord = (InvoiceListBean) adapter1.getData().get(position);
                if ("1".equals(invoiceRecord.getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("total_amt", invoiceRecord.getTotal_amt());//发票金额
                    bundle.putInt("type", invoiceRecord.getCustcre_type());//发票类型（1-个人，2-企业）
                    // Title and email are passed as empty strings; only amount, holder type and
                    // application serial number come from the record.
                    bundle.putString("title", "");//发票抬头
                    bundle.putString("email", "");//发票接收邮箱地址
                    bundle.putString("invoice_app_num", invoiceRecord.getInvoice_app_num());//发票申请流水号

                    ReceiptRecordListActivity.this.readyGo(ReceiptInforActivity.class, bundle);

                } else if ("4".equals(invoiceRecord.getStatus()) || "5".equals(invoiceRecord.getStatus())) { //开票失败弹窗提示
                    showFailureDialog(invoiceRecord);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //加载更多监听
        adapter.setLoadMoreListenerFor(() -> {
            // The counter is raised before the request; onFail or a null list in applyReceiptList
            // lowers it again.
            page += 1;
            fetchReceipts(page, 2);
        }, recyclerView);


        recyclerView.addItemDecoration(ItemDecorationUtil.createItemDecoration(this, 15));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initRefresh(SmartRefreshLayout mRefreshLayout) {
        super.initRefresh(mRefreshLayout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes applyReceiptList replace the adapter data instead of
                // appending.
                page = 1;
                fetchReceipts(page, 2);
            }
        });

    }

    /**
     * 查询开票记录列表
     */
    private void fetchReceipts(int page, int loadType) {
        // The page parameter shadows the field. The request uses the parameter, while onFail and
        // applyReceiptList read the field.
        ReceiptApiService api = HttpManager.getInstance().create(ReceiptApiService.class);
        // The page size of 20 matches the fewer-than-20 check in applyReceiptList.
        mRxManager.add(api.getReceiptRecord(page, 20),
                new RxSubscriber<HttpResultNew<ReceiptRecordListResponse>>(ReceiptRecordListActivity.this) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Stops the pull-to-refresh indicator once the request ends.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(HttpResultNew<ReceiptRecordListResponse> response) {
                        // A response with null data leaves both the list and the page counter as
                        // they are.
                        if (null != response.getData()) {
                            applyReceiptList(response.getData().getInvoice_list());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Rolls back a failed page, never below 1, so the next load-more asks for
                        // the same page again. For example, a failed page 3 sets the counter to 2,
                        // and the next load-more requests 3.
                        if (ReceiptRecordListActivity.this.page > 1) {
                            ReceiptRecordListActivity.this.page -= 1;
                        }
                    }
                });
    }

    /**
     * 应用结果到UI上
     */
    private void applyReceiptList(List<InvoiceListBean> invoiceBeans) {
        if (null == mRefreshLayout) {
            return;
        }

        if (page == 1) {
            // A null first page shows the empty view and turns off one refresh-layout feature
            // through setEnableLoadMore(false).
            if (null == invoiceBeans) {
                showEmpty(getString(R.string.no_data_receipt_record), R.mipmap.icon_empty_contentx, null, null);
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                adapter.setNewData(invoiceBeans);
            }
        } else {
            // A null list for a later page rolls the counter back in the same way as onFail.
            if (null == invoiceBeans) {
                if (page > 0) {
                    page -= 1;
                }
            } else {
                adapter.addData(invoiceBeans);
            }
        }
        // A short page ends paging: 13 items ends load-more, while exactly 20 keeps it on, so one
        // more request is made. If that request returns an empty list, load-more ends there.
        if (null != invoiceBeans && invoiceBeans.size() < 20) {
            adapter.endLoadMore();
        }

        // Covers a first page that is non-null but empty, as well as any other case that leaves
        // the adapter with no rows.
        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_data_receipt_record), R.mipmap.icon_empty_contentx, null, null);
        }
    }

    /**
     * 显示开票失败dialog
     */
    public final void showFailureDialog(InvoiceListBean invoiceListBean) {
        ArrayList<DialogAction> dialogActions = new ArrayList<>();
        // The only action is a button that dismisses the dialog.
        dialogActions.add(new DialogAction(this, "知道了", (dialog, index) -> dialog.dismiss(), 0, true));

        String status = invoiceListBean.getStatus();

        // The title comes from a string resource and the message from the record's status_message.
        VkDialogHelper.showListDialog(ReceiptRecordListActivity.this,
                getString(R.string.all_of_receipt_failed), invoiceListBean.getStatus_message(), null, null, dialogActions, false);
    }

    /**
     * 获取发票类型显示文本
     */
    public final String formatInvoiceType(int type) {
        // Only 1 counts as personal. Any other value, including unknown codes, is shown as an
        // enterprise invoice, unlike ReceiptUtils.getInvoiceKindName, which returns "未知类型" for
        // such codes.
        if (type == 1) {
            return "个人发票";
        } else
            return "企业发票";
    }

}
