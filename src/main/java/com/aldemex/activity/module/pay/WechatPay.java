/*
 * Launches a WeChat payment by copying the server-supplied PayResponse.Extra fields into an
 * opensdk PayReq and sending it through an IWXAPI built for the extra's app id.
 */
package com.aldemex.activity.module.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.libvanke.util.ToastUtils;

public class WechatPay {

    public static void startWechatPay(Activity activity,PayResponse.Extra extra,String prepay) {
        //调用微信支付接口进行支付
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(activity,extra.appid,true);
            // When WeChat is missing, the user gets a toast and no request is sent.
            if (!api.isWXAppInstalled()) {
                ToastUtils.getInstance().showText("您未安装最新版本微信，请安装或升级微信版本");
                return;
            }
            PayReq payReq = new PayReq();
            payReq.appId = extra.appid;
            payReq.partnerId = extra.partnerid;
            payReq.prepayId = extra.prepayid;
            payReq.packageValue = extra.packageValue;
            payReq.nonceStr = extra.noncestr;
            payReq.timeStamp = extra.timestamp;
            payReq.sign = extra.sign;
            //调用微信支付
            api.sendReq(payReq);
        } catch (Exception e) {
            // Any exception, including one from a null extra, ends in a toast; the caller is not
            // told that the request failed.
            e.printStackTrace();
            ToastUtils.getInstance().showText("微信支付异常");
        }
    }
}
