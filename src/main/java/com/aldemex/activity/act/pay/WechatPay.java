/*
 * Starts a WeChat app payment through the PayPlugin SDK, built from a token id and an app id.
 */
package com.aldemex.activity.act.pay;

import android.app.Activity;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.widget.commonview.CommonToast;

/**
 * 微信支付
 */
public class WechatPay {

    private WechatPay() {

    }

    /**
     * @param activity Activity
     * @param info     支付信息（tokenId）
     */
    public static void startPay(Activity activity, String info, String appId) {
        RequestMsg msg = new RequestMsg();
        // Any Exception thrown while filling the request or calling unifiedAppPay is logged and
        // shown as a toast asking the user to finish payment from their orders; it is not rethrown
        // to the caller.
        try {
            msg.setTokenId(info);
            msg.setTradeType(MainApplication.WX_APP_TYPE);
            msg.setAppId(appId);//微信appId

            PayPlugin.unifiedAppPay(activity, msg);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("发起微信支付错误", e.toString());
            CommonToast.show(activity, "支付信息为空，请回到我的订单中完成支付");
        }
    }
}
