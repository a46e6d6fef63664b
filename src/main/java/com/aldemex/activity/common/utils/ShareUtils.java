package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.DialogHelperAct;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        launchMiniProgram(userName, path, WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }

    /**
     * 打开微信小程序前先提示即将离开（DialogHelperAct），用户允许后才打开：type 为版本（正式版、开发版、体验版）
     */
    public void launchMiniProgram(String userName, String path, int type) {
        Context context = LibApplication.getInstance();
        context.startActivity(new Intent(context, DialogHelperAct.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", userName)
                .putExtra("data", path)
                .putExtra("data_1", type));
    }

    /**
     * 不提示，直接打开微信小程序：type 为版本（正式版、开发版、体验版）
     */
    public void launchMiniProgramWithoutDialog(String userName, String path, int type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;
        api.sendReq(req);
    }

    /**
     * 微信授权登录；未安装微信时不发请求
     */
    /**
     * 打开企业微信客服会话：corpId 为企业 id，url 为客服链接
     */
    public void openCustomerService(String corpId, String url) {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = url;
        api.sendReq(req);
    }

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

    /**
     * WeChat Work (企业微信) is installed.
     */
    public boolean isWxWorkInstalled() {
        try {
            LibApplication.getInstance().getPackageManager().getPackageInfo("com.tencent.wework", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The platform names a WeChat target ("WECHAT_CHAT" or "WECHAT_TIMELINE").
     */
    public static boolean isPlatformShare(String platform) {
        return "WECHAT_CHAT".equals(platform) || "WECHAT_TIMELINE".equals(platform);
    }

    /**
     * Shares the page to a WeChat target; any other platform only shows a toast.
     */
    public void shareToPlatform(Fragment fragment, ShareInfo info, String platform, int requestCode) {
        if (isPlatformShare(platform)) {
            share(fragment.getContext(), info, platform, null);
        } else {
            ToastUtils.getInstance().show("暂不支持该分享方式");
        }
    }

    /**
     * Shares into a WeChat chat by content type: "miniProgram" as a mini program card, "image" as
     * the picture in info.img (base64), anything else as a web page.
     */
    public void shareByType(Fragment fragment, ShareInfo info, String type, int requestCode) {
        if (info == null) {
            return;
        }
        if ("miniProgram".equalsIgnoreCase(type)) {
            if (!isWeChatInstalled()) {
                ToastUtils.getInstance().showToast("未安装微信");
                return;
            }
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = info.webpageUrl;
            program.userName = info.miniProgramOriginalId;
            program.path = info.path;
            program.miniprogramType = info.miniProgramType;
            WXMediaMessage message = new WXMediaMessage(program);
            message.title = info.title;
            message.description = info.description;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram" + System.currentTimeMillis();
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else if ("image".equalsIgnoreCase(type) && info.img != null) {
            byte[] bytes = Base64.decode(info.img, Base64.DEFAULT);
            shareImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), "WECHAT_CHAT");
        } else {
            share(fragment.getContext(), info, "WECHAT_CHAT", type);
        }
    }

    /**
     * Lets the user choose one of platforms (all WeChat targets when none are given), then shares
     * there: WeChat targets as a page, others by type.
     */
    public void showShareDialog(final Fragment fragment, final ShareInfo info, final String type,
                                String[] platforms, final int requestCode) {
        final String[] targets = platforms == null || platforms.length == 0
                ? new String[]{"WECHAT_CHAT", "WECHAT_TIMELINE"} : platforms;
        String[] labels = new String[targets.length];
        for (int i = 0; i < targets.length; i++) {
            labels[i] = "WECHAT_CHAT".equals(targets[i]) ? "微信好友"
                    : "WECHAT_TIMELINE".equals(targets[i]) ? "朋友圈"
                    : "APP_CHAT".equals(targets[i]) ? "站内好友" : targets[i];
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(labels, (dialog, which) -> {
                    if (isPlatformShare(targets[which])) {
                        shareToPlatform(fragment, info, targets[which], requestCode);
                    } else {
                        shareByType(fragment, info, type, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Asks for the share card of a mall good of the user's project, then offers it in the share
     * dialog.
     */
    public void shareGoods(String goodsId, final Fragment fragment) {
        HttpManager.getInstance().getApi(MallApiService.class)
                .getShareGoodUrl(goodsId, ZZEContext.getInstance().getProjectCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getData() != null && fragment.isAdded()) {
                        showShareDialog(fragment, result.getData(), "webpage", null, 0);
                    } else {
                        ToastUtils.getInstance().show("分享信息有误");
                    }
                }, e -> ToastUtils.getInstance().show("分享信息有误"));
    }

    /**
     * Asks the user in WeChat to allow one-off subscription messages of templateId.
     */
    public void subscribeWxMsg(int scene, String templateId) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = templateId;
        api.sendReq(req);
    }
}
