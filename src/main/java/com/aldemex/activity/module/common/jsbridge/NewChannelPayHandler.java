/*
 * Bridge handler that opens the native pay-channel screen for an order and answers the page when
 * that screen returns. The handle method saves the page callback and result in fields and starts
 * the screen with request code 8001. The host has to forward activity results to
 * handleActivityResult, which reads the pay code and sends it back. Because the callback and
 * result are fields, a second request before the first returns replaces them.
 */
package com.aldemex.activity.module.common.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.common.utils.JSONUtils;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.activity.module.common.newpay.NewPayChannelActivity;

/**
 * 新版h5支付Handler
 */

public class NewChannelPayHandler extends BaseBridgeHandler<NewChannelPayHandler.PayResultData> {

    public Fragment fragment;
    public Activity activity;
    public WebViewResult<PayResultData> payResult;
    public CallBackFunction callback;

    public NewChannelPayHandler(Fragment fragment) {
        this.fragment = fragment;
        // The activity is read once, at construction, so it is null if the fragment is not yet
        // attached to an activity.
        this.activity = fragment.getActivity();
    }

    @Override
    public void handle(String data, WebViewResult<PayResultData> result, CallBackFunction function) {
        callback = function;
        payResult = result;
        String orderNo = JSONUtils.getStringFromString(data, "orderNo", null);
        if (TextUtils.isEmpty(orderNo)) {
            // A missing orderNo answers code -3 with a message directly, so the base class's -1
            // path for exceptions is not used.
            payResult.setCode(-3);
            payResult.setMsg("参数orderNo为空");
            callback.onCallBack(payResult.getResult());
            return;
        }
        Intent intent = NewPayChannelActivity.getIntent(activity, orderNo);
        // Starting from the fragment sends the result to the fragment's onActivityResult, which
        // must forward it here.
        fragment.startActivityForResult(intent, 8001);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (8001 == requestCode) {
            int payCode = NewPayChannelActivity.parseResultCode(data);
            // A null result means handle never ran on this instance. A new result is made so the
            // pay code still has a holder, but with no saved callback nothing is sent.
            if (payResult == null) {
                payResult = new WebViewResult<>();
            }
            PayResultData resultData = new PayResultData(payCode);
            payResult.setData(resultData);
            if (callback != null) {
                callback.onCallBack(payResult.getResult());
            }
            // Request code 8001 counts as handled even when no callback was saved.
            return true;
        }
        return super.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The only data the page receives: the pay code read from the returned intent. The activity's
     * resultCode is not checked.
     */
    public static class PayResultData {
        public final int resultCode;

        public PayResultData(int resultCode) {
            this.resultCode = resultCode;
        }
    }
}
