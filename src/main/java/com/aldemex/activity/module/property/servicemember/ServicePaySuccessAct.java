/*
 * Shows the result of a payment. The PayOrderData comes from intent extra "data", and an
 * order-detail query is sent for it. When the query returns data, the order fields, discount,
 * signing entry and payment status are bound from that same PayOrderData. A coupon JSON extra, if
 * present, is handed to CouponManager. When the screen is destroyed, refresh events are posted
 * according to the business type. Amounts are integers in cents, converted to yuan for display.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.CouponManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.module.common.RewardHelper;
import com.aldemex.activity.module.common.model.response.OrderData;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.pay.PayBizType;
import com.aldemex.activity.module.pay.PayChannel;
import com.aldemex.activity.module.pay.PayUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServicePaySuccessAct extends BaseToolbarActivity {

    public TextView statusText;
    public TextView statusInfoText;
    public LinearLayout discountLayout;
    public TextView discountText;
    public TextView discountValue;
    public LinearLayout signingLayout;
    public Button signingButton;

    /**
     * This is null when the intent has no "data" extra. In that case nothing is bound and no
     * events are posted.
     */
    public PayOrderData payOrder;

    public LottieAnimationView lottieView;
    public LottieManager lottieManager;

    private void applyCoupon() {
        String couponJson = getIntent().getStringExtra("coupon");
        // The extra must parse as a JSON object, otherwise getAsJsonObject throws.
        if (!TextUtils.isEmpty(couponJson)) {
            JsonParser parser = new JsonParser();
            JsonObject couponObj = parser.parse(couponJson).getAsJsonObject();
            CouponManager.getInstance().requestMission(couponObj);
        }
    }

    /**
     * No "car_num" extra is set here, so when the screen is opened through this method the car row
     * is hidden.
     */
    public static Intent createIntent(Context context, PayOrderData data, String couponJson) {
        Intent intent = new Intent(context, ServicePaySuccessAct.class);
        intent.putExtra("data", data);
        intent.putExtra("coupon", couponJson);
        return intent;
    }

    private void updatePayStatus() {
        // A pay result of -3 shows the processing text and a static warning image. Any other value
        // shows success and plays the animation.
        if (payOrder.getPayResult() == -3) {
            statusText.setText("支付处理中");
            lottieView.setImageResource(R.drawable.ic_states_warning);
        } else {
            statusText.setText("支付成功");
            // The delay notice is shown only for the electronic pay channel.
            if (TextUtils.equals(payOrder.getPayType(), PayChannel.PAY_MODE_ELE_PAY.channelName)) {
                statusInfoText.setText("账单更新可能存在延迟，请勿重复支付");
            }
            lottieManager = new LottieManager(lottieView, 1);
            lottieManager.play();
        }
    }

    public static void refreshOrderView(ServicePaySuccessAct act) {
        act.bindOrderInfo();
    }

    /**
     * Views are looked up on each call. lottieView is assigned here, so updatePayStatus has to run
     * after this, which it does at the end.
     */
    private void bindOrderInfo() {
        TextView tvBillTotal = (TextView) findViewById(R.id.tvBillTotal);
        TextView tvTitle = (TextView) findViewById(R.id.tvPaymentName);
        TextView tvStartTime = (TextView) findViewById(R.id.tvCreatedTime);
        TextView tvPayType = (TextView) findViewById(R.id.tvPayType);
        TextView tvBillNum = (TextView) findViewById(R.id.tvWaterNum);
        TextView carNumTv = findViewById(R.id.car_tv);
        RelativeLayout carNumLayout =findViewById(R.id.car_layout);
        lottieView = findViewById(R.id.lottie);

        // The transaction amount is passed for both amount arguments.
        RewardHelper.INSTANCE.pay(mRxManager, "", String.valueOf(payOrder.getTransAmt()), String.valueOf(payOrder.getTransAmt()));

        // The discount is in cents. For example, a transaction of 10000 with 9500 paid gives 500,
        // shown through intCentsToYuan and only when it is greater than 0.
        int discount = payOrder.getTransAmt() - payOrder.getUserPayAmt();

        String carNum = getIntent().getStringExtra("car_num");
        if (TextUtils.isEmpty(carNum)) {
            carNumLayout.setVisibility(View.GONE);
        } else {
            carNumLayout.setVisibility(View.VISIBLE);
        }
        carNumTv.setText(carNum);

        tvBillTotal.setText(getString(R.string.yuan_of, DigitalUtil.intCentsToYuan(payOrder.getTransAmt())));
        tvTitle.setText(payOrder.getPrdName());
        tvStartTime.setText(TimeUtil.formatMillis(payOrder.getUpdatedAt(), "yyyy-MM-dd HH:mm:ss"));
        tvPayType.setText(payOrder.getPayTypeName());
        tvBillNum.setText(payOrder.getOrderId());

        if (discount > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountValue.setText(getString(R.string.yuan_of, DigitalUtil.intCentsToYuan(discount)));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        PayBizType payBizType = PayUtil.findBizType(payOrder.getBizType());
        // The signing entry is shown only for property, property prepay and carport booking prepay
        // payments.
        if (payBizType == PayBizType.PROPERTY || payBizType == PayBizType.PROPERTY_PREPAY || payBizType == PayBizType.CARPORT_BOOK_PREPAY) {
            signingLayout.setVisibility(View.VISIBLE);
        } else {
            signingLayout.setVisibility(View.GONE);
        }
        signingButton.setOnClickListener(view -> openSigning(view));

        updatePayStatus();
    }

    public final void openSigning(View view) {
        RouteManager.openUrl(this, HttpApiConfig.getCollectionUrl());
    }

    public final void loadOrder() {
        payOrder = (PayOrderData)getIntent().getSerializableExtra("data");
        if (payOrder == null) {
            return;
        }
        String orderNo = payOrder.getOrderId();

        CommonApiService service = HttpManager.getInstance().create(CommonApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderNo);
        mRxManager.add(service.queryOrderDetail(params), new RxSubscriber<HttpResultNew<OrderData>>() {
            @Override
            public void onSuccess(HttpResultNew<OrderData> orderData) {
                OrderData orderData1 = orderData.getData();
                if (orderData1 != null) {
                    // The view is bound from payOrder, the intent object. The response only
                    // decides whether binding happens at all.
                    orderData1.setPayResult(payOrder.getPayResult());
                    refreshOrderView(ServicePaySuccessAct.this);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public final void postPayEvents() {
        if (payOrder == null) {
            return;
        }
        // The bill is requested on refresh unless the payment used the electronic pay channel.
        boolean requestBill = !TextUtils.equals(payOrder.getPayType(), PayChannel.PAY_MODE_ELE_PAY.channelName);
        PayBizType bizType = PayUtil.findBizType(payOrder.getBizType());
        // An unknown business type posts no events.
        if (bizType == null) {
            return;
        }
        switch (bizType) {
            case PROPERTY:
                // EventBus posts the events; for property a refresh and an evaluate event are
                // both sent.
                EventBus.getDefault().post(new CommonEvent.PropertyRefreshEvent(requestBill));
                // The evaluate event is posted after the refresh event, and only for property
                // payments.
                EventBus.getDefault().post(new CommonEvent.PropertyEvaluateEvent());
                break;
            case PROPERTY_PREPAY:
                EventBus.getDefault().post(new CommonEvent.PrestoreRefreshEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_service_pay_success;
    }

    @Override
    public CharSequence getTopTitle() {
        // The toolbar shows no title.
        return "";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        statusText = findViewById(R.id.pay_status_tv);
        statusInfoText = findViewById(R.id.pay_status_info_tv);
        discountLayout = findViewById(R.id.discount_layout);
        discountText = findViewById(R.id.discount_tv);
        discountValue = findViewById(R.id.discount_value_tv);
        signingLayout = findViewById(R.id.signing_layout);
        signingButton = findViewById(R.id.signing_btn);

        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black);

        // The coupon is applied whether or not the order query later succeeds.
        loadOrder();
        applyCoupon();
    }

    @Override
    public void onDestroy() {
        // Events are posted each time onDestroy runs, before the superclass tears down.
        postPayEvents();
        super.onDestroy();
    }
}
