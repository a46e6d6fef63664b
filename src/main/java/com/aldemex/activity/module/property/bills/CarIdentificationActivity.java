/*
 * Shows one carport passed in through start and lets the user either pay its outstanding bills or
 * prepay parking fees. On setup it reads the carport extra, asks the config service whether the
 * pre-pay module is enabled, and fetches the carport's bill total, which fills billList and the
 * arrears button label. Paying arrears runs as a chain: an ownership confirmation dialog (fetching
 * the customer name first if needed), then the user's own unpaid orders, then unpaid orders on the
 * carport, then order submission with an amount check before NewPayActivity opens. Prepay skips
 * that chain and routes to the prepay page. The fields payType, actionPending and
 * existingOrderConfirmed steer the chain, which onResume also enters.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.model.response.CarportRelationship;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse.OrderPayInfo;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarIdentificationActivity extends BaseToolbarActivity {

    public CarResponse.CarportData carport;

    public TextView carportNameView;
    public QMUIRoundButton payArrearsButton;
    public QMUIRoundButton prepayButton;
    public ConstraintLayout parentLayout;
    public TextView extraTipsView;

    /**
     * Both services are created when the activity object is constructed, so they exist before
     * initViewsAndEvents issues its first requests.
     */
    public CarApiService carApiService = HttpManager.getInstance().createService(CarApiService.class);
    public PropertyApiService propertyApiService = HttpManager.getInstance().createService(PropertyApiService.class);

    public String projectCode;
    public String parkingCode;
    public String emptyText = "";

    public String customerName;

    /**
     * Set on a prepay tap or when ownership is confirmed, and cleared by proceedToPay before it
     * acts, so the check chain run from onResume pays at most once per confirmed action.
     */
    public boolean actionPending = false;

    public List<BillData> billList;

    /**
     * Stays 0 until a button is tapped; 1 marks arrears and 2 marks prepay. proceedToPay treats
     * any value other than 1 as prepay.
     */
    public int payType = 0;

    /**
     * The carport travels as a serializable extra under the key "carport", which
     * initViewsAndEvents reads back with the same key.
     */
    public static void start(Context context, CarResponse.CarportData carportData) {
        Intent intent = new Intent(context, CarIdentificationActivity.class);
        intent.putExtra("carport", carportData);
        context.startActivity(intent);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_car_identification_layout;
    }

    @Override
    public View getLoadingTargetView() {
        return parentLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.carport_identify);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        carportNameView = findViewById(R.id.carport_tv);
        payArrearsButton = findViewById(R.id.payArrears_tv);
        prepayButton = findViewById(R.id.prepay_tv);
        parentLayout = findViewById(R.id.parent);
        extraTipsView = findViewById(R.id.extra_tips);

        Intent intent = getIntent();
        // With no carport extra the method returns before any listeners are set or requests are
        // sent, so neither button responds to taps.
        carport = (CarResponse.CarportData) intent.getSerializableExtra("carport");
        if (carport == null) {
            return;
        }

        carportNameView.setText(carport.parking_name);

        projectCode = carport.project_code;
        parkingCode = carport.parking_code;

        View.OnClickListener listener = v -> {
            // An arrears tap leaves actionPending false until the ownership dialog is confirmed. A
            // prepay tap sets it to true so that the proceedToPay call just below acts at once.
            actionPending = v != payArrearsButton;
            if (v == payArrearsButton) {
                payType = 1;
                showValidationDialog();
            } else {
                payType = 2;
                proceedToPay();
            }
        };

        payArrearsButton.setOnClickListener(listener);
        prepayButton.setOnClickListener(listener);

        loadPrepayEnabled();

        queryBillTotal(0);
    }

    /**
     * 加载配置，是否开启预缴费功能
     */
    public final void loadPrepayEnabled() {
        // The prepay button is made visible only when a module named "SERVICES:PRE-PAY" is present
        // and enabled. The loop stops at the first module with that name whether or not it is
        // enabled, and a failed request changes nothing.
        Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> observable = HttpManager.getInstance().createService(ModuleApiService.class).getConfigData(projectCode, "CONFIG");
        mRxManager.add(observable, new RxSubscriber<HttpResultNew<ConfigDataResponse.ConfigModule>>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<ConfigDataResponse.ConfigModule> t) {
                if (t != null && t.getData() != null) {
                    List<ConfigDataResponse.ConfigItemData> list = t.getData().modules;
                    if (list != null && list.isEmpty() == false) {
                        for (ConfigDataResponse.ConfigItemData data : list) {
                            if ("SERVICES:PRE-PAY".equals(data.name)) {
                                if (data.enabled) {
                                    ViewExtensionsKt.setVisible(prepayButton,true);
                                    extraTipsView.setText(R.string.carport_identify_tips);
                                }

                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 查询车位下账单
     * @param loadType loadType
     */
    private void queryBillTotal(int loadType) {
        // 查询车位账单
        HashMap<String, Object> params = new HashMap<>(8);
        params.put("project_code", projectCode);
        params.put("serv_code", parkingCode);
        params.put("qry_type", String.valueOf(2));
        params.put("qry_charge_type", String.valueOf(1 - 1)); // 取0
        params.put("bill_end_month", PropertyBillHelper.addYearsToMonth("", 1));

        mRxManager.add(propertyApiService.getBillTotal(params), new RxSubscriber<HttpResultNew<BillResponse>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> t) {
                // A null data object is handled inside showBillResult, which returns early on null
                // or empty bills.
                showBillResult(t.getData());
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    public final void showBillResult(BillResponse billResponse) {
        if (billResponse == null || billResponse.billList == null || billResponse.billList.isEmpty()) {
            return;
        }

        List<BillData> list = billResponse.billList;
        int charge = PropertyBillHelper.sumCharge(list);
        // The arrears button and its label appear only when the summed charge is non-zero. The sum
        // is converted by DigitalUtil.intCentsToYuan and formatted into carport_arrears.
        if (charge != 0) {
            payArrearsButton.setVisibility(View.VISIBLE);

            String str = String.format(getString(R.string.carport_arrears), DigitalUtil.intCentsToYuan(charge));
            payArrearsButton.setText(str);

            extraTipsView.setText(R.string.carport_identify_tips);
        }

        // The list is kept even when the charge is zero, because submitOrder builds its body from
        // it and payOrderIfAmountMatches compares the order amount against its sum.
        billList = list;
    }

    /**
     * This is the end of the check chain and is also the direct target of a prepay tap. With
     * actionPending false it does nothing, which is why the chain that onResume runs pays nothing
     * by itself.
     */
    public final void proceedToPay() {
        if (actionPending == false) {
            return;
        }

        actionPending = false;

        if (payType == 1) { // pay arrears
            submitOrder();
        } else { // pre pay
            Map<String, String> param = new LinkedHashMap<>();
            param.put("money", "100");
            param.put("carIdentify", Boolean.TRUE.toString());
            // Every '#' is removed from the carport JSON before it is placed in the route's query
            // map; the amount is always the fixed string "100".
            String value = JsonUtil.toJson2(carport);
            String replaceString = value.replaceAll("#", "");
            param.put("carport", replaceString);
            String url = RouteUtil.buildRouteWithQueryMap("/property/bill/prepay", param);
            RouteManager.routeTo(this, url);
        }
    }

    /**
     * This is true only after the user chose to continue an existing unpaid order, and in that
     * case payOrderIfAmountMatches skips its amount check. A fresh submission resets it to false.
     */
    public boolean existingOrderConfirmed = false;

    /**
     * 提交账单 订单
     */
    private void submitOrder() {
        PropertySubmitOrderBody body = PropertyBillHelper.buildCarportSubmitBody(carport, billList);
        mRxManager.add(propertyApiService.submitPropertyOrder(body), new RxSubscriber<HttpResultNew<PropertySubmitOrderResponse>>(){

            @Override
            public void onSuccess(HttpResultNew<PropertySubmitOrderResponse> t) {
                PropertySubmitOrderResponse submitOrderResponse = t.getData();
                if (submitOrderResponse != null && submitOrderResponse.orderResult != null) {
                    // The flag is reset here so that the newly created order is always checked
                    // against the bill total that was loaded earlier.
                    existingOrderConfirmed = false;
                    payOrderIfAmountMatches(submitOrderResponse.orderResult);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 支付订单，跳到订单支付
     */
    private void payOrderIfAmountMatches(final OrderPayInfo orderPayInfo) {
        // 不是再次支付，且本次支付订单和原始账单总额不一致
        if (existingOrderConfirmed == false && orderPayInfo.payAmount != PropertyBillHelper.sumCharge(billList)) {
            showAmountChangedDialog();
        } else {
            NewPayActivity.startPayActivity(this, orderPayInfo.mainOrderNo);
        }
    }

    /**
     * 提示账单有变化，稍后再试
     */
    private void showAmountChangedDialog() {
        // The dialog's only button dismisses it and then finishes the activity, so the user has to
        // reopen this page to get fresh bills.
        VkDialogHelper.showItemListDialog(this, "提示", "账单金额发生变化，请刷新后重试", Collections.singletonList(new DialogAction(this, "确定", (dialog, which) -> dismissAndFinish(dialog, which))));
    }

    private void dismissAndFinish(CustomDialog dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * 查询本车位是否有未完结的订单
     */
    private void queryHouseUnpayOrder() {
        mRxManager.add(propertyApiService.getHouseUnpayOrder(String.valueOf(0), parkingCode), new RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse> t) {
                PropertyOrderResponse orderResponse = t.getData();
                if (orderResponse != null && orderResponse.orderNoList != null && orderResponse.orderNoList.isEmpty() == false) {
                    // Only the first order number is passed on, and the dialog does not use it.
                    // actionPending stays true here, so a later onResume runs the chain again and
                    // can reach proceedToPay once the carport has no open order.
                    String orderNo = orderResponse.orderNoList.get(0);
                    showOtherUserPayingDialog(orderNo);
                } else {
                    proceedToPay();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private void cancelOrder(String mainOrderNo) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("main_order_no", mainOrderNo);

        mRxManager.add(propertyApiService.cancelPropertyOrder(params), new RxSubscriber<HttpResultNew>(this) {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew t) {
                // On success the user only sees a toast; whether the chain continues depends on
                // the next onResume.
                showToast("取消订单成功");
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 当前账单下，有其他用户支付中
     * @param mainOrderNo mainOrderNo
     */
    private void showOtherUserPayingDialog(String mainOrderNo) {
        VkDialogHelper.showItemListDialog(this, null, "其他用户付款中，暂时无法付款,请10分钟后再试",
                Collections.singletonList(new DialogAction(this, "我知道了", (dialog, which) -> dismissDialogAck(dialog, which))));
    }

    public static void dismissDialogAck(CustomDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 当前用户下，有未完结的订单，提示去支付
     */
    private void queryUserUnpayOrder(int loadType) {
        // The load type comes from the caller: 1 after the confirm dialog and 2 from onResume. An
        // existing order for the user stops the chain at a dialog; otherwise it continues to the
        // carport check.
        mRxManager.add(propertyApiService.getUserUnpayOrder(String.valueOf(0), null, String.valueOf(2)), new RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse> t) {
                PropertyOrderResponse orderResponse = t.getData();
                if (orderResponse != null && orderResponse.orderList != null && orderResponse.orderList.isEmpty() == false) {
                    OrderPayInfo data = orderResponse.orderList.get(0);
                    showUnpaidOrderDialog(data);
                } else {
                    queryHouseUnpayOrder();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private void showUnpaidOrderDialog(OrderPayInfo orderPayInfo) {
        DialogUtil.showActionDialog(this, null, "你的车位\"" + orderPayInfo.servName + "\"已有一笔未支付的订单，是否继续支付？", "去支付", "取消订单", new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                // Setting the flag makes payOrderIfAmountMatches open payment directly, without
                // comparing this order against billList.
                existingOrderConfirmed = true;
                payOrderIfAmountMatches(orderPayInfo);
            }

            @Override
            public void onCancel() {
                cancelOrder(orderPayInfo.mainOrderNo);
            }
        });
    }

    public final void onPayResult(int result) {
    }

    /**
     * 打开预缴结果页
     * @param carportData carportData
     * @param payOrderData payOrderData
     */
    public final void openPaySuccess(CarResponse.CarportData carportData, PayOrderData payOrderData) {
        CarportPaySuccessActivity.startWithPayOrder(this, getString(R.string.carport_identify), carportData.parking_name, payOrderData);
        finish();
    }

    public final void showValidationDialog() {
        // A null customerName means the relationship has not been fetched yet.
        // queryCarportRelationship always sets it to a name or to "" before calling back here, so
        // the second call builds the dialog. If the fetch fails, no dialog is shown.
        if (customerName == null) {
            queryCarportRelationship();
            return;
        }
        String tips;
        if (TextUtils.isEmpty(customerName)) {
            // An empty name selects the short tip format, which contains only the parking name.
            tips = getString(R.string.carport_validation_tips_short_format, carport.parking_name);
        } else {
            tips = getString(R.string.carport_validation_tips_format, carport.parking_name, customerName);
        }

        SpannableString spannableString = new SpannableString(tips);
        // The first occurrence of the parking name in the formatted tip is made bold, and the
        // customer name is bolded the same way when it is present.
        int start = tips.indexOf(carport.parking_name);
        int end = start + carport.parking_name.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.isEmpty(customerName) == false) {
            start = tips.indexOf(customerName);
            end = start + customerName.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        VkDialogHelper.showMessageDialogWithAccent(this, getString(R.string.carport_identify), spannableString,
                getString(R.string.ok), getString(R.string.cancel),
                (dialog, which) -> {
                    queryUserUnpayOrderAfterConfirm(dialog, which);
                }, (dialog, which) -> dismissDialogCancel(dialog, which));
    }

    /**
     * Sets actionPending before the chain starts, so that if no unpaid order blocks it,
     * proceedToPay goes on to submitOrder.
     */
    public final void queryUserUnpayOrderAfterConfirm(CustomDialog dialog, int which) {
        dialog.dismiss();
        actionPending = true;

        queryUserUnpayOrder(1);
    }

    public static void dismissDialogCancel(CustomDialog dialog1, int which1) {
        dialog1.dismiss();
    }

    public final void queryCarportRelationship() {
        mRxManager.add(carApiService.getCarportRelationship(parkingCode), new RxSubscriber<HttpResultNew<CarportRelationship>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<CarportRelationship> t) {
                // A missing or empty name is stored as "", which separates a fetched relationship
                // with no name from the not-yet-fetched null state.
                if (t != null && t.getData() != null && t.getData().getCustomerName() != null && TextUtils.isEmpty(t.getData().getCustomerName()) == false) {
                    customerName = t.getData().getCustomerName();
                } else {
                    customerName = "";
                }

                showValidationDialog();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and non-null data is handled. The success page
        // opens only for pay result codes 0 or -3, and only when both the pay order extra and the
        // carport are present.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            int payResult = NewPayActivity.getPayResultCode(data);

            //友盟统计
            UmengManager.onIntentReceived(data);
            onPayResult(payResult);

            if (payResult == 0 || payResult == -3) {
                PayOrderData payOrderData = NewPayActivity.getPayOrderExtra(data);

                if (payOrderData != null && carport != null) {
                    openPaySuccess(carport, payOrderData);
                }
            }
        }
    }

    /**
     * This runs on every resume, including the first one. With actionPending false it can still
     * show the unpaid-order dialogs, but it ends in a proceedToPay that does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        queryUserUnpayOrder(2);
    }
}
