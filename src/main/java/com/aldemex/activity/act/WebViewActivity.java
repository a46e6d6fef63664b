/*
 * Hosts one WebView that shows message, announcement, mall, Youzan or bind-card pages, and bridges
 * requests from those pages to native screens, payment and WeChat sharing. onCreate sets up the
 * title and the WebView, then picks what to load from the intent extras in a fixed order: a
 * message map, a message id, an announcement id, a Youzan-host URL, and otherwise the plain URL. A
 * page calls native code by requesting a /native_service path or a '#/?native_service' hash. The
 * WebViewClient posts those URLs to the main-thread handler, which parses the JSON 'data' query
 * into a NativeCall, dispatches on its method, and answers through javascript: URLs built by
 * callJsSuccess and callJsError. Server replies arrive in onHttpSuc and onHttpFail keyed by the
 * request id each request sets, so every id set on a request must stay paired with its case in
 * those switches. nativeCall, the share fields and the two upload callbacks are activity state
 * carried across these round trips.
 */
package com.aldemex.activity.act;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.o;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.utils.Util;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.aldemex.activity.R;
import com.aldemex.activity.act.community.ViewImageActivity;
import com.aldemex.activity.act.community.youzan.YouzanCallbackHandler;
import com.aldemex.activity.act.entity.PostWebviewParam;
import com.aldemex.activity.act.entity.WFTPayJSBackParam;
import com.aldemex.activity.act.mine.MinePublishFeedbackAct;
import com.aldemex.activity.act.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.act.shoppingMall.NewOrderListAct;
import com.aldemex.activity.act.shoppingMall.payLogic.PayModeActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.AnnounceDetailParam;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.GoodsShareParam;
import com.aldemex.activity.http.params.PayOrderParam;
import com.aldemex.activity.http.response.AnnounceDetailResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.MessageDetailResponse;
import com.aldemex.activity.http.response.PostShoppingMallPayInfoResponse;
import com.aldemex.activity.http.response.ShareInfoResponse;
import com.aldemex.activity.http.response.TokenResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.JsonUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.ShareUtils;
import com.aldemex.activity.zxing.activity.CaptureActivity;
import com.youzan.sdk.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebViewActivity extends com.aldemex.activity.act.BaseActivity implements View.OnClickListener{
    /**
     * Request code that onActivityResult matches to hand a chosen file, or null on cancel, to
     * whichever upload callback is pending.
     */
    public static final int JS_APP_WEBVIEW_FILECHOOSE = 1026;


    /**
     * Hands every download the page starts to the system as an ACTION_VIEW intent on the download
     * URL, so another app handles the file; user agent, content disposition, MIME type and length
     * are ignored.
     */
    class ViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Filters URLs for the Youzan SDK pages. A URL the superclass already consumed stays consumed.
     * Otherwise tel:, mailto: and intent: URLs are swallowed so those pages cannot start such
     * actions, and any other URL returns false so the WebView loads it itself.
     */
    private static final class YouzanPlugin extends com.youzan.sdk.web.plugin.b {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isOverrided = super.shouldOverrideUrlLoading(view, url);
            if (isOverrided) {
                return true;
            } else if (!TextUtils.isEmpty(url)) {
                // The URL is lower-cased before each scheme test, so 'TEL:' and 'Mailto:' are
                // caught as well as the lower-case forms; the toast uses the plugin's a() as its
                // context.
                if (url.toLowerCase().startsWith("tel:")) {
                    Toast.makeText(a(), "禁止打电话", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.toLowerCase().startsWith("mailto:")) {
                    Toast.makeText(a(), "禁止发邮件", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.toLowerCase().startsWith("intent:")) {
                    // intent: URLs are consumed without a toast and without starting any activity.
                    return true;
                }
            }

            // Reached for empty or null URLs too, which are left to the WebView.
            return false;
        }
    }

    /**
     * Message code that startCamera posts to handler.
     */
    private static final int JS_APP_WEBVIEW_CAMERA = 1027;

    private WebView webView;
    private Button detailButton;
    private ProgressBar progressBar;
    private LinearLayout container;
    /**
     * True when the start intent had no 'title' extra; both chrome clients then copy each page
     * title into the activity title.
     */
    private boolean titleFromPage;

    private ImageView rightButton;

    /**
     * Last call parsed by handleNativeUrl. onActivityResult reads its success and error callback
     * names and writes the scan text into its content, so it must still hold the scanZxing call
     * when the scanner returns.
     */
    private NativeCall nativeCall;
    /**
     * Created during field initialisation on the main thread, so messages posted from WebView
     * callbacks run handleNativeUrl there. 1025 carries a /native_service URL and 1088 a
     * hash-style URL.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1025:
                    handleMessageCall((String) msg.obj);
                    break;
                case 1088:
                    handleHashCall((String) msg.obj);
                    break;
            }
        }
    };

    //有赞相关
    private b_2 youzanHelper;
    //文件上传
    private ValueCallback<Uri> uploadCallback; //file上传
    /**
     * Set by onShowFileChooser; onActivityResult clears both upload callbacks after delivering one
     * result, so each callback gets at most one value.
     */
    private ValueCallback<Uri[]> fileUploadCallback;  //5.0 file上传

    /**
     * Computed once in onCreate from the start URL; decides whether the right title button opens
     * the order list.
     */
    private boolean isBlackpearl;
    private PayResultReceiver payResultReceiver;
    /**
     * Message map from the 'message' extra or from the message-detail reply; loadMessageContent
     * reads its 'content' key as the URL to load and its 'actionType' key to decide whether the
     * detail button shows.
     */
    private HashMap<String, String> messageParams;
    private String msgId;
    private String announceId;
    /**
     * Order id last received through WFTPayJS; a success reply for request 894 requests pay info
     * for this id.
     */
    public String pendingOrderId;
    public com.aldemex.activity.http.params.PayOrderParam payOrderParam;
    /**
     * Reply of the goods-share request; the share dialog rows pass it to ShareUtils.
     */
    ShareInfoResponse shareInfo;
    String shareHtml = "";
    /**
     * Filled from the page's share config; requestGoodsShare refuses to call the server while this
     * or projectCode is empty.
     */
    String goodsId = "";
    String projectCode = "";
    private Dialog shareDialog;
    /**
     * Decoded as the share thumbnail in onShare; when it yields no bitmap the launcher icon is
     * used instead.
     */
    String shareImagePath;
    /**
     * 以POST表单方式加载绑卡页面
     */
    public static void loadPostForm(WebView webView, String url, String postString) {

        //打印请求内容
        LogUtils.info(url, postString);

        // postString must be JSON holding data, enc, merchantId and sign; these four values become
        // the hidden form fields.
        PostWebviewParam param = new Gson().fromJson(postString, PostWebviewParam.class);

        // HashMap iteration order is unspecified, so the hidden inputs may come out in any order;
        // a form post depends only on their names and values.
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", param.data);
        params.put("enc", param.enc);
        params.put("merchantId", param.merchantId);
        params.put("sign", param.sign);
        Collection<Map.Entry<String, String>> entries = params.entrySet();
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head><title>Banding Card</title></head>");
        // The body's onload submits the form, so loading this page at once POSTs the four fields
        // to url without any user action.
        sb.append("<body onload='form1.submit()'>");
        // The URL and every key and value pass through htmlEncode, so quotes or angle brackets
        // cannot break out of the single-quoted attributes; String.valueOf turns a null value into
        // the text 'null'.
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", TextUtils.htmlEncode(String.valueOf(url)), "post"));
        for (Map.Entry<String, String> entry : entries) {
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />", TextUtils.htmlEncode(entry.getKey()),
                    TextUtils.htmlEncode(String.valueOf(entry.getValue()))));
        }
        sb.append("</form></body></html>");
        LogUtils.info("内容", sb.toString());
        // loadData renders the generated HTML, whose onload then navigates the WebView to the
        // response of the POST.
        webView.loadData(sb.toString(), "text/html", "UTF-8");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Two independent checks follow: request 1024 returns the scanner result to the page, and
        // JS_APP_WEBVIEW_FILECHOOSE feeds the file chooser; other request codes are ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //zxing 扫描成功
                case 1024:
                    // The scanner returns its text under the 'input' extra. It is stored in
                    // nativeCall.content and the whole call is serialised with JsonUtils as the
                    // success payload, so the page gets method, content and callback names
                    // together.
                    String zxingCode = intent.getStringExtra("input");
                    nativeCall.content = zxingCode;
                    LogUtils.debug(TAG, "http zxing code-> " + zxingCode);
                    callJsSuccess(nativeCall.success, JsonUtils.toJson(nativeCall));
                    break;
            }
        } else {
            switch (requestCode) {
                //zxing 扫描取消
                case 1024:
                    // Cancelling the scan calls the page function named by nativeCall.error, or
                    // the global 'error' when that name is null.
                    callJsError(nativeCall.error, "扫码取消");
                    break;
            }
        }
        //文件选择回调
        if (requestCode == JS_APP_WEBVIEW_FILECHOOSE) {
            if (fileUploadCallback != null) {
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    // The newer callback takes an array, so the chosen URI is wrapped in a
                    // one-element array; null tells the WebView the choice was cancelled.
                    fileUploadCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    fileUploadCallback.onReceiveValue(null);
                }
            }
            if (uploadCallback != null) {
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    uploadCallback.onReceiveValue(uri);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            }
            // Both callbacks are reset so a later result cannot be sent to a callback that has
            // already received its value.
            fileUploadCallback = null;
            uploadCallback = null;
        }
    }

    @Override
    public void onBack(View v) {
        // After the base back handling, the WebView is detached from its container and its child
        // views removed.
        super.onBack(v);
        container.removeView(webView);
        webView.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        // Serves the title-bar share button and the two rows of the share dialog. The chat row
        // passes 0 and the moments row passes 1 to shareToWeChat, and either row dismisses the
        // dialog.
        switch (v.getId()) {
            case R.id.btn_right:
                onShareClick();
                break;
            case R.id.ll_wechat:
                ShareUtils.shareToWeChat(getApplicationContext(), shareInfo, 0);
                shareDialog.dismiss();
                break;
            case R.id.ll_monment:
                ShareUtils.shareToWeChat(getApplicationContext(), shareInfo, 1);
                shareDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);

        // initTitle must run before any load so titleFromPage is set when the first title arrives,
        // and initWebView must run before handleBindCardIntent, which loads into webView.
        initTitle();
        initHttpClient();
        initWebView();
        handleBindCardIntent();

        // The branches below are tested in order, so a 'message' extra wins over msgId, msgId wins
        // over announceId, and the url extra is loaded only when none of them is present.
        messageParams = (HashMap<String, String>) getIntent().getSerializableExtra("message");
        msgId = getIntent().getStringExtra("msgId");
        announceId = getIntent().getStringExtra("announceId");
        String url = getIntent().getStringExtra("url");
        isBlackpearl = isBlackpearlUrl(url);

        if (messageParams != null) {
            titleFromPage = false;
            // Each message and announcement path fixes the title to the notice-detail string and
            // turns off page titles.
            setTitle(getString(R.string.community_notice_detail));
            loadMessageContent();
        } else if (!TextUtils.isEmpty(msgId)) {
            titleFromPage = false;
            setTitle(getString(R.string.community_notice_detail));
            loadMessageDetail();
        } else if (!TextUtils.isEmpty(announceId)) {
            titleFromPage = false;
            setTitle(getString(R.string.community_notice_detail));
            loadAnnounceDetail();
        } else if (isYouzanHost(url)) {
            initYouzanWeb();
            loginAndOpenYouzan(url);
        } else {
            webView.loadUrl(url);
        }
        // The pay receiver is registered on every path through onCreate; onDestroy unregisters it.
        registerPayReceiver();
    }

    private void handleBindCardIntent() {
        // Only when both bind-card extras are present are the URL and its JSON parameters posted
        // through loadPostForm; with either one missing nothing is loaded here.
        boolean bindCardUrl = getIntent().hasExtra("YUFU_BIND_CARD_URL");
        boolean bindCardUrlParam = getIntent().hasExtra("YUFU_BIND_CARD_URL_PARAM");
        if (bindCardUrl && bindCardUrlParam) {
            //获得芋付的地址
            String url = getIntent().getStringExtra("YUFU_BIND_CARD_URL");
            //获得芋付的请求参数
            String param = getIntent().getStringExtra("YUFU_BIND_CARD_URL_PARAM");
            loadPostForm(webView, url, param);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading an empty document replaces the current page before destroy releases the WebView;
        // the receiver is unregistered last.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.destroy();
        unregisterReceiver(payResultReceiver);
    }

    public void onDetail(View v) {
        // Detail button handler. For announcements the button's tag holds the URL stored on it for
        // request 929; otherwise the message map is handed to the inherited jumpAction.
        if (!TextUtils.isEmpty(announceId)) {
            String url = (String) v.getTag();
            gotoWeb(url);
        } else {
            jumpAction(messageParams);
        }
    }

    @Override
    public void onHttpFail(int requestCode, int requestId, String message) {
        super.onHttpFail(requestCode, requestId, message);
        // On a failed 870 an empty token is still injected so the page gets an appEnvironment
        // object; a failed 1032 re-enables the share button; 889 and 894 are only logged.
        switch (requestId) {
            case 870:
                injectToken("");
                break;
            case 1032:
                rightButton.setEnabled(true);

                break;
            case 889:
                Log.i(TAG, "onHttpFail,blackpearl后台返回: " + message);
                break;
            case 894:
                Log.i(TAG, "onHttpFail: 商城入口凭证获取失败");
        }
    }

    /**
     * 获取原生分享内容
     */
    private void onShareClick() {
        // The share button only fetches share info; the dialog opens later, when reply 1032
        // arrives.
        requestGoodsShare();
    }

    /**
     * 应用网页传来的分享配置
     */
    private void applyShareContent(ShareContent shareContent) {
        // shareHtml and goodsId are overwritten even with null values. The button is shown and
        // wired to onClick only for 'true' or 'yes' in any letter case, hidden for any other
        // value, and left unchanged when the flag is absent.
        if (shareContent != null) {
            shareHtml = shareContent.shareHtml;
            String showShareButton = shareContent.showShareButton;
            goodsId = shareContent.goodsSid;

            if (showShareButton != null) {
                if (showShareButton.equalsIgnoreCase("true") || showShareButton.equalsIgnoreCase("Yes")) {
                    rightButton.setOnClickListener(this);
                    setRightButtonVisible(true);
                } else {
                    setRightButtonVisible(false);
                }
            }
        }
    }


    private void startPayModeActivity(String orderId, String payOrderMoney) {
        Intent intent = new Intent(WebViewActivity.this, PayModeActivity.class);
        // TAG marks this activity as the caller for the payment-method screen, which receives the
        // order id and the money string as extras.
        intent.putExtra("from_which_activity", TAG);
        intent.removeExtra("now_orderId");
        intent.removeExtra("now_pay_order_money");
        Log.i(TAG, "跳转到支付方式页面去的 订单号:" + orderId);

        intent.putExtra("now_orderId", orderId);
        intent.putExtra("now_pay_order_money", payOrderMoney);
        startActivity(intent);
    }

    private void startWxPay(PostShoppingMallPayInfoResponse orderPayResult) {
        RequestMsg msg = new RequestMsg();
        // Money is set only when result, pay_info and price are all present; for example a price
        // of '12.50' parses to 12.5. The token id is then read from the result on every call, and
        // the app id comes from the 'WX_APP_ID' manifest metadata.
        if (orderPayResult.getResult() != null && orderPayResult.getResult().getPay_info() != null
                && orderPayResult.getResult().getPrice() != null) {
            msg.setMoney(Double.parseDouble(orderPayResult.getResult().getPrice()));
        }
        msg.setTokenId(orderPayResult.getResult().getPay_info());
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        msg.setAppId(AppUtils2.getMetaData(this, "WX_APP_ID"));
        PayPlugin.unifiedAppPay(this, msg);
    }

    /**
     * Sets window.msg to 'success' in the current page through a javascript: URL; called when the
     * order-status broadcast arrives.
     */
    private void notifyMsgSuccess() {
        //向网页发送数据
        webView.loadUrl("javascript:(window.msg = 'success';)");
    }

    //回调js成功
    private void callJsSuccess(String function, String content) {
        // A null function name falls back to the page's global 'success'.
        if (function == null)
            function = "success";
        if (content != null)
            content = content.replace("\\", "\\\\").replace("'", "\\'");
        // Loading a javascript: URL runs the call in the current page without navigating away from
        // it.
        String url = String.format("javascript:%s('%s')", function, content);
        Log.i(TAG, "onNativeSuccess: 成功回传给js的URL为," + url);
        webView.loadUrl(url);
    }

    private void setRightButtonVisible(boolean isVisible) {
        // INVISIBLE keeps the button's layout space, and the enabled state always follows
        // visibility.
        rightButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        rightButton.setEnabled(isVisible);
    }

    /**
     * 回调js失败
     */
    private void callJsError(String function, String content) {
        // Mirrors callJsSuccess, with 'error' as the default function name and the same escaping
        // of backslashes and quotes.
        if (function == null)
            function = "error";
        if (content != null)
            content = content.replace("\\", "\\\\").replace("'", "\\'");
        String url = String.format("javascript:%s('%s')", function, content);
        Log.i(TAG, "onNativeError: 失败回传给js的url为," + url);
        webView.loadUrl(url);
    }

    private void initTitle() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title lets page titles fill the activity title; a given title is
        // fixed for the whole session.
        if (TextUtils.isEmpty(title)) {
            titleFromPage = true;
        } else {
            titleFromPage = false;
            setTitle(title);
        }
    }

    public static boolean isYouzanHost(String url) {
        // True when the host is one of the three listed domains or a subdomain of one; for example
        // 'shop.youzan.com' matches, while 'youzan.com.cn' does not because the pattern is
        // anchored at the end. Empty URLs and URLs without a host give false.
        boolean flag = false;

        if (!TextUtils.isEmpty(url)) {
            Uri oriUri = Uri.parse(url);
            String host = oriUri.getHost();

            if (host != null) {
                flag = host.matches("^(.+\\.)*(koudaitong\\.com|youzan\\.com|kdt\\.im)$");
            }
        }

        return flag;
    }

    /**
     * 登录有赞
     *
     * @param url
     */
    private void loginAndOpenYouzan(final String url) {
        // Builds the SDK user from the cached user detail. The numeric id is turned into a string
        // by concatenation, and sex becomes 2 for 'female' and 1 for any other value.
        GetMineMeDetailResponse.Result userDetail = SharedPreferenceDao.getInstance(this).getUserDetail();

        int id = userDetail.getId();
        String avatarUrl = userDetail.getAvatar_url();
        String gender = userDetail.getSex();
        int sex = 0;
        if (gender.equals("female")) {
            sex = 2;
        } else {
            sex = 1;
        }
        String nickname = userDetail.getNickname();
        String mobile = userDetail.getMobile();
        String fullname = userDetail.getFullname();
        com.youzan.sdk.e userInfo = new com.youzan.sdk.e();
        userInfo.d("" + id);
        userInfo.a(avatarUrl);
        userInfo.a(sex);
        userInfo.b(nickname);
        userInfo.c(mobile);
        userInfo.e(fullname);

        // The page is loaded only in the success callback; the error callback is empty, so a
        // failed login leaves the WebView showing whatever it showed before.
        com.youzan.sdk.d.a(userInfo, new com.youzan.sdk.b.a.c() {
            @Override
            public void a() {
                webView.loadUrl(url);
            }

            @Override
            public void a(com.youzan.sdk.b.a.d youzanLoginError) {
            }
        });
    }

    /**
     * 初始化有赞
     */
    private void initYouzanWeb() {
        // Attaches the SDK helper to the same webView, with YouzanPlugin filtering URLs and a
        // chrome client that repeats the progress, title and geolocation handling of initWebView's
        // client.
        youzanHelper = b_2.a(this, webView)
                .a(new YouzanPlugin())
                .a(new com.youzan.sdk.web.plugin.a_2() {
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // Grants geolocation to every origin; the false argument means the grant
                        // is not remembered.
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            if (View.INVISIBLE == progressBar.getVisibility()) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (titleFromPage) {
                            setTitle(title);
                        }
                    }
                })
                .a();

        // YouzanCallbackHandler is registered once the helper has been built.
        youzanHelper.a(new YouzanCallbackHandler());
    }

    /**
     * 判断url是否为授权url，授权url需要加入header
     * @param url
     * @return
     */
    private boolean isAuthorizeUrl(String url) {
        // Both must hold: the exact authorize path and a host under the app-service domain.
        // shouldOverrideUrlLoading then reloads such URLs with buildAuthHeaders.
        Uri oriUri = Uri.parse(url);
        String host = oriUri.getHost();
        return "/api/fenvotra/oauth/app/authorize".equals(Uri.parse(url).getPath()) &&
                host.matches("^(.+\\.)*app-service\\.example$");

    }

    private void initWebView() {
        rightButton = (ImageView) findViewById(R.id.btn_right);
        // The share button starts hidden; applyShareContent shows it when a page asks for it.
        rightButton.setVisibility(View.INVISIBLE);

        detailButton = (Button) findViewById(R.id.btnDetail);
        container = (LinearLayout) findViewById(R.id.container_layout);
        webView = (WebView) findViewById(R.id.webView);

        //允许https中加载http内容
        if(Build.VERSION.SDK_INT>=21){
            // Compatibility mode lets https pages load some http content; setMixedContentMode
            // exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // Exposes WebAppInterface to page scripts as window.imageListener; only its
        // @JavascriptInterface methods are callable from JS.
        webView.addJavascriptInterface(new WebAppInterface(this), "imageListener");
        webView.setDownloadListener(new ViewDownloadListener());
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);//将图片调整到适合webView的大小
        settings.setDatabaseEnabled(true); // 设置有数据库
        settings.setDomStorageEnabled(true); // 设置有缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //缓存模式
        // The app marker and its version name from AppUtils2 are appended to the WebView's default
        // user agent, so pages can tell they run inside this app.
        String appUa = " demo_app/fenvotra";
        //在UA中加入app版本号
        appUa += " demo_app_version/" + AppUtils2.getVersionName(getApplicationContext());
        String currentUa = settings.getUserAgentString();
        webView.getSettings().setUserAgentString(currentUa + appUa);

        //开启WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Enables remote debugging of the contents of every WebView in the process; the call
            // exists only from API 19.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new WebChromeClient() {
            // Shows a toast and posts JS_APP_WEBVIEW_CAMERA to handler.
            public void startCamera() {
                ToastUtils.show(getApplicationContext(), getString(R.string.warn_camera_starting));
                handler.sendEmptyMessage(JS_APP_WEBVIEW_CAMERA);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. For lower values it is made visible again if it was
                // hidden, then set to the percentage; for example 40 shows a bar 40% full.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleFromPage) {
                    setTitle(title);
                }
            }

            // android5.0以上上传图片
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
                // Stores the callback and returns true, which tells the WebView the chooser is
                // handled and the result will come later through onActivityResult.
                fileUploadCallback = uploadFile;

                startCamera();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every main-frame load error shows a toast before the default handling runs.
                ToastUtils.show(getApplicationContext(), "网页加载失败");

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler sslErrorHandler,
                                           SslError error) {
                Log.d("CHECK", "onReceivedSslError");
                // Asks the user instead of deciding automatically: the positive button calls
                // proceed and the negative one calls cancel. Primary errors not listed below keep
                // the generic 'Certificate error.' text.
                AlertDialog dialog = new AlertDialog.Builder(WebViewActivity.this).create();
                String errMsg = "Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        errMsg = "The certificate authority is not trusted.";
                        break;

                    case SslError.SSL_EXPIRED:
                        errMsg = "The certificate has expired.";
                        break;

                    case SslError.SSL_IDMISMATCH:
                        errMsg = "The certificate Hostname mismatch.";
                        break;

                    case SslError.SSL_NOTYETVALID:
                        errMsg = "The certificate is not yet valid.";
                        break;
                }

                errMsg += " Do you want to continue anyway?";

                dialog.setTitle("SSL Certificate Error");
                dialog.setMessage(errMsg);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("CHECK", "Button ok pressed");
                        sslErrorHandler.proceed();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("CHECK", "Button cancel pressed");
                        sslErrorHandler.cancel();
                    }
                });

                dialog.show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Defers to super, whose default implementation calls the String overload below,
                // so the URL checks there also run on API levels that use this overload.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Works as a hook that sees every resource request, XHR included, without changing
                // it; the default response is always returned. It runs off the main thread, so
                // native-service URLs are posted to handler rather than handled here.
                LogUtils.debug(TAG, "http ajaxUrl-> " + url);
                if (isNativeServiceUrl(url)) {
                    sendPageLoadMessage(url);
                }
                if (isPayCompleteUrl(url)) {
                    // A pay-complete URL sets RESULT_OK and closes the screen after a short delay.
                    finishWithDelay();
                }
                if (isNativeServiceHash(url)) {
                    sendPageFinishMessage(url);
                }
                return super.shouldInterceptRequest(view, url);

            }

            // 这里的逻辑是添加header头部的逻辑
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                LogUtils.debug(TAG, "httpUrl-> " + url);
                //没有用  或许可以去掉
                if (isNativeServiceHash(url)) {
                }
                // Native-service URLs are never overridden here and fall through to false; they
                // are handled through shouldInterceptRequest.
                if (!isNativeServiceUrl(url)) {
                    if (isAuthorizeUrl(url) || isTempHostUrl(url)) {
                        // loadUrl with headers replaces this navigation, and returning true stops
                        // the WebView from also loading the URL without the Authorization header.
                        view.loadUrl(url, buildAuthHeaders());
                        Log.i(TAG, "shouldOverrideUrlLoading: 加了头部的URL" + url);
                        return true;

                    } else if (url.startsWith("tel:")) {
                        //弹出拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        // tel: opens the dialer with the number filled in rather than placing a
                        // call.
                        startActivity(intent);
                        return true;

                    } else if (isYouzanHost(url)) {
                        // Youzan URLs reached by navigation go through the same SDK setup and
                        // login as a Youzan start URL.
                        initYouzanWeb();
                        loginAndOpenYouzan(url);
                        return true;

                    } else if (url.startsWith("weixin://")
                            || url.startsWith("alipay://")) {
                        //打开对应的url
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    }
                }


                return false;
            }
        });
    }

    private boolean isTempHostUrl(String url) {
        Uri uri = Uri.parse(url);
        // Matches only the plain http scheme on that exact host; https or a subdomain does not
        // match.
        boolean is = "http".equals(uri.getScheme()) && "t2.int.example".equals(uri.getHost());
        Log.i(TAG, "shoulderAddHeader1: 是否包含临时地址" + is);
        return is;
    }

    private void loadMessageDetail() {
        loadingView.show();
        ApiRequest param = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/users/me/msgs/<msg_id>";
                // The placeholder in the path template is replaced with msgId; the reply comes
                // back to onHttpSuc as request 1019.
                api = api.replace("<msg_id>", "" + msgId);
            }
        };
        param.setRequestId(1019);
        param.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback<>(this, MessageDetailResponse.class);
        HttpManager.getInstance().request(this, param, callback);
    }

    private void loadAnnounceDetail() {
        loadingView.show();
        AnnounceDetailParam param = new AnnounceDetailParam();
        param.setAnnounceId(announceId);
        // The reply comes back to onHttpSuc as request 929, where the announcement is loaded.
        param.setRequestId(929);
        param.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback<>(this, AnnounceDetailResponse.class);
        HttpManager.getInstance().request(this, param, callback);
    }


    @Override
    public void onHttpSuc(int requestCode, int requestId, Object data) {
        switch (requestId) {
            case 1019:
                MessageDetailResponse response = (MessageDetailResponse) data;
                if (response.getResult() != null) {
                    // Replaces messageParams with the server's map and loads it the same way as a
                    // message passed in the intent.
                    messageParams = response.getResult().getMap();
                    loadMessageContent();
                }
                break;

            case 929:
                AnnounceDetailResponse detailResponse = (AnnounceDetailResponse) data;
                if (detailResponse.getResult() != null) {
                    // The announcement's content field is loaded as a URL. The detail button shows
                    // only when a separate url is present, and that url is kept in the button's
                    // tag for onDetail.
                    String content = detailResponse.getResult().content;
                    String url = detailResponse.getResult().url;
                    detailButton.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
                    detailButton.setTag(url);
                    webView.loadUrl(content);
                }
                break;
            case 1032:
                shareInfo = (ShareInfoResponse) data;
                // The dialog opens only when the reply carries a share URL; the button is
                // re-enabled on both paths, as it is on failure.
                if (shareInfo != null && shareInfo.getResult() != null && shareInfo.getResult().url != null) {
                    showShareDialog();
                } else {
                    ToastUtils.show(this, "分享信息有误");
                }
                rightButton.setEnabled(true);
                break;
            case 870:

                try {
                    //请求session数据成功，向前端头部注入
                    TokenResponse response1 = (TokenResponse) data;
                    if (response1 != null) {
                        // A missing reply still injects an empty token, and any exception is only
                        // logged.
                        injectToken(response1.token);
                    } else {
                        injectToken("");
                    }
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                break;

            case 894:
                Log.i(TAG, "onHttpSuc,未获取访问cookie,商城订单详情返回: " + data.toString());
                // After the mall reply, pay info is requested for the order id stored by WFTPayJS.
                requestPayInfo(pendingOrderId);
                break;
            case 889:
                Log.i(TAG, "后台返回的payinfo,onHttpSuc: " + data.toString());
                PostShoppingMallPayInfoResponse result = (PostShoppingMallPayInfoResponse) data;
                // Reply 889 carries the pay info that starts WeChat pay.
                startWxPay(result);
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        // The right button opens the order list only for blackpearl pages.
        if (isBlackpearl) {
            gotoOrderList();
        }
    }

    private void gotoOrderList() {
        Intent intent = new Intent(this, NewOrderListAct.class);
        startActivity(intent);
        // This screen finishes after starting the order list, so back does not return to it.
        finish();
    }

    private Map<String, String> buildAuthHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", getHeaderToken());
        // Only the header names are logged, not the token value.
        LogUtils.debug(TAG, "http header-> " + header.keySet());
        return header;
    }


    private void handleNativeUrl(String url) {
        // Cleared first so a call that fails to parse cannot leave an earlier call's callback
        // names in place.
        nativeCall = null;
        Uri uri = Uri.parse(url);
        // The 'data' query parameter holds a JSON object, which Uri returns already decoded.
        String dataStr = uri.getQueryParameter("data");
        LogUtils.debug(TAG, "getQueryParameter-> " + url);
        // Share config is detected by a substring search, not by the parsed method, so any data
        // containing 'initWithBlackpearl' takes this branch; a parse error here leaves the share
        // state unchanged.
        if (dataStr.contains("initWithBlackpearl")) {
            //商城添加分享标识
            injectShareFlag();
            try {
                ShareCallParams params = parseShareJson(dataStr);
                applyShareContent(params.shareContent);
            } catch (Exception e) {
            }
        } else {

            // On JSON that fails to parse, parseNativeCall returns a call whose method is still
            // '', so the failure is reported through the empty-method branch.
            nativeCall = parseNativeCall(dataStr);
            if (nativeCall == null) {
                callJsError(null, "data参数格式有误");
            } else {
                if (TextUtils.isEmpty(nativeCall.method)) {
                    Log.i(TAG, "handleMessage,method为空: " + nativeCall.method);
                    callJsError(null, "method为空");
                } else if (nativeCall.method.equals("closeWeb")) {
                    // The success callback is queued before finish, so the page gets its answer as
                    // the screen closes.
                    callJsSuccess(nativeCall.success, "closeWeb call success");
                    finish();
                } else if (nativeCall.method.equals("scanZxing")) {
                    Intent intent = new Intent(WebViewActivity.this, CaptureActivity.class);
                    // The scan result returns to onActivityResult as request 1024, where
                    // nativeCall supplies the callback names.
                    startActivityForResult(intent, 1024);
                } else if (nativeCall.method.equals("SPay")) {
                    // content is itself a JSON string whose 'a' key, mapped by PayParam, is the
                    // order id; for example a content of {"a":"123"} requests pay info for order
                    // 123, which continues in onHttpSuc 889.
                    String orderId = nativeCall.content;

                    Log.i(TAG, "网页传递过来的支付订单号,handleNativeCall: " + orderId);

                    PayParam param = new PayParam();
                    try {
                        param = new Gson().fromJson(orderId, PayParam.class);
                        orderId = param.orderId;
                        requestPayInfo(orderId);
                    } catch (Exception e) {
                        Log.e(TAG, "handleNativeCall: ", e);
                    }


                } else if (nativeCall.method.equals("setToken")) {
                    try {
                        // Users whose main_house_identity is -1 get an empty token at once; others
                        // first fetch a ticket as request 870, whose token is injected on reply.
                        // Any exception falls back to an empty token.
                        if (sharedPreferenceDao.getUserDetail().getMain_house_identity() == -1) {
                            //商城单独不需要进行登陆
                            injectToken("");
                        } else {
                            //是业主请求,需要单销登陆
                            requestTicketToken();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        injectToken("");
                    }
                } else if (nativeCall.method.equals("neighborPlane")) {
                    Log.i(TAG, "handleNativeCall: 拦截到调用原生友邻计划");
                    startActivity(new Intent(this, NeighborPlanAct.class));
                } else if (nativeCall.method.equals("Feedback")) {
                    Log.i(TAG, "handleNativeCall: 拦截到调用原生用户反馈页面");
                    startActivity(new Intent(this, MinePublishFeedbackAct.class));
                } else {
                    // Any other method name goes to the inherited jumpAction together with the
                    // call's content.
                    jumpAction(nativeCall.method, nativeCall.content);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first and leaves the screen only when there is no page
        // to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Bridge object published as window.imageListener; methods called from page scripts run on a
     * WebView background thread, not on the main thread.
     */
    public class WebAppInterface {
        private Context appContext;

        public WebAppInterface(Context context) {
            this.appContext = context;
        }

        @JavascriptInterface
        public void gotoYoulin() {
            Intent intent = new Intent(WebViewActivity.this, NeighborPlanAct.class);
            startActivity(intent);
        }
        // 查看图片
        @JavascriptInterface
        public void openImage(String[] images, String document) {
            // Copies the image array into a list and passes the index of 'document' within it as
            // current_item; indexOf gives the first match, or -1 when the clicked URL is not in
            // the list.
            ArrayList<String> photos=new ArrayList<>();
            for (String string:images
            ) {photos.add(string);

            }
            Intent intent = new Intent(appContext, ViewImageActivity.class);
            intent.putExtra("current_item",photos.indexOf(document));
            intent.putExtra("photos",photos);
            startActivity(intent);
        }
        /**
         * 拦截跳转到原生友邻计划
         */
        @JavascriptInterface
        public void neighborPlane() {
            Intent intent = new Intent(WebViewActivity.this, NeighborPlanAct.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void WFTPayJS(String orderIdObject) {
            String orderId = "";
            String orderPrice = "";
            try {
                // orderIdObject is JSON mapped to WFTPayJSBackParam; when parsing throws, orderId
                // stays '' and no pay screen opens.
                WFTPayJSBackParam wftPayJSBackParam = new Gson().fromJson(orderIdObject, WFTPayJSBackParam.class);
                orderId = wftPayJSBackParam.getOrderId();
                orderPrice = wftPayJSBackParam.getOrderPrice();
            } catch (Exception e) {
                LogUtils.info("H5传递过来的订单信息错误", e.toString());
            }

            // Stored even when empty, and shown in a toast, before the pay screen opens.
            pendingOrderId = orderId;
            ToastUtils.show(getApplicationContext(), "待支付的订单号:" + orderId);

            Log.d(getPackageName(), "网页传递过来的订单号: " + orderId + "订单价格：" + orderPrice);

            if (!orderId.equals("")) {
                startPayModeActivity(orderId, orderPrice);
            }
        }


    }


    /**
     * 网页SPay调用传递的订单参数
     */
    class PayParam {
        /**
         * Gson reads the order id from the JSON key 'a'.
         */
        @SerializedName("a")
        public String orderId;
    }


    /**
     * 分享
     */
    private void onShare(ShareInfoResponse shareInfoResponse, int scene) {

        // Sends a webpage message to WeChat, taking url, title and description from the share
        // result and using shareImagePath as the thumbnail, or the launcher icon when that cannot
        // be decoded. Scene 1 maps to Timeline and any other value to Session.
        if (shareInfoResponse != null && shareInfoResponse.getResult() != null) {
            if (!ShareUtils.isWeChatInstalled(this)) {
                //提示用户未安装微信
                ToastUtils.show(this, "您还未安装微信");
            } else {
                try {
                    //分享到微信
                    ShareInfoResponse.ShareInfoResult result = shareInfoResponse.getResult();
                    // 初始化一个WXWebpageObject，填写url
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = result.url;

                    // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = result.title;
                    msg.description = result.description;
                    Bitmap bmp = BitmapFactory.decodeFile(shareImagePath);
                    if (bmp == null) {
                        bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
                    }
                    msg.thumbData = Util.bmpToByteArray(bmp, true);
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction id, so successive
                    // requests carry different ids.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                    ShareUtils.WeChatApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            ToastUtils.show(this, "分享内容为空");
        }

    }

    /**
     * 请求商城商品分享内容
     */
    private void requestGoodsShare() {
        // projectCode is updated only when the main house has a code, so otherwise an earlier
        // value stays.
        GetMeHouseResponse.Result me = sharedPreferenceDao.getMainHouse();
        if (me != null && me.getProject_code() != null) {
            projectCode = me.getProject_code();
        }
        // goodsId is checked first and projectCode second; each empty case shows a toast and sends
        // nothing.
        if (goodsId == null || goodsId.equals("")) {//商品ID为空
            ToastUtils.show(this, "商品信息为空" + goodsId);
        } else if (projectCode == null || projectCode.equals("")) {
            //项目编码为空
            ToastUtils.show(this, "项目信息为空" + projectCode);
        } else {
            loadingView.show();
            GoodsShareParam param = new GoodsShareParam();

            param.setGoodsId(goodsId);
            param.setProjectId(projectCode);
            // Request 1032 routes the reply to showShareDialog in onHttpSuc.
            param.setRequestId(1032);
            param.addHeader("Authorization", getHeaderToken());
            HttpCallback callback = new HttpCallback<>(this, ShareInfoResponse.class);
            HttpManager.getInstance().request(this, param, callback, 0);
        }
    }


    private void loadMessageContent() {
        // Needs messageParams to be set; the detail button shows only when an 'actionType' is
        // present.
        detailButton.setVisibility(TextUtils.isEmpty(messageParams.get("actionType")) ? View.GONE : View.VISIBLE);
        webView.loadUrl(messageParams.get("content"));
    }

    private void handleMessageCall(String msgString) {
        handleNativeUrl(msgString);
    }

    private void handleHashCall(String msgString) {
        msgString = msgString.replace("#/?", "");
        handleNativeUrl(msgString);
    }

    private void sendPageLoadMessage(String url) {
        // Posts what=1025 so handleMessageCall runs on the main thread.
        Message message = new Message();
        message.what = 1025;
        message.obj = url;
        handler.sendMessage(message);
    }

    private void sendPageFinishMessage(String url) {
        Message message = new Message();
        // Posts what=1088 so handleHashCall runs on the main thread.
        message.what = 1088;
        message.obj = url;
        handler.sendMessage(message);
    }

    private boolean isNativeServiceHash(String url) {
        LogUtils.info("new", Uri.decode(url));
        // A substring match anywhere in the URL, including inside a query string.
        return url.contains("/#/?native_service");
    }

    private boolean isNativeServiceUrl(String url) {
        LogUtils.info("名字", Uri.decode(url));
        // Exact path match with the query ignored; for example '/native_service?data=…' matches,
        // while '/native_service/x' does not.
        return "/native_service".equals(Uri.parse(url).getPath());
    }

    private void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is received; each one makes the page set window.msg.
        intentFilter.addAction("order_status_changed_detail_page_need_change");
        payResultReceiver = new PayResultReceiver();
        registerReceiver(payResultReceiver, intentFilter);
    }

    private NativeCall parseNativeCall(String dataStr) {
        // Keys missing from the JSON keep NativeCall's '' defaults. A syntax error is logged and
        // the partly filled call is returned, never null. getString turns non-string values such
        // as numbers into their text.
        NativeCall nativeCall = new NativeCall();
        try {
            JSONObject data = new JSONObject(dataStr);
            if (data.has("method")) {
                nativeCall.method = data.getString("method");
            }
            if (data.has("content")) {
                nativeCall.content = data.getString("content");
            }
            if (data.has("success")) {
                nativeCall.success = data.getString("success");
            }
            if (data.has("error")) {
                nativeCall.error = data.getString("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nativeCall;
    }

    private ShareCallParams parseShareJson(String dataStr) {
        // 'content' must be a nested JSON object; when it is missing shareContent stays null,
        // which applyShareContent skips. Each Mobile_ or Html_ key is copied only when present.
        ShareCallParams shareParams = new ShareCallParams();
        try {
            JSONObject data = new JSONObject(dataStr);
            if (data.has("method")) {
                shareParams.method = data.getString("method");
            }
            if (data.has("success")) {
                shareParams.success = data.getString("success");
            }
            if (data.has("error")) {
                shareParams.error = data.getString("error");
            }
            if (data.has("content")) {
                JSONObject shareContent = data.getJSONObject("content");
                shareParams.shareContent = new ShareContent();
                if (shareContent.has("Mobile_ConfigTitle")) {
                    //标题
                    shareParams.shareContent.title = shareContent.getString("Mobile_ConfigTitle");
                }
                if (shareContent.has("Mobile_ShareHtmlString")) {
                    //url地址
                    shareParams.shareContent.shareHtml = shareContent.getString("Mobile_ShareHtmlString");
                }
                if (shareContent.has("Mobile_ShowShareButton")) {
                    //是否显示分享按钮
                    shareParams.shareContent.showShareButton = shareContent.getString("Mobile_ShowShareButton");
                }
                if (shareContent.has("Mobile_GoodSid")) {
                    //商品ID
                    shareParams.shareContent.goodsSid = shareContent.getString("Mobile_GoodSid");
                }
                if (shareContent.has("Html_ProjectCod")) {
                    shareParams.shareContent.projectCode = shareContent.getString("Html_ProjectCod");
                }
                if (shareContent.has("Html_token")) {
                    shareParams.shareContent.token = shareContent.getString("Html_token");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareParams;
    }

    private boolean isBlackpearlUrl(String url) {
        // A substring test anywhere in the URL; null gives false.
        return url != null && url.contains("blackpearl");
    }


    /**
     * 黑珍珠后台服务器鉴权接口
     */
    private void requestTicketToken() {
        String url = "";
        // The ticket host is chosen by an exact comparison of the configured base URL with the
        // test base; any other base uses the production ticket host.
        if (ApiConfig.getBaseUrl().equals("http://blackpearltest.app-service.example/interfaces/")) {
            url = "http://blackpearltest.app-service.example/ticket";
        } else {
            url = "http://blackpearl.app-service.example/ticket";
        }
        Log.d("请求URL", url);
        ApiRequest param = new ApiRequest() {

            @Override
            public void onInitApi() {
                // The api path is left empty, and the full ticket URL is passed separately to
                // HttpManager.request.
                api = "";
            }

        };
        try {
            //只有业主才需要验证登陆,
            if (sharedPreferenceDao.getUserDetail().getMain_house_identity() != -1) {
                param.addHeader("Authorization", getHeaderToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply returns as request 870, which injects the token on success or an empty one on
        // failure.
        param.setRequestId(870);

        Log.i(TAG, "getData: 请求参数" + param.toString());
        HttpCallback callback = new HttpCallback<>(this, TokenResponse.class);
        HttpManager.getInstance().request(url, this, param, callback);

    }


    private void initHttpClient() {
        //初始化后设置到网络请求客户端
        o handler = new o(this);
        // Runs from onCreate before any request this activity issues; the handler is built with
        // this activity and passed to the shared HTTP client.
        handler.a();
        HttpManager.getInstance().getHttpClient().a(handler);
    }


    /**
     * 向前端注入token和项目编码
     */
    public void injectToken(String token) {
        GetMeHouseResponse.Result residence = AppDataManager.getInstance().getCurrentHouse();
        // Does nothing without a current house. Otherwise it assigns a fresh window.appEnvironment
        // holding the project code and token, so fields set earlier, such as the share flag, are
        // replaced; for example code P1 and token T give Html_projectCode "P1" and Html_token "T".
        if (residence != null) {
            String script = "javascript:(function(){window.appEnvironment = {\"Html_projectCode\":" + "\"" + residence.getProject_code() + "\",\"Html_token\":" + "\"" + token + "\"}})()";
            //保存token到本地
            sharedPreferenceDao.putString("X-Auth-Token",token);
            Log.i(TAG, "addJSScript: 版本号:" + residence.getProject_code());
            webView.loadUrl(script);
        }
    }

    /**
     * 注入分享标识
     */
    private void injectShareFlag() {
        // Keeps any existing appEnvironment object, creating one only when absent, and sets its
        // shareActiviry field to 1.
        String shareHtml = "javascript:((function(){window.appEnvironment = window.appEnvironment || {}; window.appEnvironment.shareActiviry = 1})())"
        ;
        Log.i(TAG, "addJSScript: 分享成功吊起:" + shareHtml);
        webView.loadUrl(shareHtml);
    }

    //Dialog 分享对话框
    private void showShareDialog() {
        // Any open dialog is closed first so only one exists; the new one is anchored to the
        // bottom, full width and content height, and its rows route to onClick.
        dismissShareDialog();
        shareDialog = new Dialog(this, R.style.MyBottomSheet_StyleDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pay_share_bottom, null);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_monment).setOnClickListener(this);
        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        shareDialog.show();
    }

    private void dismissShareDialog() {
        // The field is cleared only when the dialog was showing, so a dismissed dialog object
        // stays referenced.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * 是否为支付完成的地址
     */
    private boolean isPayCompleteUrl(String url) {
        LogUtils.info("名字", Uri.decode(url));
        // A substring match on the pay-complete path anywhere in the URL.
        return url.contains("/YuFuPayComplete");
    }

    /**
     * 推迟指定时间后finish
     */
    private void finishWithDelay() {
        long loadUrlDelay = 1500;
        // The runnable is executed with run(), so it runs on the calling thread, and the caller
        // waits the 1500 ms before the result is set. setResult and finish sit in finally, so they
        // run even when the sleep is interrupted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(loadUrlDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).run();
    }


    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The only registered action is the order-status change. The 'msg' extra logged here
            // is read from the activity's own start intent, not from the broadcast, before the
            // page is notified.
            switch (intent.getAction()) {
                case "order_status_changed_detail_page_need_change":
                    try {
                        Log.i(TAG, "onReceive: 网页接受到的支付反馈消息" + getIntent().getStringExtra("msg"));
                    } catch (Exception e) {
                        Log.i(TAG, "onReceive: 网页接受到的支付反馈传递参数为空");
                    }

                    notifyMsgSuccess();
                    break;
            }
        }
    }


    /**
     * 请求支付信息,并显示微信支付
     */
    private void requestPayInfo(String orderId) {
        // The order id is saved under 'now_orderId' in shared preferences before posting to the
        // payment/pay path; reply 889 starts WeChat pay.
        payOrderParam = new com.aldemex.activity.http.params.PayOrderParam();
        payOrderParam.setOrder_id(orderId);

        sharedPreferenceDao.putString("now_orderId",orderId);
        payOrderParam.setRequestId(889);
        LogUtils.verbose(TAG, payOrderParam.toString());
        HttpCallback callback = new HttpCallback<>(this, PostShoppingMallPayInfoResponse.class);
        HttpManager.getInstance().request(this, "payment/pay", payOrderParam, callback, 0);
    }

    /**
     * Result of parseShareJson; applyShareContent reads its shareContent.
     */
    class ShareCallParams {
        public String method;
        public ShareContent shareContent;
        public String success;
        public String error;
    }

    /**
     * Fields filled from the page's Mobile_ and Html_ keys; applyShareContent reads shareHtml,
     * showShareButton and goodsSid.
     */
    class ShareContent {
        public String title;
        public String shareHtml;
        public String showShareButton;
        public String goodsSid;
        public String projectCode;
        public String token;

    }

    /**
     * The '' defaults mean a missing key yields an empty string rather than null. The 'a' to 'd'
     * names apply to Gson serialisation, while parseNativeCall reads the full key names through
     * JSONObject.
     */
    class NativeCall {
        @SerializedName("a")
        public String method = "";
        @SerializedName("b")
        public String content = "";
        @SerializedName("c")
        public String success = "";
        @SerializedName("d")
        public String error = "";
    }

}
