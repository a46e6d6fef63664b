package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.ToastUtils;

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

    public boolean isWeChatApiReady() {
        return api != null;
    }

    public boolean isWeChatSupported() {
        return api.getWXAppSupportAPI() > 0;
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 打开微信小程序（正式版）：userName 为小程序原始 id，path 为页面路径，可为空
     */
    public void openMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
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

    /**
     * Sends the picture to WeChat: "WECHAT_CHAT" into a chat, any other platform to the moments.
     * Nothing is sent when WeChat is not installed.
     */
    public void shareImage(Bitmap bitmap, String platform) {
        if (bitmap == null || !isWeChatInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, Math.max(1, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = "WECHAT_CHAT".equals(platform) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Sends the shared page (title, description, link) to a WeChat chat. Without WeChat installed
     * a toast says so and nothing is sent.
     */
    public void share(Activity activity, ShareInfo info) {
        share(activity, info, "WECHAT_CHAT", null);
    }

    /**
     * Sends the shared page to WeChat: "WECHAT_CHAT" into a chat, any other platform to the
     * moments (as shareImage). The link type is not used for a web page.
     */
    public void share(Context context, ShareInfo info, String platform, String type) {
        if (info == null) {
            return;
        }
        if (!isWeChatInstalled()) {
            ToastUtils.getInstance().showToast("未安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = info.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = info.title;
        message.description = info.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = "WECHAT_CHAT".equals(platform) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * As share(activity, info); WeChat answers through WXEntryActivity, not through requestCode.
     */
    public void share(Activity activity, ShareInfo info, int requestCode) {
        share(activity, info);
    }
}
