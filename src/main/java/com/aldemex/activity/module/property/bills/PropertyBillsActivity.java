/*
 * Shows the current month's property bills in an expandable list where the user selects bills to
 * pay, together with the total still owed. Each resume reloads the month list and the unpaid
 * total. The pay button is added only after the first bill response arrives. Paying may first
 * query last month's unpaid bills and merge them into one confirmation. Dialogs for an existing
 * order start payment or cancel the order, and the remembered order is turned into a success
 * screen when the pay result comes back. mCurrentMonth, mPropertyBillResp and mPendingBillOrder
 * carry state between these steps.
 */
package com.aldemex.activity.module.property.bills;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MonthBillExpandListAdapter;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.BillOrderResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.EvaluationDialogManager;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyBillBody;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.activity.module.user.invoice.ReceiptListActivity;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.JsonUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/property/bill/list")
public class PropertyBillsActivity extends BaseCoordinatorLayoutActivity implements View.OnClickListener, OnSelDataChangeListener {

    public TextView monthTv;
    public TextView monthDayTv;
    public TextView viewOldBillTv;
    public TextView totalBillsTv;
    public TextView unpaidBillsInfoTv;
    public TextView payBillsTv;
    public TextView unpaidBillsTv;
    public RelativeLayout payLayout;
    public TextView prePayTv;
    public TextView autoPayTv;
    public RelativeLayout statusLayout;
    public TextView statusInfoTv;
    public ExpandableListView expandListView;
    public LinearLayout monthBillLayout;
    public TextView projectAddressTv;
    /**
     * Stays null until ensureBottomLayout inflates the bottom bar, so code that touches it checks
     * for null.
     */
    public Button payBtn;
    public Button prePayBtn;
    /**
     * Holds the bill list and the current selection, and reports selection changes back through
     * onSelDataChanged.
     */
    public MonthBillExpandListAdapter adapter;

    /**
     * Set when the user chooses to pay an existing order from a dialog; sendPaySuccessIntent reads
     * it to build the success screen once the pay result arrives.
     */
    public BillOrderResponse.BillOrderData mPendingBillOrder;
    /**
     * A month in yyyyMM form; starts as today's month and is replaced by the first bill's billing
     * cycle in updateMonthTitle.
     */
    public String mCurrentMonth;
    public View divide;
    public LinearLayout billsLayout;

    /**
     * The latest current-month response; the pay flow reads his_charge and owner_cust_code from it
     * and copes with it being null before the first load.
     */
    public PropertyBillResponse mPropertyBillResp;
    public PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);

    @Override
    public View getLoadingTargetView() {
        // The loading indicator targets the month bill area rather than the whole screen.
        return monthBillLayout;
    }

    @Override
    public boolean isARouterParamInjectHere() {
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_bills;
    }

    @Override
    public CharSequence getTopTitle() {
        return "房屋账单";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        monthTv = (TextView) findViewById(R.id.bills_month_tv);
        monthDayTv = (TextView) findViewById(R.id.bills_month_day_tv);
        viewOldBillTv = (TextView) findViewById(R.id.view_old_bill_tv);
        totalBillsTv = (TextView) findViewById(R.id.total_bills_tv);
        unpaidBillsInfoTv = (TextView) findViewById(R.id.unpaid_bills_info_tv);
        payBillsTv = (TextView) findViewById(R.id.pay_bills_tv);
        unpaidBillsTv = (TextView) findViewById(R.id.unpaid_bills_tv);
        statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
        statusInfoTv = (TextView) findViewById(R.id.status_info_tv);
        expandListView = (ExpandableListView) findViewById(R.id.expand_list_view);
        monthBillLayout = (LinearLayout) findViewById(R.id.month_bill_ll);
        payLayout = (RelativeLayout) findViewById(R.id.pay_rl);
        projectAddressTv = (TextView) findViewById(R.id.project_address_tv);
        prePayTv = (TextView) findViewById(R.id.pre_pay_tv);
        autoPayTv = (TextView) findViewById(R.id.auto_pay_tv);
        billsLayout = (LinearLayout) findViewById(R.id.bills_ll);
        divide = findViewById(R.id.divide);

        // The whole all-bills row opens the all-bills screen for mCurrentMonth.
        findViewById(R.id.all_bills_ll).setOnClickListener(view -> onAllBillsClick(view));
        setupTopRightMenu();
        // Removes the default expand arrow from the group headers.
        expandListView.setGroupIndicator(null);
        adapter = new MonthBillExpandListAdapter(this);
        adapter.setSelDataChangeListener(this);
        expandListView.setAdapter(adapter);
        // The adapter handles both group and child clicks itself, so selection logic stays in the
        // adapter.
        expandListView.setOnChildClickListener(adapter);
        expandListView.setOnGroupClickListener(adapter);

        //当前月份，格式yyyyMM
        mCurrentMonth = TimeUtil.formatDate(new Date(), "yyyyMM");

        // The auto-pay entry is shown only when the remote config enables it.
        if (!ConfigDataManager.getInstance().isAutoPayEnabled()) {
            autoPayTv.setVisibility(View.GONE);
        } else {
            autoPayTv.setVisibility(View.VISIBLE);
        }
        // One prepay entry covers both pre-save and prepay; it is hidden only when both features
        // are off.
        if (!ConfigDataManager.getInstance().isPrePayEnabled() && !ConfigDataManager.getInstance().isPreSaveEnabled()) {
            prePayTv.setVisibility(View.GONE);
        } else {
            prePayTv.setVisibility(View.VISIBLE);
        }

        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        String addressStr = "";
        if (null != mainHouse) {
            // The address is the project name joined directly to the house name, or empty when
            // there is no main house.
            addressStr = mainHouse.projectName + mainHouse.name;
        }
        projectAddressTv.setText(addressStr);
        prePayTv.setOnClickListener(this);
        autoPayTv.setOnClickListener(this);
        payLayout.setVisibility(View.VISIBLE);
        // Fades the pay area and divider as the app bar collapses. For example, an offset of -50
        // gives alpha 1 - 50/100 = 0.5. At -100 or beyond the alpha is 0 or below, so both views
        // are hidden instead of left as invisible touch targets.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (payLayout != null && divide != null) {
                    payLayout.setAlpha(1 - Math.abs(i) / 100f);
                    divide.setAlpha(1 - Math.abs(i) / 100f);
                    if ((1 - Math.abs(i) / 100f) <= 0) {
                        payLayout.setVisibility(View.GONE);
                        divide.setVisibility(View.GONE);
                    } else {
                        payLayout.setVisibility(View.VISIBLE);
                        divide.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //在账单页面触发支付回调后要跳转到物业缴费成功页面，享受优惠券服务
    private void sendPaySuccessIntent(Intent data) {
        try {
            // Only payments started from one of the order dialogs produce a success screen; other
            // results do nothing.
            if (this.mPendingBillOrder == null) {
                return;
            }

                // Sent together with the success screen, this intent with CLEAR_TOP rebuilds the
                // back stack so that Back from the success screen returns to a single bills
                // screen.
                Intent intent = new Intent(this, PropertyBillsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent paySuccessIntent = new Intent(this, ServicePaySuccessAct.class);
                paySuccessIntent.putExtra("BUSINESS_TYPE", 1);
                // Uses subtotal when it is non-zero and falls back to payAmount otherwise. For
                // example, subtotal 0 and payAmount 12000 give 12000, which intCentsToYuan turns
                // into the yuan figure.
                int price = this.mPendingBillOrder.subtotal == 0 ? this.mPendingBillOrder.payAmount : this.mPendingBillOrder.subtotal;
                paySuccessIntent.putExtra("billTotal", DigitalUtil.intCentsToYuan(price));
                paySuccessIntent.putExtra("paymentName", this.mPendingBillOrder.payBillingCycleId + "物业费账单");
                paySuccessIntent.putExtra("createdTime", TimeUtil.formatNow(null));

                // The pay screen returns its PayResponse under "extra"; without it the success
                // screen gets no method, serial number or coupon data.
                PayResponse payResponse = (PayResponse) data.getSerializableExtra("extra");
                if (payResponse != null) {
                    paySuccessIntent.putExtra("payMethod", payResponse.getPayMethod());
                    // The main order number is used both as the displayed serial number and as the
                    // coupon business id.
                    paySuccessIntent.putExtra("waterNum", payResponse.mainOrderNo);
                    // 优惠券参数
                    paySuccessIntent.putExtra("coupon", this.buildCouponJson(payResponse.mainOrderNo, data.getStringExtra("order_pirce")));
                }

                // getActivities starts both screens in order, so the success screen sits on top of
                // the cleared bills screen; FLAG_ONE_SHOT lets the PendingIntent be sent only
                // once.
                PendingIntent pendingIntent = PendingIntent
                        .getActivities(this, 1, new Intent[]{intent, paySuccessIntent}, PendingIntent.FLAG_ONE_SHOT);
                pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    //构建CouponJson用于优惠券服务
    public final String buildCouponJson(String businessId, String price) {
        // Produces {"business_type":"services:pay.payment","relevant":{"business_id":<order
        // no>,"order_fee":<cents>}}, where the price string is converted by
        // DigitalUtil.parseToCents.
        JsonObject innerObj = new JsonObject();
        innerObj.addProperty("business_id", businessId);
        innerObj.addProperty("order_fee", DigitalUtil.parseToCents(price));

        JsonObject outerObj = new JsonObject();
        outerObj.addProperty("business_type", "services:pay.payment");
        outerObj.add("relevant", innerObj);

        return outerObj.toString();
    }

    private void onAllBillsClick(View v) {
        openAllBills();
    }

    private void onPayClick() {
        // When PropertyBillHelper.hasBillsWithoutOrder reports true for the selection and the
        // historic charge is positive, last month is checked before confirming; otherwise the
        // selection goes straight to confirmation.
        List<PropertyBillResponse.BillListItem> selectedList = adapter.getSelectedItems();
        boolean hasNoContractNoBill = PropertyBillHelper.hasBillsWithoutOrder(selectedList);
        // With no response loaded yet, the historic charge counts as positive, so the last-month
        // check is still made.
        boolean hisChargePositive = mPropertyBillResp != null ? DigitalUtil.isPositive(mPropertyBillResp.his_charge) : true;
        if (hasNoContractNoBill && hisChargePositive) {
            loadLastMonthBills();
        } else {
            // The customer code falls back to an empty string when the month response is missing.
            openConfirmBills(selectedList, mPropertyBillResp != null ?
                    mPropertyBillResp.owner_cust_code : "");
        }
    }

    @Override
    public void onSelDataChanged() {
        // Enables payment only while at least one bill is selected; before the bottom bar exists
        // there is no button to update.
        List<PropertyBillResponse.BillListItem> selectedList = adapter.getSelectedItems();
        if (payBtn != null) {
            payBtn.setEnabled(selectedList != null && !selectedList.isEmpty());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_pay_tv:
                // When both flags are on, pre-save takes priority over the prepay recharge screen.
                if (ConfigDataManager.getInstance().isPreSaveEnabled()) {
                    readyGo(PropertyPrestoreActivity.class);
                } else {
                    readyGo(PrepaySelRechargeActivity.class);
                }
                break;
            case R.id.auto_pay_tv:
                // 添加自动扣款友盟统计
                UmengManager.logEventWithAppContext(14, 1);
                // 开通自动扣款
                String collectionUrl = HttpApiConfig.getCollectionUrl();
                // Opens whatever collection URL HttpApiConfig currently supplies, through the
                // app's route manager.
                RouteManager.routeTo(this, collectionUrl);
                break;
            case R.id.pay_btn:
                // Reached only after ensureBottomLayout has registered this activity as the pay
                // button's listener.
                onPayClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures after returning from payment or
        // confirmation; load type 0 is the resume variant, and a cancel reloads with type 2.
        loadCurrentMonthBills(0);
        loadUnpaidBills();
        refreshPendingData();
    }

    public final void refreshPendingData() {
    }

    @Subscribe
    public void onEvent(CommonEvent.PropertyRefreshEvent event) {
    }

    /***评论回调**/
    @Subscribe
    public void onEvent(CommonEvent.PropertyEvaluateEvent event) {
        // An evaluation event asks EvaluationDialogManager to request a rating dialog, tied to
        // this activity's request manager.
        EvaluationDialogManager.requestFmEvaluation(mRxManager, PropertyBillsActivity.this);
    }

    public final void updateUnpaidText(String totalCharge) {
        // An empty or null total is treated as "0" before conversion, so the text always shows an
        // amount; for example, "1500" cents becomes the yuan figure inside the price_of string.
        String unpaidDesc = "共 " + getString(R.string.price_of,
                DigitalUtil.stringCentsToYuan(TextUtils.isEmpty(totalCharge) ? BigDecimal.ZERO.toString() : totalCharge)) + "待缴";
        viewOldBillTv.setText(unpaidDesc);
    }

    public final void loadUnpaidBills() {
        PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);
        // Updates only the "amount pending" text; the bill list itself comes from
        // loadCurrentMonthBills.
        mRxManager.add(apiService.getAllUnpaidBills(),
                new RxSubscriber<HttpResult<PropertyBillResponse>>() {

                    @Override
                    public boolean isHandleError(Throwable e) {
                        return false;
                    }

                    @Override
                    public void onSuccess(HttpResult<PropertyBillResponse> hrb) {
                        // A response without data leaves the previous text in place.
                        if (hrb.getData() != null) {
                            updateUnpaidText(hrb.getData().total_charge);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    public final void loadLastMonthBills() {
        //先获取上月账单
        Calendar tempCal = null;
        // Steps back one month from mCurrentMonth; Calendar rolls across the year boundary, so
        // January gives December of the previous year.
        tempCal = TimeUtil.parseCalendar(mCurrentMonth, "yyyyMM");
        tempCal.add(Calendar.MONTH, -1);
        String lastMonth = TimeUtil.formatMillis(tempCal.getTimeInMillis(), "yyyyMM");

        PropertyBillHelper.queryUnpaidBills(mRxManager, lastMonth, this, new VsCallback<PropertyBillResponse>() {
            @Override
            public void onSuccess(PropertyBillResponse response) {
                // If last month still has bills, they are merged into a confirmation dialog;
                // otherwise only the current selection is confirmed.
                if (response != null && response.bill_list != null && !response.bill_list.isEmpty()) {
                    showPayConfirm(response.bill_list);
                } else {
                    openConfirmBills(adapter.getSelectedItems(), mPropertyBillResp != null ?
                            mPropertyBillResp.owner_cust_code : "");
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    public final void loadCurrentMonthBills(int loadType) {
        PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);
        mRxManager.add(apiService.getCurrentMonthBills(),
                new RxSubscriber<HttpResult<PropertyBillResponse>>(PropertyBillsActivity.this, billsLayout) {

                    @Override
                    public void onSuccess(HttpResult<PropertyBillResponse> hrb) {
                        if (hrb.getData() != null) {
                            // Only a response with data reaches applyBills; an empty data field
                            // leaves the screen unchanged.
                            applyBills(hrb.getData());
                        }
                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    public final void openConfirmBills(List<PropertyBillResponse.BillListItem> billListItems, String custCode) {
        Bundle bundle = new Bundle();
        // Only bills kept by filterBillsByPayStatus are passed on, under "data", with the customer
        // code under "extra".
        List<PropertyBillResponse.BillListItem> just_fee_list = PropertyBillHelper.filterBillsByPayStatus(billListItems);
        // The cast requires the helper's list to be Serializable; Bundle cannot take it otherwise.
        bundle.putSerializable("data", (Serializable) just_fee_list);
        bundle.putString("extra", custCode);

        readyGo(PropertyConfirmBillsActivity.class, bundle);
    }

    public final void openAllBills() {
        Bundle bundle = new Bundle();
        // The all-bills screen receives the month currently shown, not necessarily today's month.
        bundle.putString("data", mCurrentMonth);
        readyGo(PropertyAllBillsActivity.class, bundle);
    }

    public final void expandAllGroups() {
        // Expands every group after each data load so all bill lines are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandListView.expandGroup(i);
        }
    }

    public final BigDecimal sumCharges(List<PropertyBillResponse.BillListItem> billListItems) {
        BigDecimal sum = BigDecimal.ZERO;
        // Adds each bill_charge after parseDecimalSafe; an empty list returns ZERO.
        for (PropertyBillResponse.BillListItem listItem : billListItems) {
            sum = sum.add(DigitalUtil.parseDecimalSafe(listItem.bill_charge));
        }
        return sum;
    }

    public final void startPay(String mainOrderNo, int amount) {
        PropertyBillBody body = new PropertyBillBody();
        body.main_order_no = mainOrderNo;
        // total_amount stays in cents in the JSON body, while the display amount passed to
        // PayActivity is converted to yuan.
        body.total_amount = amount;
        // 跳转到支付页面
        Bundle bundle = new Bundle();
        bundle.putString("extra", JsonUtil.toJson2(body));
        // The pay body goes to PayActivity as a JSON string under "extra", with the amount shown
        // in yuan.
        PayActivity.startPayActivity(this, DigitalUtil.intCentsToYuan(amount), 1, bundle);
    }

    public final void showUnpaidOrderDialog(BillOrderResponse.BillOrderData billOrderData) {
        DialogUtil.showActionDialog(this, null,
                "你的房屋" + "\"" + billOrderData.servName + "\"已有一笔未支付的订单，是否继续支付？",
                "去支付", "取消订单", new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String result) {
                        startPay(billOrderData.mainOrderNo, billOrderData.payAmount);
                        // Remembering the order lets onActivityResult build the success screen for
                        // it when the pay result arrives.
                        mPendingBillOrder = billOrderData;
                    }

                    @Override
                    public void onCancel() {
                        // The second button cancels the order and then refreshes both the unpaid
                        // total and the month list.
                        cancelBillOrder(billOrderData.mainOrderNo, true);
                    }
                });
    }

    public final void cancelBillOrder(String mainOrderNo, boolean refresh) {
        // The request body holds only the main order number.
        Map<String, Object> body = new HashMap<>(2);
        body.put("main_order_no", mainOrderNo);

        mRxManager.add(apiService.cancelBillOrder(body), new RxSubscriber<HttpResultNew>(this) {
            @Override
            public int getLoadType() {
                // Load type 1 is the variant used for cancel requests here.
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew rb) {
                // The success toast is shown only after the server confirms the cancellation.
                showToast("取消订单成功");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // When refresh is true, the total is reloaded and the month list is reloaded with
                // load type 2.
                if (refresh) {
                    loadUnpaidBills();
                    loadCurrentMonthBills(2);
                }
            }
        });
    }

    public final void showUnfinishedOrderDialog(BillOrderResponse.BillOrderData billOrderData) {
        DialogUtil.showActionDialog(this, null,
                "你有一笔支付中的订单，请确认是否完成付款？\n（如已付款请耐心等待账单更新）",
                "继续支付", "我已付款", new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String result) {
                        //继续支付
                        startPay(billOrderData.mainOrderNo, billOrderData.payAmount);
                        // As in the unpaid dialog, the order is remembered so a later successful
                        // result can open the success screen.
                        mPendingBillOrder = billOrderData;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1001, RESULT_OK and non-null data are handled.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // The "data" extra defaults to 0, so a result without that extra counts as success in
            // the check below.
            int result = data.getIntExtra("data", 0);
            // Every accepted result is forwarded to UmengManager, whether or not it was a success.
            UmengManager.onIntentReceived(data);
            if (result == 0) {
                this.sendPaySuccessIntent(data);
            }
        }
    }

    public final void applyBills(PropertyBillResponse response) {
        // 添加按钮布局
        ensureBottomLayout();
        // Stored even when the list is empty, so the pay flow still sees the latest his_charge and
        // customer code.
        mPropertyBillResp = response;
        List<PropertyBillResponse.BillListItem> bills = response.bill_list;
        if (bills != null && !bills.isEmpty()) {
            //默认显示月份
            updateMonthTitle(bills.get(0).billing_cycle_id);
            adapter.setBillList(bills);
            expandAllGroups();

            // Three figures are shown: the server's unpaid total_charge, the sum of all listed
            // bill_charge values, and the amount due from PropertyBillHelper; all of them are in
            // cents.
            BigDecimal unpaidTotal = DigitalUtil.parseDecimalSafe(response.total_charge);
            BigDecimal totalCharge = sumCharges(bills);
            BigDecimal shouldPay = PropertyBillHelper.calculateUnpaidTotal(bills);

            totalBillsTv.setText(DigitalUtil.bigDecimalCentsToYuan(totalCharge));
            unpaidBillsTv.setText(DigitalUtil.bigDecimalCentsToYuan(unpaidTotal));
            payBillsTv.setText(DigitalUtil.bigDecimalCentsToYuan(shouldPay));
            // An unpaid total of zero or less replaces the amount with a message: "本月已缴清" when
            // there is no desc and "暂无待缴" when there is one. The info line is hidden and the text
            // is pushed down by 10dp.
            if (unpaidTotal.compareTo(BigDecimal.ZERO) <= 0) {
                unpaidBillsTv.setText(TextUtils.isEmpty(response.desc) ? "本月已缴清" : "暂无待缴");
                unpaidBillsInfoTv.setVisibility(View.GONE);
                int top = DisplayUtil.dp2px(10f);
                unpaidBillsTv.setPadding(0, top, 0, 0);
            } else {
                unpaidBillsTv.setText(DigitalUtil.bigDecimalCentsToYuan(unpaidTotal));
                unpaidBillsInfoTv.setVisibility(View.VISIBLE);
                // Clears the 10dp padding a previous zero-total load may have left.
                unpaidBillsTv.setPadding(0, 0, 0, 0);
            }
            //有提示语的显示，没提示语的隐藏
            statusLayout.setVisibility(TextUtils.isEmpty(response.desc) ? View.GONE : View.VISIBLE);
            // desc is shown as given; the layout is visible only when desc is non-empty.
            statusInfoTv.setText(response.desc);
        } else {
            // With no bills, the empty view is shown and the figures from any earlier load are not
            // reset.
            showEmpty("暂无账单", R.mipmap.icon_empty_bill, null, null);
        }
    }

    public final void ensureBottomLayout() {
        // Idempotent: after the first call payBtn is non-null, so later loads do not add a second
        // bar.
        if (this.payBtn != null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.property_bills_bottom_layout, mContentLayout, false);
        // Inserted at index 1 of the content layout, directly after its first child.
        mContentLayout.addView(rootView, 1);
        payBtn = (Button) rootView.findViewById(R.id.pay_btn);
        prePayBtn = (Button) rootView.findViewById(R.id.pre_pay_btn);
        View space = (Space) rootView.findViewById(R.id.space);

        // This screen uses only the pay button; the prepay button and spacer are hidden, and pay
        // stays disabled until a bill is selected.
        prePayBtn.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        payBtn.setEnabled(false);
        payBtn.setOnClickListener(this);
    }

    public final void updateMonthTitle(String month) {
        // Parsing and reformatting puts mCurrentMonth into yyyyMM form. Calendar.MONTH is
        // zero-based, so the +1 turns index 0 into month 1 for the title.
        Calendar tempCal = TimeUtil.parseCalendar(month, "yyyyMM");
        mCurrentMonth = TimeUtil.formatDate(tempCal.getTime(), "yyyyMM");
        int monthNum = tempCal.get(Calendar.MONTH) + 1;
        monthTv.setText(getResources().getString(R.string.month_bills, monthNum));
        // The detail line gets both the month number and that month's day count from
        // TimeUtil.getDaysInMonth.
        monthDayTv.setText(getResources().getString(R.string.month_detail, monthNum, TimeUtil.getDaysInMonth(tempCal)));
    }

    public final void showPayConfirm(List<PropertyBillResponse.BillListItem> lastMonthBills) {
        String curMonth = mCurrentMonth;

        // Adds the current selection into the caller's list of last-month bills, then filters and
        // sorts by billing cycle, so the dialog total and the confirmation cover both months.
        lastMonthBills.addAll(adapter.getSelectedItems());
        List<PropertyBillResponse.BillListItem> billList = PropertyBillHelper.filterBillsByPayStatus(lastMonthBills);
        PropertyBillHelper.sortByBillingCycle(billList);

        int monthNum = TimeUtil.parseCalendar(curMonth, "yyyyMM").get(Calendar.MONTH) + 1;
        // The dialog names the current month and shows sumShouldPayAmount of the merged list,
        // converted from cents to yuan.
        String content = getResources().getString(R.string.dialog_pay, monthNum,
                DigitalUtil.bigDecimalCentsToYuan(PropertyBillHelper.sumShouldPayAmount(billList)));
        DialogUtil.showActionDialog(this, null, content, "是,去缴费", "取消", new DialogUtil.Callback() {
            @Override
            public void onConfirm(String result) {
                // The confirmation receives the same filtered and sorted list that the dialog
                // total was computed from.
                openConfirmBills(billList, mPropertyBillResp.owner_cust_code);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    public final void setupTopRightMenu() {
        // With invoices enabled, the top-right icon opens a two-item sheet; otherwise it links
        // straight to the help page.
        if (ConfigDataManager.getInstance().isInvoiceEnabled()) {
            this.showRightImgMenu(R.mipmap.topbar_more_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VkBottomSheetHelper.showTwoItemSheet(PropertyBillsActivity.this, "开发票", 0,
                            "帮助", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                                @Override
                                public void onItemClick(DialogFragment dialog, View v, int viewId, String data) {
                                    // Item 0 opens the receipt list and item 1 opens the help
                                    // page; the sheet is dismissed after either choice.
                                    switch (viewId) {
                                        case 0:
                                            PropertyBillsActivity.this.readyGo(ReceiptListActivity.class);
                                            break;
                                        case 1:
                                            RouteManager.routeTo(PropertyBillsActivity.this,
                                                    "https://property-help.example/pages/nc.html");
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            });
                }
            });
        } else {
            this.showRightImgMenu(R.mipmap.topbar_help, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same help page as the sheet's second item, opened directly.
                    RouteManager.routeTo(PropertyBillsActivity.this,
                            "https://property-help.example/pages/nc.html");
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
