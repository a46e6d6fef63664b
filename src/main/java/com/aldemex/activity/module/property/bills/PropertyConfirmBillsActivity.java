/*
 * Shows the bills chosen for payment and runs the payment flow for them. The bill list arrives in
 * the "data" extra, is sorted by cycle, and its summed amount and cycle names fill the labels and
 * a bottom pay bar. Pressing pay chains three requests: an order already being paid, then an
 * unpaid order, then a new order. Each step runs the next only when the server returns an empty
 * list. A new order is paid only if the server's amount matches the local sum; otherwise it is
 * cancelled and the user goes back to the bill list. pendingOrder records a resumed existing
 * order, and the pay result uses it to fill the success page.
 */
package com.aldemex.activity.module.property.bills;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.BillOrderResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillOrderBody;
import com.aldemex.activity.module.property.model.response.PrepayResponse;
import com.aldemex.activity.module.property.model.response.PropertyBillBody;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.CustomDialogAction;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 物业账单-确认账单页面
 */
public class PropertyConfirmBillsActivity extends BaseCoordinatorLayoutActivity {


    /**
     * Bills handed in under the "data" extra. They are sorted in place at start-up, then read for
     * the total, the order body, the cycle names and the success page.
     */
    public List<PropertyBillResponse.BillListItem> billItems;

    public TextView houseTv;
    public TextView billsTv;
    public TextView amountTv;

    /**
     * Set only when the user resumes an existing paying or unpaid order from a dialog; it stays
     * null on the new-order path. notifyPayResult reads it first and falls back to billItems only
     * when it is null.
     */
    public BillOrderResponse.BillOrderData pendingOrder;
    /**
     * Created during field initialisation, so each activity instance holds its own service object.
     */
    public PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // The cast is unchecked, so the caller must store a Serializable List of BillListItem
        // under "data".
        billItems = (List<PropertyBillResponse.BillListItem>) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_confirm_bills;
    }

    @Override
    public CharSequence getTopTitle() {
        return "确认账单";
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        houseTv = findViewById(R.id.house_tv);
        billsTv = findViewById(R.id.bills_tv);
        amountTv = findViewById(R.id.amount_tv);

        // Tapping the bills row opens PropertyPayBillsActivity with the same extras, including the
        // bill list.
        findViewById(R.id.bills_layout).setOnClickListener(v -> goToPayBills());

        if (ZZEContext.getInstance().getMainHouse() != null) {
            houseTv.setText(ZZEContext.getInstance().getMainHouse().getReadableHouseName());
        }

        // With a null or empty list nothing is sorted, the labels keep their layout text and no
        // pay bar is added, so payment cannot be started from this screen.
        if (billItems != null && !billItems.isEmpty()) {
            // 排序
            PropertyBillHelper.sortByBillingCycle(billItems);

            Logger.logDebug(JsonUtil.toJson2(billItems));

            // 金额为所有账单应付总和
            BigDecimal amount = PropertyBillHelper.sumShouldPayAmount(billItems);
            // The same summed amount is formatted twice: once for this label and once for the
            // bottom bar's total.
            amountTv.setText(getString(R.string.price_of, DigitalUtil.bigDecimalCentsToYuan(amount)));

            billsTv.setText(buildPaymentCycleNames(billItems));

            addTotalBottomLayout(DigitalUtil.bigDecimalCentsToYuan(amount));
        }
    }

    public final void goToPayBills() {
        // Copies this screen's extras into a new Bundle so that the next screen receives the same
        // "data" list.
        Bundle data = new Bundle(getIntent().getExtras());
        readyGo(PropertyPayBillsActivity.class, data);
    }

    public final void addTotalBottomLayout(String price) {

        View bottomView = LayoutInflater.from(this)
                .inflate(R.layout.property_confirm_bill_bottom_layout, mContentLayout, false);
        // The view is inflated without attaching it, so addView can insert it as the second child
        // of mContentLayout instead of appending it.
        mContentLayout.addView(bottomView, 1);

        TextView totalTv = bottomView.findViewById(R.id.total_tv);
        totalTv.setText(getString(R.string.price_of, price));

        bottomView.findViewById(R.id.pay_btn).setOnClickListener(this::onPayClick);
    }

    /**
     * 支付
     */
    public final void onPayClick(View v) {
        // 先查询是否有支付中的订单
        loadPayingOrder();
    }

    /**
     * First step of the pay chain. Only the first order in the returned list is offered to the
     * user. If a paying order exists, the chain stops at the dialog; an empty or missing list
     * moves on to the unpaid-order check. A failed request ends the chain with no further action.
     */
    public final void loadPayingOrder() {
        mRxManager.add(apiService.getOrderList(11, 0), new RxSubscriber<HttpResultNew<BillOrderResponse>>(this) {

            @Override
            public void onSuccess(HttpResultNew<BillOrderResponse> hrn) {
                BillOrderResponse data = hrn.getData();
                if (data != null && data.orderList != null && !data.orderList.isEmpty()) {

                    BillOrderResponse.BillOrderData order = data.orderList.get(0);
                    // The dialog offers either continuing payment for this order or stating that
                    // it is already paid.
                    showPayingOrderDialog(order);

                } else {
                    loadUnpaidOrder();
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void showPayingOrderDialog(BillOrderResponse.BillOrderData order) {

        DialogUtil.showActionDialog(this,
                null,
                "你有一笔支付中的订单，请确认是否完成付款？\n（如已付款请耐心等待账单更新）",
                "继续支付",
                "我已付款",
                new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String inputText) {
                        // Pays payAmount, as the unpaid-order path does.
                        payBill(order.mainOrderNo, order.payAmount);
                        pendingOrder = order;
                    }

                    // The "already paid" choice does nothing further, so the user stays on this
                    // screen.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询是否有未支付订单
     */
    public final void loadUnpaidOrder() {
        // Second step, reached only when no paying order was found. The first unpaid order, if
        // any, is offered for payment or cancellation. Only an empty result goes on to submit a
        // new order.
        mRxManager.add(apiService.getUnpaidBillListV2(0), new RxSubscriber<HttpResultNew<BillOrderResponse>>(this) {

            @Override
            public void onSuccess(HttpResultNew<BillOrderResponse> hrn) {
                BillOrderResponse data = hrn.getData();
                if (data != null && data.orderList != null && !data.orderList.isEmpty()) {

                    BillOrderResponse.BillOrderData orderData = data.orderList.get(0);
                    showUnpaidOrderDialog(orderData);

                } else {
                    // Only this branch creates a new order, so a new order is never submitted
                    // while an unpaid order is returned.
                    submitBillOrder();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    private void showUnpaidOrderDialog(BillOrderResponse.BillOrderData orderData) {

        DialogUtil.showActionDialog(this,
                null,
                "你的房屋\"" + orderData.servName + "\"已有一笔未支付的订单，是否继续支付？",
                "去支付",
                "取消订单",
                new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String inputText) {
                        payBill(orderData.mainOrderNo, orderData.payAmount);
                        pendingOrder = orderData;
                    }

                    @Override
                    public void onCancel() {
                        // Cancels without the goToBills flag, so the user stays here after the
                        // cancel request.
                        cancelBillOrder(orderData.mainOrderNo, false);
                    }
                });
    }


    /**
     * 提交订单
     */
    public final void submitBillOrder() {

        // The body is built from the current billItems, the same list that checkAmountAndPay later
        // sums.
        BillOrderBody bodyObj = buildBillOrderBody();

        mRxManager.add(apiService.submitBillOrder(HttpUtil.objectToJsonBody(bodyObj)),
                new RxSubscriber<HttpResultNew<PrepayResponse>>() {
                    @Override
                    public void onSuccess(HttpResultNew<PrepayResponse> hrn) {
                        PrepayResponse data = hrn.getData();
                        // When data or orderResult is null, nothing happens and no payment starts.
                        if (data != null && data.orderResult != null) {

                            PrepayResponse.PrepayData orderResult = data.orderResult;

                            checkAmountAndPay(orderResult.mainOrderNo, orderResult.payAmount);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Compares the server's amount with the local sum of should_pay_amount, truncated to int.
     * Example: bills of 10000 and 5000 sum to 15000. A server amount of 15000 goes straight to
     * payment; 14000 opens the changed-amount dialog, whose only action cancels this order.
     */
    public final void checkAmountAndPay(String mainOrderNo, int payAmount) {
        // 判断金额是否变化
        if (payAmount != PropertyBillHelper.sumShouldPayAmount(billItems).intValue()) {

            // 取消订单 ，让用户重新查询自己的账单，跳回查询页面
            showAmountChangedDialog(mainOrderNo);

        } else {
            payBill(mainOrderNo, payAmount);
        }
    }

    /**
     * Every bill with an existing order adds one entry with chargeType "2" and its orderId. Only
     * the first bill without an order adds entries; it adds two, with chargeType "1" and "3", the
     * same amount and cycle, and orderId 0. Example: A (order 5), B (no order), C (no order) gives
     * [A/2, B/1, B/3], and C is skipped.
     */
    public final BillOrderBody buildBillOrderBody() {
        BillOrderBody bodyObj = new BillOrderBody();

        bodyObj.projectCode = ZZEContext.getInstance().getProjectCode();
        bodyObj.projectName = ZZEContext.getInstance().getProjectName();

        bodyObj.source = 0;

        List<BillOrderBody.OrderData> orderList = new ArrayList<>();

        // Ensures that at most one order-less bill adds entries, whatever the list length.
        boolean hasAddedUnpaid = false;

        // 已有订单的构造已有订单对象
        for (int i = 0, size = billItems.size(); i < size; i++) {

            PropertyBillResponse.BillListItem billItem = billItems.get(i);

            // 已有订单的处理
            if (DigitalUtil.isPositive(billItem.order_id)) {
                BillOrderBody.OrderData data = buildOrderData();

                data.chargeType = String.valueOf(2);
                data.payAmountItem = DigitalUtil.parseIntSafe(billItem.should_pay_amount);
                data.orderId = DigitalUtil.parseLongSafe(billItem.order_id);
                data.payBillingCycleId = billItem.billing_cycle_id;

                orderList.add(data);
            }
            // 没有订单的处理，只取第一条
            else {

                // Later order-less bills are skipped, but bills with orders after them are still
                // added.
                if (hasAddedUnpaid) {
                    continue;
                }

                BillOrderBody.OrderData data = buildOrderData();

                data.chargeType = String.valueOf(1);
                data.payAmountItem = DigitalUtil.parseIntSafe(billItem.should_pay_amount);
                data.orderId = 0L;
                data.payBillingCycleId = billItem.billing_cycle_id;

                orderList.add(data);

                // A fresh OrderData is needed here because the first one is already in orderList;
                // reusing it would overwrite that entry's chargeType.
                data = buildOrderData();

                data.chargeType = String.valueOf(3);
                data.payAmountItem = DigitalUtil.parseIntSafe(billItem.should_pay_amount);
                data.orderId = 0L;
                data.payBillingCycleId = billItem.billing_cycle_id;

                orderList.add(data);

                hasAddedUnpaid = true;
            }
        }

        bodyObj.payList = orderList;

        return bodyObj;
    }


    /**
     * Fills the fields every entry shares: service type, the house code and, when a main house
     * exists, its readable name. Without a main house, servName stays unset.
     */
    public final BillOrderBody.OrderData buildOrderData() {
        BillOrderBody.OrderData data = new BillOrderBody.OrderData();

        data.servType = String.valueOf(1);
        data.servCode = ZZEContext.getInstance().getHouseCode();

        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house != null) {
            data.servName = house.getReadableHouseName();
        }

        return data;
    }

    // 构建每个账期名称
    public final String buildPaymentCycleNames(List<PropertyBillResponse.BillListItem> billItems) {
        // 全部并列展示，用“/”间隔。
        Set<String> cycleIdsSet = new LinkedHashSet<>();
        // The LinkedHashSet drops repeated cycle ids and keeps first-seen order, so a sorted list
        // yields newest first. Example: ids 202403, 202402, 202403 produce "2024年03月/2024年02月".
        for (PropertyBillResponse.BillListItem item : billItems) {
            cycleIdsSet.add(item.billing_cycle_id);
        }

        List<String> cycleIds = new ArrayList<>(cycleIdsSet);

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < cycleIds.size(); i++) {
            builder.append(TimeUtil.convertDateFormat(cycleIds.get(i),
                    "yyyyMM", "yyyy年MM月"));

            // "/" is added only between names, never after the last one.
            if (i != cycleIds.size() - 1) {
                builder.append("/");
            }
        }

        return builder.toString();
    }

    /**
     * Wraps the order number and amount as JSON in the "extra" bundle entry. PayActivity is
     * started with the amount converted by intCentsToYuan, while total_amount keeps the
     * unconverted int.
     */
    private void payBill(String mainOrderNo, int price) {
        PropertyBillBody body = new PropertyBillBody();
        body.main_order_no = mainOrderNo;
        body.total_amount = price;

        Bundle bundle = new Bundle();
        bundle.putString("extra", JsonUtil.toJson2(body));
        PayActivity.startPayActivity(this,
                DigitalUtil.intCentsToYuan(price),
                1, bundle);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so its one action, which cancels
     * the order and returns to the bill list, is the only way out.
     */
    public final void showAmountChangedDialog(String mainOrderNo) {
        new CustomDialog.BaseStyleDialogBuilder(this)
                .setDialogMessage(null)
                .setContentText("账单金额发生变化，请刷新后重试")
                .setShowInput(false)
                .addAction(new CustomDialogAction(this, "确定",
                        (dialog, which) -> {
                            confirmCancelOrder(mainOrderNo, dialog, which);
                        }, 0, false))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setActionDivider(QMUIDisplayHelper.dp2px(this, 1), R.color.V4_F4, 0, 0)
                .create(R.style.dial_DialogTheme)
                .show();
    }

    public final void confirmCancelOrder(String mainOrderNo, CustomDialog dialog, int which) {
        // The dialog is dismissed before the cancel request, so it closes even while the request
        // is pending.
        dialog.dismiss();
        cancelBillOrder(mainOrderNo, true);
    }

    /**
     * 取消账单订单
     */
    private void cancelBillOrder(String mainOrderNo, boolean goToBills) {
        // Sends only main_order_no. goToBills decides whether the user is sent back to the bill
        // list afterwards.
        Map<String, Object> params = new HashMap<>(2);
        params.put("main_order_no", mainOrderNo);

        mRxManager.add(apiService.cancelBillOrder(params), new RxSubscriber<HttpResultNew>(this) {
            @Override
            public void onSuccess(HttpResultNew result) {
                showToast("取消订单成功");
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onEnd() {
                super.onEnd();

                // Navigation happens in onEnd, not onSuccess. CLEAR_TOP brings an existing
                // PropertyBillsActivity in the task back to the top, clearing this screen, and
                // "data" is set to 1 for it.
                if (goToBills) {
                    Intent intent = new Intent(PropertyConfirmBillsActivity.this, PropertyBillsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", 1);
                    PropertyConfirmBillsActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1001 with RESULT_OK and non-null data. The result's "data"
        // extra is read as payType, and only 0 or -3 leads to the success page.
        if (requestCode == 1001
                && resultCode == RESULT_OK
                && data != null) {
            int payType = data.getIntExtra("data", 0);
            UmengManager.onIntentReceived(data);

            if (payType == 0
                    || payType == -3) {

                notifyPayResult(data);
            }
        }
    }

    // 支付成功，显示成功页
    private void notifyPayResult(Intent data) {

        // Starts the bill list and the success page together, as one stack, through
        // PendingIntent.getActivities, so that back from the success page lands on the bill list.
        // FLAG_ONE_SHOT allows the PendingIntent to be sent only once.
        try {
            Intent billsIntent = new Intent(this, PropertyBillsActivity.class);
            billsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent payIntent = new Intent(this, ServicePaySuccessAct.class);
            payIntent.putExtra("BUSINESS_TYPE", 1);

            int payType = data.getIntExtra("data", 0);

            payIntent.putExtra("data", payType);

            if (pendingOrder != null) {
                int amount;
                // A subtotal of 0 falls back to payAmount; any other subtotal is shown as is.
                if (pendingOrder.subtotal == 0) {
                    amount = pendingOrder.payAmount;
                } else {
                    amount = pendingOrder.subtotal;
                }
                payIntent.putExtra("billTotal", DigitalUtil.intCentsToYuan(amount));
                // Here the raw payBillingCycleId is used, while the other branch uses the
                // formatted names from buildPaymentCycleNames.
                payIntent.putExtra("paymentName", pendingOrder.payBillingCycleId + "物业费账单");
            } else {
                // 金额为所有账单应付总和
                BigDecimal amount = PropertyBillHelper.sumShouldPayAmount(billItems);
                // Without a resumed order, the total and the name come from all the passed-in
                // bills, as on the confirm screen.
                payIntent.putExtra("billTotal", DigitalUtil.bigDecimalCentsToYuan(amount));
                payIntent.putExtra("paymentName", buildPaymentCycleNames(billItems) + "物业费账单");
            }
            payIntent.putExtra("createdTime", TimeUtil.formatNow(null));

            PayResponse payResponse = (PayResponse) data.getSerializableExtra("extra");

            if (payResponse != null) {
                payIntent.putExtra("payMethod", payResponse.getPayMethod());
                payIntent.putExtra("waterNum", payResponse.mainOrderNo);
                // The coupon JSON pairs the pay response's order number with the "order_pirce"
                // extra, read under that exact key.
                payIntent.putExtra("coupon", buildCouponJson(payResponse.mainOrderNo, data.getStringExtra("order_pirce")));
            }

            // Request code 1 identifies this PendingIntent. send() throws CanceledException if the
            // PendingIntent can no longer be sent.
            PendingIntent intent = PendingIntent.getActivities(this, 1, new Intent[]{billsIntent, payIntent}, PendingIntent.FLAG_ONE_SHOT);
            intent.send();

        } catch (PendingIntent.CanceledException e) {
            // A failed send only prints the stack trace, and no success page is shown.
            e.printStackTrace();
        }
    }

    /**
     * 构建优惠
     */
    private String buildCouponJson(String businessId, String orderFee) {

        // Builds
        // {"business_type":"services:pay.payment","relevant":{"business_id":id,"order_fee":fee}}.
        // The fee is the orderFee string converted by parseToCents and stored as a Long number.
        JsonObject relevant = new JsonObject();
        relevant.addProperty("business_id", businessId);
        relevant.addProperty("order_fee", Long.valueOf(DigitalUtil.parseToCents(orderFee)));

        JsonObject object = new JsonObject();
        object.addProperty("business_type", "services:pay.payment");
        object.add("relevant", relevant);

        return object.toString();
    }
}
