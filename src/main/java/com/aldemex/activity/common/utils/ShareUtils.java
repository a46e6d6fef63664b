package com.aldemex.activity.common.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.libvanke.LibApplication;

/**
 * WeChat entry of the app: one IWXAPI registered under the manifest's WX_APP_ID against the
 * application context. A login request's answer comes back through WXEntryActivity.
 */
public class ShareUtils {

    private static ShareUtils instance;

    public IWXAPI api;

    private ShareUtils() {
        Context context = LibApplication.getInstance();
        String appId = AppUtils.getMetaDataString(context, "WX_APP_ID");
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 微信授权登录；未安装微信时不发请求
     */
    public void weixinLogin() {
        if (!isWeChatInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }
}
