/*
 * Takes an amount, a business type and caller extras, and pays them through AliPay or WeChat.
 * initViewsAndEvents places the head and mode fragments from the intent, and the mode fragment
 * calls back through OnPayClickListener. onPayTypeSelected asks loadPayInfo for the pay order of
 * the chosen method (a reward order by number, other types as a JSON bill body), then startPay
 * hands the response to the matching channel. The AliPay answer closes the page through
 * finishWithResult, with RESULT_OK and the code under "data".
 */
package com.aldemex.activity.module.common.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.module.common.model.apiservice.PayApiService;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.pay.AliPay;
import com.aldemex.activity.module.pay.PayChannel;
import com.aldemex.activity.module.pay.PayUtil;
import com.aldemex.activity.module.pay.WechatPay;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay screen: shows the amount (MallPayHeadFragment) and the pay types of the business
 * (PayModeFragment), asks PayApiService for the pay order of the chosen type and hands it to AliPay
 * or WeChat. The outcome goes back to the caller under request code 1001 as the int "data"
 * (0 success, -1 failure, -2 cancelled, -3 pending).
 */
public class PayActivity extends BaseToolbarActivity implements PayModeFragment.OnPayClickListener {
    /**
     * Callers compare against this code in onActivityResult.
     */
    public static final int REQUEST_CODE_PAY = 1001;

    FrameLayout mPayHeadLayout;
    FrameLayout mPayModeLayout;
    LinearLayout mPayLl;

    /**
     * Business type from "pay_type", 0 when absent; 3 selects the reward request, and for every
     * other type it is sent as biz_type.
     */
    private int payType;
    /**
     * Raw "extra" string: an order number for type 3, a JSON object for the other types, or null.
     */
    private String extra;
    private MallPayHeadFragment headFragment;

    /**
     * amount is in yuan as typed or formatted by the caller; payType is the business type
     * (1 property bills, 2 prepay, 3 reward, 8 prestore); extras carries the order under "extra".
     */
    public static void startPayActivity(Activity activity, String amount, int payType, Bundle extras) {
        Intent intent = new Intent(activity, PayActivity.class);
        // Caller extras go in first, so the amount and pay_type put after them replace any keys of
        // the same name.
        if (extras != null)
            intent.putExtras(extras);
        intent.putExtra("amount", amount);
        intent.putExtra("pay_type", payType);
        activity.startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    public static void start(Activity activity, String amount, int payType, Bundle extras) {
        // Same as startPayActivity, under a shorter name.
        startPayActivity(activity, amount, payType, extras);
    }

    /**
     * As startPayActivity, with the outcome delivered to the fragment's onActivityResult.
     */
    public static void start(androidx.fragment.app.Fragment fragment, String amount, int payType, Bundle extras) {
        Intent intent = new Intent(fragment.requireContext(), PayActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        intent.putExtra("amount", amount);
        intent.putExtra("pay_type", payType);
        // The fragment, not its activity, receives the result under REQUEST_CODE_PAY.
        fragment.startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    public CharSequence getTopTitle() {
        return "支付";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        payType = getIntent().getIntExtra("pay_type", 0);
        extra = getIntent().getStringExtra("extra");
        String amount = getIntent().getStringExtra("amount");
        // An empty or missing amount shows 0 in the head; otherwise parseToCents's result is
        // narrowed to int.
        int priceFen = TextUtils.isEmpty(amount) ? 0 : (int) DigitalUtil.parseToCents(amount);
        headFragment = MallPayHeadFragment.newInstance(payType, priceFen);
        // Both fragments are placed in one transaction, and the mode fragment gets the business
        // type to list its pay types.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pay_head_layout, headFragment)
                .replace(R.id.pay_mode_layout, PayModeFragment.newInstance(payType))
                .commit();
    }

    @Override
    public void onSinglePayType(String paytype) {
        // Hands the label of the given pay type to the head fragment's tip.
        headFragment.showUnsupportedTip(PayUtil.getChannelLabel(paytype));
    }

    @Override
    public void onPayTypeSelected(String payType) {
        // The raw RxSubscriber receives an Object, so onSuccess casts it back to
        // HttpResult<PayResponse>.
        mRxManager.subscribe(loadPayInfo(payType), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object o) {
                PayResponse response = ((HttpResult<PayResponse>) o).getData();
                // A response without data starts no payment.
                if (response != null)
                    startPay(payType, response);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private Observable<? extends HttpResult<PayResponse>> loadPayInfo(String payMethod) {
        PayApiService apiService = HttpManager.getInstance().create(PayApiService.class);
        // Reward orders are already made by the caller, so only their number and the method are
        // sent.
        if (payType == 3) {
            // Reward: "extra" is the order number made by the caller.
            Map<String, Object> params = new HashMap<>();
            params.put("order_no", extra);
            params.put("pay_method", payMethod);
            return apiService.loadRewardPayInfo(params);
        }
        // Bills, prepay and prestore: "extra" is the bill body as JSON; prestore sends none and
        // pays the typed amount.
        JsonObject body = TextUtils.isEmpty(extra) ? new JsonObject() : new JsonParser().parse(extra).getAsJsonObject();
        // A total_amount already in extra is kept; otherwise the intent's amount in cents is
        // added. Example: extra {"total_amount":500} sends 500 whatever the amount says.
        if (!body.has("total_amount"))
            body.addProperty("total_amount", DigitalUtil.parseToCents(getIntent().getStringExtra("amount")));
        // pay_method and biz_type are always set, replacing any same-named keys from extra.
        body.addProperty("pay_method", payMethod);
        body.addProperty("biz_type", payType);
        return apiService.loadBillPayInfoV2(HttpUtil.stringToJsonBody(body.toString()));
    }

    private void startPay(String payMethod, PayResponse response) {
        // The method string is mapped to a PayChannel; a channel that is neither AliPay nor WeChat
        // starts nothing.
        PayChannel channel = PayUtil.findChannel(payMethod);
        if (channel == PayChannel.PAY_MODE_ALIPAY || channel == PayChannel.PAY_MODE_HUNDSUN_ALIPAY) {
            new AliPay(this, new AliPay.OnAliResultListener() {
                @Override
                public void onPayResult(int resultFlag) {
                    finishWithResult(resultFlag);
                }

                @Override
                public void onAuthSuccess(String alipayOpenId) {
                }
            }).payV2(response.getPayInfo());
        } else if (channel == PayChannel.PAY_MODE_WECHAT || channel == PayChannel.PAY_MODE_HUNDSUN_WECHAT) {
            // WeChat gets the response extra and its prepayid; a null extra passes null for both.
            WechatPay.startWechatPay(this, response.getExtra(), response.getExtra() == null ? null : response.getExtra().prepayid);
        }
    }

    private void finishWithResult(int result) {
        Intent data = new Intent();
        // The outcome code travels under "data" with RESULT_OK for every result.
        data.putExtra("data", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
