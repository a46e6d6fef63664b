/*
 * Runs in one of two modes, chosen by whether the launching intent carries now_orderId. With an
 * order id, it fetches that order's payment info over HTTP. onHttpSuc then turns the reply into a
 * RequestMsg and hands it to PayPlugin.unifiedAppPay. Without an order id, or whenever a new
 * intent arrives, the intent goes to the WeChat SDK's handleIntent, which reports the outcome
 * through onResp. A failed request, missing payment info and each onResp all end in finish().
 */
package com.aldemex.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.shoppingMall.PayShareAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.PostShoppingMallPayParams;
import com.aldemex.activity.http.response.PostShoppingMallPayInfoResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 商城订单的支付页，也是微信支付结果的回调页（微信把结果交给 wxapi.WXPayEntryActivity）。选择支付方式页带订单号
 * (now_orderId) 打开它：向后台取该订单的支付信息 (payment/pay)，交给支付插件；微信带回的结果成功时打开支付成功页，
 * 取消或失败时提示并关闭。
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final int REQUEST_PAY_INFO = 889;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No order id means the intent is only passed to the SDK as a result, and nothing is
        // requested.
        String orderId = getIntent().getStringExtra("now_orderId");
        if (orderId == null) {
            handleResult(getIntent());
            return;
        }
        // the pay-success page opens this order's detail
        sharedPreferenceDao.putString("now_orderId", orderId);
        PostShoppingMallPayParams params = new PostShoppingMallPayParams();
        params.setOrder_id(orderId);
        params.setRequestId(REQUEST_PAY_INFO);
        // The reply is parsed as PostShoppingMallPayInfoResponse, the type onHttpSuc casts the
        // response to.
        params.addHeader("Authorization", getHeaderToken());
        // The loading view stays visible until onHttpSuc dismisses it.
        loadingView.show();
        HttpManager.getInstance().request(this, "payment/pay", params,
                new HttpCallback<>(this, PostShoppingMallPayInfoResponse.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this result, not the
        // intent that first created the activity.
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        // A false return means the SDK handled nothing, so the page closes here; when it is
        // handled, onResp closes it instead.
        if (!ShareUtils.getInstance().api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        loadingView.dismiss();
        PostShoppingMallPayInfoResponse payInfo = (PostShoppingMallPayInfoResponse) response;
        // Without a result or a pay_info token there is nothing to pay with, so the user is told
        // and the page closes.
        if (payInfo.getResult() == null || payInfo.getResult().getPay_info() == null) {
            ToastUtils.show(this, "获取支付信息失败");
            finish();
            return;
        }
        RequestMsg msg = new RequestMsg();
        // A null price leaves the money unset; pay_info becomes the token id the plugin pays
        // against.
        if (payInfo.getResult().getPrice() != null) {
            msg.setMoney(Double.parseDouble(payInfo.getResult().getPrice()));
        }
        msg.setTokenId(payInfo.getResult().getPay_info());
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        msg.setAppId(AppUtils2.getMetaValue(this, "WX_APP_ID"));
        PayPlugin.unifiedAppPay(this, msg);
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        // Once the base class has handled the failure, the page closes because no payment can
        // start.
        super.onHttpFail(status, what, resStr);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response other than a WeChat pay result closes the page with no message.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // Only ERR_OK counts as success; a user cancel and every other code both show a toast and
        // differ only in its text.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, PayShareAct.class));
        } else {
            ToastUtils.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
        // Runs for every pay result, so this page never stays open under the success page.
        finish();
    }
}
