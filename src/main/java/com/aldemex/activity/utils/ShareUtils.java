/*
 * Turns share requests into WeChat messages (web page, image or bitmap) or into a start of the
 * in-app chat share screen, and offers bottom-sheet dialogs that pick the target. Every public
 * entry point checks the platform string ("WECHAT_CHAT", "WECHAT_TIMELINE" or "APP_CHAT"). WeChat
 * targets flow through shareContent or sendBase64Image into sendWebpage or the image path, and
 * each ends in wxApi.sendReq. Chat targets go through AuthWarnManager.checkRegister before
 * MessageShareAct is launched. All calls share one lazily created instance, and its wxApi is
 * registered once, in the constructor.
 */
package com.aldemex.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.http.response.ShareInfo;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.data.manager.AuthWarnManager;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.im.MessageShareAct;
import com.aldemex.activity.module.im.factory.ConversationFactory;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.widget.view.dialog.CommonDialog;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    public static final String TAG = ShareUtils.class.getName();

    /**
     * Lazily created singleton; only getInstance assigns it, and it does so under the class lock.
     */
    private static ShareUtils instance;
    /**
     * WeChat API handle created and registered in the constructor; every WeChat send and install
     * check in this class goes through it.
     */
    public IWXAPI wxApi;

    /**
     * Registers against the application object from LibApplication, not an activity, so the handle
     * the singleton keeps ties to no screen.
     */
    private ShareUtils() {
        registerWxApi(LibApplication.getInstance());
    }

    private void registerWxApi(Context act) {
        // The app id is looked up under the "WX_APP_ID" key and is used both to create the API
        // handle and to register it, so the two calls always agree.
        final String APP_ID = AppUtils.getMetaDataString(act, "WX_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(act, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    /**
     * 分享链接
     *
     * @param info     分享内容为图片时，share.img传入图片url或者base64编码的字符串都可以
     */
    public void share(Context context, ShareInfo info, String platform) {
        // WeChat targets go to shareContent, which picks a web-page or image message from
        // info.img. Unlike the Fragment overload, this one does not check that WeChat is installed
        // first.
        if (isWechatPlatform(platform)) {
            shareContent(context, info, platform);
        } else if ("APP_CHAT".equals(platform)) {
            shareToChat(context, info);
        } else {
            ToastUtils.getInstance().show(R.string.share_type_not_support);
        }
    }

    /**
     * Same routing as the Context overload, but the chat path starts MessageShareAct for a result
     * with requestCode.
     */
    public void share(Activity activity, ShareInfo info, String platform, int requestCode) {
        if (isWechatPlatform(platform)) {
            shareContent(activity, info, platform);
        } else if ("APP_CHAT".equals(platform)) {
            shareToChat(activity, requestCode, info);
        } else {
            ToastUtils.getInstance().show(R.string.share_type_not_support);
        }
    }

    /**
     * The only share overload that checks isWXAppInstalled before a WeChat share and shows
     * uninstall_wechat when the app is missing.
     */
    public void share(Fragment fragment, ShareInfo info, String platform, int requestCode) {
        if (isWechatPlatform(platform)) {
            boolean installed = wxApi.isWXAppInstalled();
            if (installed) {
                shareContent(fragment.getContext(), info, platform);
            } else {
                ToastUtils.getInstance().show(R.string.uninstall_wechat);
            }

        } else if ("APP_CHAT".equals(platform)) {
            shareToChat(fragment, requestCode, info);
        } else {
            ToastUtils.getInstance().show(R.string.share_type_not_support);
        }
    }

    /**
     * Type "webpage" sends a link card and "image" treats info.img as base64 image data; any other
     * type, null included, does nothing and shows no message.
     */
    public void shareByType(Fragment fragment, ShareInfo info, String platform, String type, int requestCode) {
        if ("webpage".equals(type)) {
            share(fragment, info, platform, requestCode);
        } else if ("image".equals(type)) {
            shareBase64Content(fragment, info, platform, requestCode);
        }
    }

    /**
     * Context counterpart of the Fragment shareByType; it never reaches the in-app chat for
     * "image", because shareBase64Content accepts only WeChat platforms.
     */
    public void shareByType(Context context, ShareInfo info, String platform, String type) {
        if ("webpage".equals(type)) {
            share(context, info, platform);
        } else if ("image".equals(type)) {
            shareBase64Content(context, info, platform);
        }
    }

    /**
     * 图片直接分享bitmap
     */
    public void shareBitmap(Bitmap bitmap, String platform) {
        // sendImage recycles the passed bitmap, so the caller must not draw or reuse it after this
        // call.
        if (isWechatPlatform(platform)) {
            sendImage(bitmap, platform);
        } else {
            ToastUtils.getInstance().show(R.string.share_type_not_support);
        }
    }

    /**
     * 显示分享的Dialog
     */
    public void showShareDialog(final Context context, final ShareInfo info) {
        // The dialog's anchor view comes from the current top activity, but the share itself uses
        // the given context. A null targets argument makes all three default buttons show.
        showTargetDialog(context, BaseAppManager.getInstance().getTopActivity().getWindow().getDecorView(), null, new SimpleCallback<String>() {
            @Override
            public void onCallback(String platform) {
                share(context, info, platform);
            }
        });
    }

    public void shareToAllTargets(Fragment fragment, ShareInfo info, String type, int requestCode) {
        // Passing null targets makes showTargetDialog fall back to defaultTargets, so all three
        // buttons appear.
        showShareDialog(fragment, info, type, null, requestCode);
    }

    public void showShareDialog(Fragment fragment, ShareInfo info, String type, String[] targets, int requestCode) {
        // The chosen platform string is passed back together with type and requestCode, so
        // shareByType decides between a link share and a base64 image share.
        showTargetDialog(fragment.getContext(), fragment.getActivity().getWindow().getDecorView(), targets,
                new SimpleCallback<String>() {
                    @Override
                    public void onCallback(String platform) {
                        shareByType(fragment, info, platform, type, requestCode);
                    }
                });
    }

    /**
     * Unlike showTargetDialog, this dialog leaves button visibility as the layout defines it and
     * hard-codes the three platform strings. Each button dismisses the dialog after starting the
     * share.
     */
    public void showShareDialog(final Activity activity, final ShareInfo info, final int requestCode) {
        final CommonDialog dialog = new CommonDialog.Builder(activity)
                .setLayout(R.layout.share_dialog_layout)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .fromBottom()
                .create();

        dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancelDialog();
            }
        });

        dialog.setOnClickListener(R.id.share_app, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, info, "APP_CHAT", requestCode);
                dialog.dismiss();
            }
        });

        dialog.setOnClickListener(R.id.share_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, info, "WECHAT_CHAT", requestCode);
                dialog.dismiss();
            }
        });

        dialog.setOnClickListener(R.id.share_wx_circle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, info, "WECHAT_TIMELINE", requestCode);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * A new array on each call, so a caller that changes the result cannot affect later dialogs.
     */
    private String[] defaultTargets() {
        return new String[]{"APP_CHAT", "WECHAT_CHAT", "WECHAT_TIMELINE"};
    }

    private void showTargetDialog(final Context context, View decorView, String[] targets, final SimpleCallback<String> callback) {

        // A null or empty targets array means all three targets.
        if (targets == null || targets.length == 0) {
            targets = defaultTargets();
        }

        boolean appShare = false;
        boolean wxChat = false;
        boolean wxTimeline = false;

        // Strings that match no case are ignored. For example, {"WECHAT_CHAT", "foo"} shows only
        // share_wx; if no entry matches, all three buttons stay hidden.
        for (String t : targets) {
            switch (t) {
                case "APP_CHAT":
                    appShare = true;
                    break;
                case "WECHAT_CHAT":
                    wxChat = true;
                    break;
                case "WECHAT_TIMELINE":
                    wxTimeline = true;
                    break;
            }
        }

        final CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayout(R.layout.share_dialog_layout)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .fromBottom()
                .create();

        // Visibility comes from the flags computed above. Each click handler passes its fixed
        // platform string to the callback before dismissing, so the callback runs while the dialog
        // is still showing.
        dialog.setVisible(R.id.share_app, appShare)
                .setVisible(R.id.share_wx, wxChat)
                .setVisible(R.id.share_wx_circle, wxTimeline)
                .setOnClickListener(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancelDialog();
                    }
                })
                .setOnClickListener(R.id.share_app, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCallback("APP_CHAT");
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.share_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCallback("WECHAT_CHAT");
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.share_wx_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCallback("WECHAT_TIMELINE");
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }


    /**
     * A null info only shows a toast. Otherwise the form of info.img decides between a link card
     * with no thumbnail, a link card with a downloaded thumbnail, and a base64 image message.
     */
    private void shareContent(final Context context, final ShareInfo info, final String platform) {
        if (info == null) {
            CommonToast.show(context, "分享内容为空");
            return;
        }

        // With no image, the link card is sent at once and without a thumbnail.
        if (TextUtils.isEmpty(info.img)) {
            //都无
            sendWebpage(info.title, info.description, info.url, null, platform);
        } else {
            // URL images are fetched by Glide at 100x100 and sent asynchronously from the
            // callback, so the WeChat request goes out only after the load ends. Any non-URL value
            // is treated as base64 and sent as an image message instead of a link card.
            if (StrUtil.isUrl(info.img)) {
                //url
                Glide.with(context)
                        .load(info.img)
                        .asBitmap()
                        .a()
                        .override(100, 100)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                sendWebpage(info.title, info.description, info.url, resource, platform);
                            }

                            // If the image fails to load, the webpage is sent without a
                            // thumbnail.
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                sendWebpage(info.title, info.description, info.url, null, platform);
                            }
                        });
            } else {
                //base64
                shareBase64Content(context, info, platform);
            }
        }
    }

    /**
     * Builds a link message; scene is timeline only for "WECHAT_TIMELINE", and every other value,
     * "WECHAT_CHAT" included, goes to a chat session.
     */
    private void sendWebpage(String title, String description, String url, Bitmap thumbBitmap, String platform) {
        WXWebpageObject webpage = new WXWebpageObject();
        // A null URL becomes an empty string so the web-page object always has a non-null URL.
        webpage.webpageUrl = url == null ? "" : url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        title = title == null ? "" : title;
        // The title is cut only when it is longer than 512 characters, and then to 500. A
        // 600-character title becomes 500, while a 512-character one is kept whole.
        msg.title = title.length() > 512 ? title.substring(0, 500) : title;
        description = description == null ? "" : description;
        // Same rule for the description: over 1024 characters it is cut to 1000, so 1030 becomes
        // 1000 and 1024 is kept.
        msg.description = description.length() > 1024 ? description.substring(0, 1000) : description;
        if (thumbBitmap != null) {
            // The thumbnail is PNG-encoded at the bitmap's full size. The Glide path supplies a
            // 100x100 image.
            msg.thumbData = toPngBytes(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if ("WECHAT_TIMELINE".equals(platform)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // The current time in milliseconds serves as the transaction id, so two sends in the same
        // millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        wxApi.sendReq(req);
    }

    /**
     * Sends the bitmap itself as an image message. Scene selection is the reverse of sendWebpage:
     * only "WECHAT_CHAT" goes to a session, and any other value goes to the timeline. No
     * transaction id is set here.
     */
    private void sendImage(Bitmap bitmap, String platform) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is a fixed 100x150 copy whatever the source's aspect ratio; it must be
        // made before the source is recycled on the next line.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
        // The WXImageObject built above already holds what it took from the bitmap, so the
        // caller's bitmap is freed here.
        bitmap.recycle();
        msg.thumbData = toPngBytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if ("WECHAT_CHAT".equals(platform)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        wxApi.sendReq(req);
    }

    /**
     * Nothing happens unless checkRegister reports a registered user. A silenced user gets the
     * silence dialog instead of the share screen.
     */
    private void shareToChat(final Context context, final ShareInfo info) {
        AuthWarnManager.checkRegister(context, new AuthWarnManager.AuthCallback() {
            @Override
            public void onResult(boolean isRegister) {
                if (isRegister) {
                    if (ConversationFactory.getInstance().isSilence()) {
                        DialogUtil.showSilenceDialog(context);
                    } else {
                        // Started with plain startActivity, so no result comes back on this path.
                        Intent i = MessageShareAct.newIntent(context, info);
                        context.startActivity(i);
                    }
                }
            }
        });
    }

    /**
     * Same flow as the Context variant, but the share screen's result returns to the activity
     * under requestCode.
     */
    private void shareToChat(final Activity activity, final int requestCode, final ShareInfo info) {
        AuthWarnManager.checkRegister(activity, new AuthWarnManager.AuthCallback() {
            @Override
            public void onResult(boolean isRegister) {
                if (isRegister) {
                    if (ConversationFactory.getInstance().isSilence()) {
                        DialogUtil.showSilenceDialog(activity);
                    } else {
                        Intent i = MessageShareAct.newIntent(activity, info);
                        // The result is delivered to this activity's onActivityResult with
                        // requestCode.
                        activity.startActivityForResult(i, requestCode);
                    }
                }
            }
        });
    }

    /**
     * The result is routed to the fragment's onActivityResult through
     * fragment.startActivityForResult; the fragment's context is read again inside the callback.
     */
    private void shareToChat(final Fragment fragment, final int requestCode, final ShareInfo info) {
        AuthWarnManager.checkRegister(fragment.getContext(), new AuthWarnManager.AuthCallback() {
            @Override
            public void onResult(boolean isRegister) {
                if (isRegister) {
                    if (ConversationFactory.getInstance().isSilence()) {
                        DialogUtil.showSilenceDialog(fragment.getContext());
                    } else {
                        Intent i = MessageShareAct.newIntent(fragment.getContext(), info);
                        fragment.startActivityForResult(i, requestCode);
                    }
                }
            }
        });
    }

    /**
     * 分享身份认证链接给微信
     */
    public void onShare(Context context, String title, String description, String imageId) {
        // Checks that WeChat is installed before building the message and returns after a toast if
        // it is not. Any exception while building or sending shows a second toast and is printed.
        boolean wxInstalled = isWxInstalled();
        if (!wxInstalled) {
            CommonToast.show(context, "您还未安装微信");
            return;
        }
        try {
            WXWebpageObject webpageObject = new WXWebpageObject();
            // imageId is appended directly after the fixed path, with no separator added.
            webpageObject.webpageUrl = HttpApiConfig.getFdHost() + "web/fenvotra/share/identity-verification" + imageId;

            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description = description;

            // The thumbnail is the launcher icon, PNG-encoded at its decoded size. Title and
            // description are set as given, without the length limits used elsewhere.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = toPngBytes(bmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession; // 聊天界面
            wxApi.sendReq(req);
        } catch (Exception e) {
            CommonToast.show(context, "请确认是否安装微信");
            e.printStackTrace();
        }
    }

    public void shareGood(String goodId, final Fragment fragment) {
        // Without a guid the method returns silently and sends no request.
        String guid = ZZEContext.getInstance().getGuid();
        if (TextUtils.isEmpty(guid)) {
            return;
        }
        MallApiService api = HttpManager.getInstance().create(MallApiService.class);
        App.getInstance().getRxManager().add(api.getShareGoodUrl(goodId, guid),
                new RxSubscriber() {

                    @Override
                    protected void onSuccess(Object o) {
                        // The response is cast without a check to HttpResult<ShareInfo>.
                        handleResult((HttpResult<ShareInfo>) o);
                    }

                    protected void handleResult(HttpResult<ShareInfo> res) {
                        ShareInfo shareInfo = res.getData();
                        if (shareInfo != null) {
                            // A non-null ShareInfo opens the dialog with all targets as a
                            // "webpage" share, and the chat path returns its result under request
                            // code 1029.
                            getInstance().shareToAllTargets(fragment, shareInfo, "webpage", 1029);
                        } else {
                            ToastUtils.getInstance().show("分享信息有误");
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Asks the SDK directly on each call; nothing is cached.
     */
    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public boolean isWxSupportApi() {
        return wxApi.isWXAppSupportAPI();
    }

    /**
     * 分享base64图片
     */
    public void shareBase64Content(final Context context, final ShareInfo info, final String platform) {
        // Only WeChat targets are accepted; "APP_CHAT" and every other value show
        // share_platform_unsupported.
        if (isWechatPlatform(platform)) {
            sendBase64Image(context, info, platform);
        } else {
            ToastUtils.getInstance().show(R.string.share_platform_unsupported);
        }
    }

    /**
     * Like the Context overload, but it also checks that WeChat is installed before decoding the
     * image.
     */
    public void shareBase64Content(final Fragment fragment, final ShareInfo info, final String platform, int requestCode) {
        if (isWechatPlatform(platform)) {
            boolean installed = wxApi.isWXAppInstalled();
            if (installed) {
                sendBase64Image(fragment.getContext(), info, platform);
            } else {
                ToastUtils.getInstance().show(R.string.uninstall_wechat);
            }

        } else {
            ToastUtils.getInstance().show(R.string.share_platform_unsupported);
        }
    }

    /**
     * The isWechatPlatform check is repeated here, so this method refuses other platforms even
     * when called directly.
     */
    private void sendBase64Image(final Context context, final ShareInfo info, final String platform) {
        if (isWechatPlatform(platform)) {
            WXMediaMessage msg = new WXMediaMessage();
            String title = info.title;
            title = title == null ? "" : title;
            msg.title = title.length() > 512 ? title.substring(0, 500) : title;
            String description = info.description;
            description = description == null ? "" : description;
            msg.description = description.length() > 1024 ? description.substring(0, 1000) : description;

            // When info.img is empty or does not decode to a bitmap, the request is still sent
            // with only a title and description.
            if (!TextUtils.isEmpty(info.img)) {
                // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and
                // nothing here catches it.
                byte[] bytes = Base64.decode(info.img, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null for bytes that are not a supported image, so the
                // media object stays unset.
                if (bitmap != null) {
                    WXImageObject img = new WXImageObject(bitmap);
                    msg.mediaObject = img;

                    // The thumbnail is scaled and PNG-encoded before the source is recycled on the
                    // next line; swapping the two would scale a recycled bitmap.
                    msg.thumbData = toPngBytes(scaleThumbnail(bitmap));
                    bitmap.recycle();
                }
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Prefixes "img" to the timestamp, e.g. "img" followed by the current milliseconds.
            req.transaction = transactionId("img");
            req.message = msg;
            if ("WECHAT_TIMELINE".equals(platform)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            wxApi.sendReq(req);
        } else {
            ToastUtils.getInstance().show(R.string.share_platform_unsupported);
        }
    }

    /**
     * A null type yields only the millisecond timestamp.
     */
    private String transactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * Scales any bitmap to 99x99 without keeping its aspect ratio; createBitmap uses the full
     * source area with the matrix below.
     */
    private Bitmap scaleThumbnail(Bitmap bitmap) {
        int MAX_CONTENT_LENGTH = 99;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each axis gets its own factor. For a 400x200 source, scaleWidth = 99/400 = 0.2475 and
        // scaleHeight = 99/200 = 0.495, giving about 99x99.
        float scaleWidth = ((float) MAX_CONTENT_LENGTH) / width;
        float scaleHeight = ((float) MAX_CONTENT_LENGTH) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * The check and creation run inside a lock on the class, so concurrent first calls create one
     * instance. The return happens after the lock is released.
     */
    public static ShareUtils getInstance() {
        synchronized (ShareUtils.class) {
            if (instance == null) {
                instance = new ShareUtils();
            }
        }
        return instance;
    }

    /**
     * Accepts all three targets, including "APP_CHAT", while isWechatPlatform accepts only the two
     * WeChat ones.
     */
    public static boolean isSupportedPlatform(String platform) {
        return "WECHAT_CHAT".equals(platform) ||
                "WECHAT_TIMELINE".equals(platform) ||
                "APP_CHAT".equals(platform);
    }

    /**
     * Comparison is exact and case-sensitive; null returns false.
     */
    public boolean isWechatPlatform(String platform) {
        return "WECHAT_CHAT".equals(platform) ||
                "WECHAT_TIMELINE".equals(platform);
    }

    /**
     * Encodes to PNG in memory; the size of the result is not limited here.
     */
    private static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
