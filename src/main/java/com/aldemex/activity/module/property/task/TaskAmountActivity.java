/*
 * Collects a repair amount, checks it as the user types, and after a confirm dialog creates a
 * maintenance order, fetches that order's details and opens the payment screen with the main order
 * number. The text in countEdit is shared state: validation, the dialog message, the order request
 * and the success screen all read it. taskNo and hasCommentButton come from the Intent extras
 * written by launch and read in getBundleExtras, and both are passed on to TaskPaySuccessActivity.
 * When the payment screen returns a zero result code, a JSON extras string is built from its order
 * data and the success screen replaces this one.
 */
package com.aldemex.activity.module.property.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.CashierInputFilter;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TaskAmountActivity extends BaseToolbarActivity {

    /**
     * Request code that onActivityResult matches to recognise a result from the payment screen;
     * results with other request codes are ignored.
     */
    private static final int ORDER_PAY_REQUEST_CODE = 1001;
    public TextView infoView;
    public EditText countEdit;
    public Button payButton;
    public String taskNo; // 维修任务编号
    public boolean hasCommentButton;


    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    /**
     * The keys "task_no" and "has_comment_button" must match the ones read back in
     * getBundleExtras.
     */
    public static void launch(Context context, String taskNo, boolean hasCommentButton) {
        Intent intent = new Intent(context, TaskAmountActivity.class);
        intent.putExtra("task_no", taskNo);
        intent.putExtra("has_comment_button", hasCommentButton);
        context.startActivity(intent);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If an extra is missing, Bundle defaults apply: taskNo becomes null and hasCommentButton
        // becomes false.
        taskNo = extras.getString("task_no");
        hasCommentButton = extras.getBoolean("has_comment_button");
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_task_amount;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        infoView = findViewById(R.id.info_tv);
        countEdit = findViewById(R.id.count_edit);
        payButton = findViewById(R.id.pay_btn);

        SpannableString ss = new SpannableString("输入维修金额");
        StyleSpan fontSizeSpan = new StyleSpan(android.graphics.Typeface.NORMAL);
        ss.setSpan(fontSizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countEdit.setHint(ss);

        // 设置金额格式输入过滤
        countEdit.setFilters(new InputFilter[]{new CashierInputFilter()});
        // Every accepted text change re-runs updatePayButtonState, so the pay button always
        // follows the current amount.
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePayButtonState();
            }
        });
        // The info text shows only while the amount field has focus. INVISIBLE keeps its layout
        // space, so the form does not shift when focus changes.
        countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                infoView.setVisibility(hasFocus?View.VISIBLE: View.INVISIBLE);
            }
        });
        // Payment always goes through the confirmation dialog; requestPayOrder is only called from
        // the dialog's confirm callback.
        payButton.setOnClickListener(v -> showPayConfirmDialog());
        // The layout may not contain a comment button, so the listener is attached only when the
        // view is found.
        View commentButton = findViewById(R.id.commentButton);
        if (commentButton != null) {
            commentButton.setOnClickListener(this::onCommentClick);
        }

    }

    private void onCommentClick(View v) {
        goToPaySuccess();
    }

    /**
     * Enables the pay button only for a non-empty, numeric amount below 100000. For example,
     * "99999.99" passes all three checks, "100000" fails the range check, and "" fails the
     * emptiness check. Because isNumber must also pass, whatever parseDecimalSafe returns for
     * unparsable text cannot enable the button by itself.
     */
    public final void updatePayButtonState(){
        String amountStr = countEdit.getText().toString();
        BigDecimal feltered = DigitalUtil.parseDecimalSafe(amountStr);
        boolean isInRange = feltered.compareTo(BigDecimal.valueOf(100000)) < 0;
        payButton.setEnabled(!TextUtils.isEmpty(amountStr)
                && DigitalUtil.isNumber(amountStr)
                && isInRange);
    }


    /**
     * Makes two chained requests. createMaintainOrder returns a JSON body, and its ginkgo_order_id
     * is passed to queryOrderDetail. Only the second response reaches the subscriber.
     */
    private void requestPayOrder() {
        KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("task_no", taskNo);
        // Reads the main house from ZZEContext at call time, so a main house must already be set
        // when the user confirms payment.
        params.put("house_code", ZZEContext.getInstance().getMainHouse().code);
        params.put("amount", DigitalUtil.formatStringAmount(countEdit.getText().toString()));

        Observable<HttpResultNew<PropertyOrderResponse.OrderPayInfo>> result = apiService.createMaintainOrder(params).flatMap((Function<HttpResultNew<JsonObject>, ObservableSource<HttpResultNew<PropertyOrderResponse.OrderPayInfo>>>) jsonObjectHttpResultNew -> {
            JsonObject jsonObject = jsonObjectHttpResultNew.getData();
            // A null body, a missing or JSON-null ginkgo_order_id, or an empty id all fall through
            // to the error below, so queryOrderDetail is only called with a non-empty id.
            if (jsonObject != null && jsonObject.has("ginkgo_order_id") && !jsonObject.get("ginkgo_order_id").isJsonNull()) {
                String id = jsonObject.get("ginkgo_order_id").getAsString();
                if (!TextUtils.isEmpty(id)) {
                    // 获取订单详情
                    PropertyApiService apiService1 = HttpManager.getInstance().create(PropertyApiService.class);
                    Map<String, Object> params1 = new HashMap<>(2);
                    params1.put("order_id", id);
                    return apiService1.queryOrderDetail(params1);
                }
            }
            // This error ends the chain. The onFail below does nothing with it, so the payment
            // screen is not opened.
            return Observable.error(new Throwable("系统异常"));
        });

        mRxManager.add(result, new RxSubscriber<HttpResultNew<PropertyOrderResponse.OrderPayInfo>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse.OrderPayInfo> jsonObjectHttpResultNew) {
                PropertyOrderResponse.OrderPayInfo orderPayInfo = jsonObjectHttpResultNew.getData();
                // If the detail response has no data, the payment screen is not opened.
                if (orderPayInfo != null) {
                    NewPayActivity.startPayActivity(TaskAmountActivity.this, orderPayInfo.mainOrderNo);
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });

    }

    /**
     * Builds the extras string for TaskPaySuccessActivity: an outer object with business_type
     * "services:pay.maintain" and a "relevant" object holding the ids and the fee. For example,
     * ("T1", "O9", 1500) gives
     * {"business_type":"services:pay.maintain","relevant":{"business_id":"T1","order_id":"O9","order_fee":1500}}.
     */
    public final String buildPayExtras(String taskId, String orderId, int orderFee) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("business_id", taskId);
        jsonObject.addProperty("order_id", orderId);
        jsonObject.addProperty("order_fee", orderFee);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("business_type", "services:pay.maintain");
        jsonObject2.add("relevant", jsonObject);
        return jsonObject2.toString();

    }


    /**
     * Opens the success screen with the typed amount, taskNo, hasCommentButton and an empty extras
     * string, then finishes so that Back does not return to the amount form.
     */
    public void goToPaySuccess() {

        TaskPaySuccessActivity.start(TaskAmountActivity.this,
                countEdit.getText().toString(),
                taskNo,
                hasCommentButton, "");
        finish();
    }

    public void showPayConfirmDialog() {
        String amount = countEdit.getText().toString();
        // The amount is shown in the message exactly as typed, with no formatting, unlike the
        // value sent in requestPayOrder.
        DialogUtil.showActionDialog(this, "维修支付",
                "你即将为本次维修支付" + amount + "元",
                "确认支付",
                "取消",
                new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String extra) {
                        requestPayOrder();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with ORDER_PAY_REQUEST_CODE and non-null data is handled, and
        // only a payResultCode of 0 continues to the success screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == ORDER_PAY_REQUEST_CODE) {
                if (data != null) {
                    int payResultCode = NewPayActivity.getPayResultCode(data);
                    PayOrderData payOrderData = NewPayActivity.getPayOrderExtra(data);
                    if (payResultCode == 0) {
                        // The extras use the order id and transaction amount reported by the
                        // payment screen, while the amount shown on the success screen is still
                        // the typed text.
                        String extras = buildPayExtras(taskNo, payOrderData.getOrderId(), payOrderData.getTransAmt());
                        TaskPaySuccessActivity.start(TaskAmountActivity.this,
                                countEdit.getText().toString(),
                                taskNo,
                                hasCommentButton, extras);
                        finish();
                    }
                }

            }
        }
    }
}
