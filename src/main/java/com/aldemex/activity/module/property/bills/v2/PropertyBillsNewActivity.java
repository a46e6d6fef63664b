/*
 * Shows the property-fee bill summary for the user's main house and routes to paying, prepaying,
 * auto-deduct and bill lists. Once the auth check passes, loadBillTotal fetches the bill list and
 * applyBillResponse renders the amount, status line and buttons. It then starts the bill-period,
 * balance and auto-deduct queries, which fill the monthly title and the info label as each answer
 * arrives. After rendering, the unpaid-order chain asks for the user's own unpaid orders first and
 * the house's second, gated by showOrder. The fields bills and showOrder are shared state: the
 * first is replaced on every load and read by the click handlers, and the second is set by refresh
 * events.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.property.bills.PropertyBillHelper;
import com.aldemex.activity.module.property.model.apiservice.CollectApiservice;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse.OrderPayInfo;
import com.aldemex.activity.module.property.model.response.PropertyQueryBody;
import com.aldemex.activity.module.user.invoice.ReceiptListActivity;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under this router path so other screens and route strings can open it without a class
 * reference.
 */
@Route(path = "/app/PropertyBillsNewActivity")
public class PropertyBillsNewActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Created once per activity instance when fields initialise; every bill, order and balance
     * request below goes through this service, apart from the auto-deduct query.
     */
    public PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
    public NestedScrollView nestedScrollView;
    public View content_view;
    public QMUIRadiusImageView2 bannerImg;
    public ConstraintLayout bannerLayout;
    public TextView nameTv;
    public TextView amountTv;
    public TextView statusTv;
    public ImageView questionImg;
    public ImageView billChargeImg;
    public Button infoBtn;
    public QMUIRoundButton payBtn;
    public QMUIRoundButton prepayBtn;
    public QMUIRoundButton autoBtn;
    public ConstraintLayout actionLayout;
    public TextView latestTitleTv;
    public TextView allBillsTv;
    public QMUIRoundButton billsTv;
    /**
     * Starts true and is changed only by PropertyRefreshEvent; while false, both unpaid-order
     * queries still run but neither the continue-payment nor the in-progress dialog is shown.
     */
    public boolean showOrder = true;
    /**
     * Stays null until the first bill total loads and is replaced on each successful load; the
     * pay, all-bills and month-bills handlers read whatever list is current.
     */
    public List<BillData> bills;    // 当前账单的信息列表
    /**
     * Set to the order handed to payment in payOrder.
     */
    public OrderPayInfo selectedOrder;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_bills_new;
    }

    @Override
    public CharSequence getTopTitle() {
        return "物业费账单";
    }

    @Override
    public View getLoadingTargetView() {
        // Returns content_view, which is only assigned inside initViewsAndEvents, so it is null
        // before that runs.
        return content_view;
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        nestedScrollView = findViewById(R.id.nested_scrollView);
        content_view = findViewById(R.id.content_view);
        bannerImg = findViewById(R.id.banner_img);
        bannerLayout = findViewById(R.id.banner_layout);
        nameTv = findViewById(R.id.name_tv);
        amountTv = findViewById(R.id.amount_tv);
        statusTv = findViewById(R.id.status_tv);
        questionImg = findViewById(R.id.question_img);
        billChargeImg = findViewById(R.id.bill_charge_img);
        infoBtn = findViewById(R.id.info_btn);
        payBtn = findViewById(R.id.pay_btn);
        prepayBtn = findViewById(R.id.prepay_btn);
        autoBtn = findViewById(R.id.auto_btn);
        actionLayout = findViewById(R.id.action_layout);
        latestTitleTv = findViewById(R.id.latest_title_tv);
        allBillsTv = findViewById(R.id.all_bills_tv);
        billsTv = findViewById(R.id.bills_tv);


        // The name label is only filled when a main house exists; otherwise it keeps its layout
        // text.
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        if (userHouse != null) {
            nameTv.setText(userHouse.getReadableHouseName());
        }
        // Everything interactive waits for the auth result: only when it is true are the click
        // listeners bound, the top-right menu added and the first load started, so a failed check
        // leaves a screen with no data and no working buttons.
        AuthWarnManager.verifyAuthForActivity(this, 1, new AuthWarnManager.AuthCallback() {
            @Override
            public void onResult(boolean b) {

                if (b) {
                    bindClickListeners();

                    setupRightMenu();

                    // The first load uses load type 0, while every later refresh uses type 2; the
                    // number is handed to RxSubscriber through getLoadType.
                    loadBillTotal(0);
                }
            }
        });
    }

    private void setupRightMenu() {
        // The top-right icon opens the bottom sheet built in showMoreMenu.
        showRightImgMenu(R.mipmap.topbar_more_black, this::onMoreClick);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEvent(CommonEvent.PropertyRefreshEvent event) {
        // The flag is stored before reloading, so it already applies to the unpaid-order queries
        // that this reload triggers and stays in force for later loads.
        showOrder = event.showOrder;
        refreshBills();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Bringing the running screen forward again reloads the bills; the new intent's extras are
        // not read.
        refreshBills();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 支付结果
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries data is handled: the pay result code is read, the
            // data is passed to UmengManager, and refreshAfterPay runs for code 0, -3 and every
            // other code alike.
            if (data != null) {
                int ret = NewPayActivity.getPayResultCode(data);
                UmengManager.onIntentReceived(data);
                if (ret == 0 || ret == -3) {
                    PropertyBillHelper.refreshAfterPay(this);
                } else {
                    PropertyBillHelper.refreshAfterPay(this);
                }
            }
        }
    }

    private void refreshBills() {
        // Shared by event, new-intent and cancel-order refreshes, all with load type 2.
        loadBillTotal(2);
    }

    private void payOrder(OrderPayInfo orderPayInfo) {
        selectedOrder = orderPayInfo;
        // Payment is started with the main order number only; the pay screen's result comes back
        // through onActivityResult.
        NewPayActivity.startPayActivity(this, orderPayInfo.mainOrderNo);
    }

    private void cancelOrder(String mainOrderNo, boolean showDialog) {
        // Sends main_order_no to the cancel endpoint with load type 1. On success it shows a toast
        // and reloads, which re-runs the unpaid-order chain, and on failure nothing is done here.
        Map<String, Object> map = new HashMap<>(2);
        map.put("main_order_no", mainOrderNo);
        mRxManager.add(apiService.cancelPropertyOrder(map), new RxSubscriber<HttpResultNew>(this) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew response) {
                PropertyBillsNewActivity.this.showToast("取消订单成功");
                PropertyBillsNewActivity.this.refreshBills();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void loadOrderDetail(PropertyOrderResponse.OrderPayInfo orderPayInfo) {
        Map<String, Object> body = new HashMap<>(2);
        // The detail endpoint takes the main order number under the key order_id.
        body.put("order_id", orderPayInfo.mainOrderNo);

        mRxManager.add(apiService.queryOrderDetail(body), new RxSubscriber<HttpResultNew<OrderPayInfo>>() {

            @Override
            public void onSuccess(HttpResultNew<OrderPayInfo> result) {
                OrderPayInfo order = result.getData();
                if (order != null) {
                    // The detail response is given the billing cycle id from the list entry, so
                    // the object passed on to payment or cancellation keeps it. A null data field
                    // shows no dialog.
                    order.payBillingCycleId = orderPayInfo.payBillingCycleId;
                    showUnpaidOrderDialog(order);
                }

            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private void showUnpaidOrderDialog(final OrderPayInfo selectedUnpaidOrder) {
        // The negative action is the cancel-order button, so choosing it cancels the order on the
        // server rather than just closing the dialog.
        DialogUtil.showActionDialog(this, null, "你的房屋\"" + selectedUnpaidOrder.servName + "\"" + "已有一笔未支付的订单，是否继续支付？", "去支付", "取消订单", new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                payOrder(selectedUnpaidOrder);
            }

            @Override
            public void onCancel() {
                cancelOrder(selectedUnpaidOrder.mainOrderNo, false);
            }
        });
    }

    private void showFrozenBillsDialog() {
        // Opened from the question icon that updateStatusText shows when part of the total is
        // frozen; its one action only dismisses it.
        String content = "账单可能因为以下情况被冻结：\n" +
                "1、预缴余额充足，或已设置自动扣缴，当前正在进行自动扣缴处理\n" +
                "2、账单正在支付中\n" +
                "3、因其他原因被物业管理中心操作暂时冻结\n" +
                "具体详情可查看每月账单明细";
        VkDialogHelper.showItemListDialog(this, "提示", content, Collections.singletonList(new DialogAction(this, "我知道了", (dialog, pos) -> dialog.dismiss())));
    }

    private void showOrderInProgressDialog(String orderNo) {
        // Reached only when the user's own unpaid orders were empty, the house query found an
        // order, and showOrder is true; the order number is not put into the text.
        String content = "其他用户付款中，暂时无法付款,请10分钟后再试";
        VkDialogHelper.showItemListDialog(this, "提示", content, Collections.singletonList(new DialogAction(this, "我知道了", (dialog, pos) -> dialog.dismiss())));
    }

    private void showMoreMenu() {
        QMUIBottomSheet.BottomListSheetBuilder builder;
        builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // The invoice item is only added when invoices are enabled in ConfigDataManager, so the
        // sheet holds either two or three items plus cancel.
        builder.addItem("开收据");
        if (ConfigDataManager.getInstance().isInvoiceEnabled()) {
            builder.addItem("开发票");
        }

        builder.setGravityCenter(true);
        builder.addItem("帮助");
        builder.setAddCancelBtn(true);
        builder.setCancelText("取消");
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // These single-string items use their text as the tag, so renaming an item also
                // means changing its case label here.
                switch (tag) {
                    case "开收据":

                        RouteManager.open(PropertyBillsNewActivity.this, RouteUtil.getRouteUrl("ReceiptRoute"));

                        break;
                    case "开发票":
                        readyGo(ReceiptListActivity.class);
                        break;
                    case "帮助":
                        String url = "https://help.example/pages/nc.html";
                        RouteManager.open(PropertyBillsNewActivity.this, url);
                        break;
                }
            }
        });
        builder.build().show();
    }

    private void fetchBalance(long totalCharge) {
        String projectCode = ZZEContext.getInstance().getProjectCode();
        String houseCode = ZZEContext.getInstance().getHouseCode();

        // Asks for the house's payment scheme under the current project and house codes, then
        // hands the balance list and the bill total to checkBalance.
        mRxManager.add(apiService.getPaymentSchemeV3(projectCode, houseCode, 1), new RxSubscriber<HttpResultNew<PropertyBalanceResponse>>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyBalanceResponse> result) {
                PropertyBalanceResponse balanceResponse = result.getData();
                checkBalance(balanceResponse.balance_list, totalCharge);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void fetchBillPeriod() {
        // Built with both arguments null; the returned bill list only feeds the current-month
        // title on billsTv.
        PropertyQueryBody params = PropertyBillHelper.buildPropertyQueryBody(null, null);
        mRxManager.add(apiService.getBillPeriod(params), new RxSubscriber<HttpResultNew<BillResponse>>() {

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> response) {
                // updateMonthBillsTitle treats a null or empty list as not yet billed.
                updateMonthBillsTitle(response.getData().billList);
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }

    private void loadBillTotal(int showDialog) {
        // Asks for the house's bill total with qry_type 1 and qry_charge_type 0, and an end month
        // one year on from addYearsToMonth. The showDialog argument is not a flag: it becomes this
        // request's load type.
        Map<String, Object> map = new HashMap<>(8);
        map.put("project_code", ZZEContext.getInstance().getProjectCode());
        map.put("serv_code", ZZEContext.getInstance().getHouseCode());
        map.put("qry_type", String.valueOf(1));
        map.put("qry_charge_type", String.valueOf(0));
        map.put("bill_end_month", PropertyBillHelper.addYearsToMonth("", 1));
        mRxManager.add(apiService.getBillTotal(map), new RxSubscriber<HttpResultNew<BillResponse>>(this) {

            @Override
            public int getLoadType() {
                return showDialog;
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> httpResultNew) {
                // Rendering runs before the unpaid-order chain, so bills is already replaced when
                // an unpaid-order dialog can open.
                applyBillResponse(httpResultNew.getData());

                readProjectCode();

                refreshUnpayOrders();
            }
        });

    }

    private void refreshUnpayOrders() {
        queryUserUnpayOrder();
    }

    public void readProjectCode() {
        ZZEContext.getInstance().getProjectCode();
    }

    private void queryUserUnpayOrder() {
        // Only the first entry of orderList is looked at. With orders A and B and showOrder true,
        // the detail of A is loaded and the house query is skipped. With showOrder false, or with
        // a null or empty list, the chain moves on to the house query.
        mRxManager.add(apiService.getUserUnpayOrder(String.valueOf(0), null, null), new RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {

            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse> httpResultNew) {
                PropertyOrderResponse entity = httpResultNew.getData();
                // 有未支付订单且需展示时查看详情，否则查询房屋的未支付订单
                if (entity != null) {
                    if (entity.orderList != null && !entity.orderList.isEmpty()) {
                        OrderPayInfo order = entity.orderList.get(0);
                        if (showOrder) {
                            loadOrderDetail(order);
                            return;
                        }
                        queryHouseUnpayOrder();
                        return;
                    }
                }
                queryHouseUnpayOrder();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private void queryHouseUnpayOrder() {
        // Queries by house code. Like the user query it only looks at the first entry, here of
        // orderNoList, and the dialog only appears while showOrder is true.
        mRxManager.add(apiService.getHouseUnpayOrder(String.valueOf(0), ZZEContext.getInstance().getHouseCode()), new RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {

            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse> httpResultNew) {
                PropertyOrderResponse entity = httpResultNew.getData();
                if (entity != null) {
                    if (entity.orderNoList != null && !entity.orderNoList.isEmpty()) {
                        String orderId = entity.orderNoList.get(0);
                        if (showOrder) {
                            showOrderInProgressDialog(orderId);
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private void onAllBillsClick(View view) {
        // The route receives only money, the sum of amounts that may be paid now; the bundle built
        // just before it is not attached.
        UmengManager.trackEvent(40, 4);
        Bundle bundle = new Bundle();
        bundle.putInt("data", PropertyBillHelper.sumMayAmount(this.bills));
        bundle.putString("extra", PropertyBillHelper.getEarliestBillingCycleMin(this.bills));
        Map<String, String> map = new HashMap();
        map.put("money", String.valueOf(PropertyBillHelper.sumMayAmount(this.bills)));
        RouteManager.open(PropertyBillsNewActivity.this, RouteUtil.buildRouteWithParams("/property/bill/all", map));
    }

    private void onMonthBillsClick(View view) {
        // The month list covers the earliest billing cycle in the current bills up to the current
        // month in yyyyMM form.
        String startMonth = PropertyBillHelper.getEarliestBillingCycleMin(bills);
        String endMonth = TimeUtil.formatNow("yyyyMM");
        PropertyMonthBillsV2Activity.launchBillsPage(view.getContext(), endMonth, startMonth, null, null, null, null);
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    private void onAutoPayClick(View view) {
        // Two tracking events are recorded before opening the collection page from HttpApiConfig.
        UmengManager.trackEvent(14, 1);
        UmengManager.trackEvent(40, 3);
        RouteManager.open(PropertyBillsNewActivity.this, HttpApiConfig.getCollectionUrl());
    }

    private void onPayButtonClick(View view) {
        UmengManager.trackEvent(40, 1);
        onPayClick();
    }

    /**
     * Compares the full total with the amount that may be paid now. The all-frozen case is tested
     * first, so a payable amount of 0 always shows the frozen notice even when the total is also
     * 0. Both paths that go on open the confirm page with only the latest billing month; the
     * amount itself is not passed.
     */
    private void onPayClick() {
        // 1 校验总金额，如果超过了交易限制金额，给出弹框
        int totalCharge = PropertyBillHelper.sumTotalCharge(bills);
        // Worked case: a total of 30000 and a payable amount of 20000 take the middle branch,
        // which shows 10000 frozen and 20000 to pay, both through intCentsToYuan.
        int limitCharge = PropertyBillHelper.sumMayAmount(bills);
        int payCharge = totalCharge;
        if (limitCharge == 0) { // 所有账单都已冻结，需要提示不能缴费
            String alert = "当前房屋账单" + getString(R.string.price_of, DigitalUtil.intCentsToYuan(totalCharge)) + "已冻结暂不可缴,你可查看单月账单了解详情";
            VkDialogHelper.showItemListDialog(this, "提示", alert, Collections.singletonList(new DialogAction(this, "我知道了", (dialog, pos) -> dialog.dismiss())));
        } else if (payCharge > limitCharge) {    // 本次缴费超过了额度
            String alert = "当前房屋账单有" + getString(R.string.price_of, DigitalUtil.intCentsToYuan((payCharge - limitCharge))) + "冻结暂不可缴，本次缴纳金额" + getString(R.string.price_of, DigitalUtil.intCentsToYuan(limitCharge));
            DialogUtil.showActionDialog(this, null, alert, "去缴费", "取消", new DialogUtil.Callback() {
                @Override
                public void onConfirm(String content) {
                    openBillSure(PropertyBillHelper.getLatestBillingCycleMax(bills));
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            openBillSure(PropertyBillHelper.getLatestBillingCycleMax(bills));
        }
    }

    private void updateStatusText(boolean isArrear) {
        // The arrears prefix and the frozen part can both appear. With isArrear false and a total
        // equal to the payable amount the text is empty, so the status line is hidden even if the
        // caller had just made it visible.
        int totalCharge = PropertyBillHelper.sumTotalCharge(bills);
        int limitCharge = PropertyBillHelper.sumMayAmount(bills);
        StringBuilder sb = new StringBuilder();
        if (isArrear) {
            sb.append("账单已欠费 ");
        }
        if (totalCharge > limitCharge) {
            // 需要展示冻结金额
            sb.append(String.format("当前冻结金额%s元", DigitalUtil.intCentsToYuan((totalCharge - limitCharge))));
            // The question icon and its click handler appear only when something is frozen;
            // otherwise it is hidden and its old listener is simply not reachable.
            questionImg.setVisibility(View.VISIBLE);
            questionImg.setOnClickListener(this::onFrozenClick);
        } else {
            questionImg.setVisibility(View.GONE);
        }
        String statusText = sb.toString();
        if (!TextUtils.isEmpty(statusText)) {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(statusText);
        } else {
            statusTv.setVisibility(View.GONE);
        }
    }

    private void onFrozenClick(View view) {
        showFrozenBillsDialog();
    }

    private void updateAutoPayButton(boolean showAutoPayButton, boolean isUnionButton) {
        // The auto-deduct button needs both the config switch and the caller's request to be
        // visible, while its style is applied either way.
        boolean showBtn = ConfigDataManager.getInstance().isAutoPayEnabled() && showAutoPayButton;
        autoBtn.setVisibility(showBtn ? View.VISIBLE : View.GONE);
        setButtonStyle(autoBtn, isUnionButton);
    }

    private void updatePrepayButton(boolean showPrepayButton, boolean isUnionButton) {
        // Same rule as the auto-deduct button, gated by the prepay switch.
        boolean showBtn = ConfigDataManager.getInstance().isPrePayEnabled() && showPrepayButton;
        prepayBtn.setVisibility(showBtn ? View.VISIBLE : View.GONE);
        setButtonStyle(prepayBtn, isUnionButton);
    }

    private void updatePayButton(boolean showPayButton, boolean isUnionButton) {
        // The pay button has no config switch; only applyBillResponse decides whether it shows.
        payBtn.setVisibility(showPayButton ? View.VISIBLE : View.GONE);
        setButtonStyle(payBtn, isUnionButton);
    }

    private void loadAutoPayStatus() {
        // Without auto-deduct enabled nothing is queried, and the button keeps whatever text it
        // had.
        if (!ConfigDataManager.getInstance().isAutoPayEnabled()) {
            return;
        }

        CollectApiservice collectApiservice = HttpManager.getInstance().create(CollectApiservice.class);
        String formula_code = ZZEContext.getInstance().getHouseCode();
        String collect_type = String.valueOf(1);
        // The house code is sent as the formula code with collect type 1.
        mRxManager.add(collectApiservice.querySubjectIsCollect(collect_type, formula_code), new RxSubscriber<HttpResultNew<JsonObject>>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<JsonObject> result) {
                JsonObject autoDeductStatusBean = result.getData();
                // Deduction counts as set only when is_collect exists and is true; a missing key,
                // a false value or null data all give the set-up label.
                if (autoDeductStatusBean != null && autoDeductStatusBean.has("is_collect") && autoDeductStatusBean
                        .get("is_collect").getAsBoolean()) {
                    autoBtn.setText("管理自动扣");
                    // The label is written only when empty, so a label already placed by
                    // checkBalance or updateDeductStatus before this answer arrives is kept.
                    if (TextUtils.isEmpty(infoBtn.getText())) {
                        infoBtn.setText("已设置自动扣");
                    }
                    infoBtn.setVisibility(View.VISIBLE);
                    billChargeImg.setVisibility(View.GONE);
                } else {
                    autoBtn.setText("设置自动扣");
                }


            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void checkBalance(List<PropertyBalanceResponse.BalanceListItem> scheme, long totalCharge) {
        // Adds the free_balance of items whose status string is 1000 and whose balance_type_genera
        // is 10 or 20, parsed with parseDecimalSafe. For items 120.50 and 30 that match and one of
        // 99 with status 2000, the sum is 150.50. longValue truncates that to 150 before it is
        // compared with totalCharge.
        BigDecimal decimal = BigDecimal.ZERO;
        // A null list leaves the sum at zero, so the balance only counts as enough when
        // totalCharge is zero or less.
        if (scheme != null) {
            for (PropertyBalanceResponse.BalanceListItem item : scheme) {
                if (TextUtils.equals(item.acct_balance_status, "1000")) {
                    if (item.balance_type_genera == 10 || item.balance_type_genera == 20) {
                        decimal = decimal.add(DigitalUtil.parseDecimalSafe(item.free_balance));
                    }
                }
            }
        }

        if (decimal.longValue() >= totalCharge) {
            infoBtn.setVisibility(View.VISIBLE);
            infoBtn.setText("预缴余额充足");
            billChargeImg.setVisibility(View.GONE);
        } else {
            infoBtn.setVisibility(View.GONE);
            infoBtn.setText("");
            billChargeImg.setVisibility(View.VISIBLE);
        }
    }

    private void openBillSure(String title) {
        // All values are read from ZZEContext when the route is built; the house name falls back
        // to an empty string when there is no main house.
        Map<String, String> map = new HashMap<>();
        map.put("month", title);
        map.put("projectCode", ZZEContext.getInstance().getProjectCode());
        map.put("projectName", ZZEContext.getInstance().getProjectName());
        map.put("houseCode", ZZEContext.getInstance().getHouseCode());
        map.put("houseName", ZZEContext.getInstance().getMainHouse() != null ? ZZEContext.getInstance().getMainHouse().getReadableHouseName() : "");
        RouteManager.open(PropertyBillsNewActivity.this, RouteUtil.buildRouteWithParams("/property/bill/sure", map));
    }

    private void applyBillResponse(BillResponse googleBannerBean) {
        // A null response returns before anything is rendered, and it also skips the bill-period
        // and auto-deduct queries at the end.
        if (googleBannerBean == null) {   // 检测账单是否为空
            return;
        }

        bills = googleBannerBean.billList;
        // A null or empty list counts as paid up: the pay button is hidden, and the prepay button
        // is drawn in the union style while the auto-deduct button keeps the plain style.
        if (bills == null || bills.isEmpty()) {
            amountTv.setText("已缴清");
            statusTv.setVisibility(View.GONE);
            updatePayButton(false, false);
            updatePrepayButton(true, true);
            updateAutoPayButton(true, false);
        } else {
            // 在这里显示账单
            int totalCharge = PropertyBillHelper.sumTotalCharge(bills);
            String amount = DigitalUtil.intCentsToYuan(totalCharge);

            // 获取最后的一个月和第一个月
            String oldestMonth = PropertyBillHelper.getLatestBillingCycleMax(bills);
            String recentMonth = PropertyBillHelper.getEarliestBillingCycleMin(bills);
            String currentMonth = TimeUtil.formatNow("yyyyMM");

            // Months are yyyyMM strings, so compareTo orders them by time. Taking the current
            // month as M, cycles from M-1 to M+2 land here, cycles that all end by M take the
            // overdue branch, and cycles that all start after M take the last one.
            if (recentMonth.compareTo(currentMonth) <= 0 && oldestMonth.compareTo(currentMonth) > 0) {
                statusTv.setVisibility(View.VISIBLE);
                billChargeImg.setVisibility(View.VISIBLE);
                amountTv.setText(String.format("全部待缴：%s元", amount));

                // Called the same way in all three branches; with prepay on, the info label is
                // decided later by the asynchronous balance check.
                updateDeductStatus(totalCharge);

                // 获取冻结金额
                updateStatusText(true);
            } else if (oldestMonth.compareTo(currentMonth) <= 0) {   // 最后一个月不晚于本月，表示已经有欠费了
                statusTv.setVisibility(View.GONE);

                amountTv.setText(String.format("已欠费：%s元", amount));

                updateDeductStatus(totalCharge);

                // 获取冻结金额
                updateStatusText(false);

            } else {    // 所有的都是提前交费
                amountTv.setText(String.format("全部待缴：%s元", amount));
                // This text is only set in this branch and never reset in the others.
                payBtn.setText("我要缴费");

                updateDeductStatus(totalCharge);

                // 获取冻结金额
                updateStatusText(false);

            }

            // Whenever there are bills, the pay button uses the union style, and prepay and
            // auto-deduct use the plain one.
            updatePayButton(true, true);
            updatePrepayButton(true, false);
            updateAutoPayButton(true, false);
        }

        // Both follow-up queries run whether or not the list was empty.
        fetchBillPeriod();

        loadAutoPayStatus();
    }

    /**
     * With both auto-deduct and prepay disabled, the label always reads as overdue. With prepay
     * enabled, the label depends on the balance check. With only auto-deduct enabled, the label
     * is cleared and left to the auto-deduct status query.
     */
    private void updateDeductStatus(long totalCharge) {
        boolean b1 = ConfigDataManager.getInstance().isAutoPayEnabled();
        boolean b2 = ConfigDataManager.getInstance().isPrePayEnabled();
        if (!b1 && !b2) {
            infoBtn.setVisibility(View.VISIBLE);
            infoBtn.setText("已欠费");
            billChargeImg.setVisibility(View.VISIBLE);
        } else {
            // When both switches are on, prepay takes this path, and the later auto-deduct answer
            // can still fill the label if the balance check left it empty.
            if (b2) {
                fetchBalance(totalCharge);
            } else {
                infoBtn.setVisibility(View.GONE);
                infoBtn.setText("");
                billChargeImg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateMonthBillsTitle(List<BillData> data) {
        // Calendar.MONTH counts from 0, so 1 is added; January gives 1. The title always names the
        // device's current month, whatever period the response covers.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (data == null || data.isEmpty()) {
            billsTv.setText(String.format("%d月份 暂未出账", currentMonth));
        } else {
            // The amount comes from PropertyBillHelper.getMonthAmount and is shown through
            // formatAmount, not intCentsToYuan.
            String amount = DigitalUtil.formatAmount(PropertyBillHelper.getMonthAmount(data));
            billsTv.setText(String.format("%d月份 ￥%s", currentMonth, amount));
        }
    }

    /**
     * Runs only after a successful auth check, so before that every button on the screen ignores
     * taps.
     */
    private void bindClickListeners() {
        payBtn.setOnClickListener(this::onPayButtonClick);
        prepayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengManager.trackEvent(40, 2);
                // The prepay route gets the current house code under the parameter code.
                String prefillPath = RouteUtil.buildRouteWithParam("/property/bill/prepay", "code", ZZEContext.getInstance().getHouseCode());
                RouteManager.open(PropertyBillsNewActivity.this, prefillPath);
            }
        });
        autoBtn.setOnClickListener(this::onAutoPayClick);
        allBillsTv.setOnClickListener(this::onAllBillsClick);
        billsTv.setOnClickListener(this::onMonthBillsClick);
    }

    private void setButtonStyle(QMUIRoundButton button, boolean isUnionButton) {
        // Union buttons use V4_Z1 for both stroke and text, and all other buttons use V4_F1.
        int color = ContextCompat.getColor(this, isUnionButton ? R.color.V4_Z1 : R.color.V4_F1);
        DrawableUtil.setRoundButtonStrokeColor(button, color);
        button.setTextColor(color);
    }
}
