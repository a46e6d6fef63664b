/*
 * Hosts a web page in a WebView and bridges it to native screens, QR scanning, payment, token
 * injection, sharing and file picking. onCreate reads the "title" and "url" extras and configures
 * the view in initWebView. A url on a youzan host is loaded only after syncYouzanUser's login
 * callback; any other url is loaded at once, and the order broadcast receiver is registered until
 * onDestroy. Page requests whose path is "/native_service", or that contain "/#/?native_service",
 * are caught in shouldInterceptRequest and posted to the main-thread handler. There the JSON
 * "data" parameter is parsed, dispatched by its method, and answered through callJsSuccess or
 * callJsError as javascript: URLs. Several fields carry state between steps: nativeCall from a
 * scan request to onActivityResult, the file callbacks from the chooser to the result, and
 * pendingOrderId from WFTPayJS to the order-detail response.
 */
package com.aldemex.activity.act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.aldemex.activity.R;
import com.aldemex.activity.act.community.ViewImageActivity;
import com.aldemex.activity.act.community.youzan.YouzanCallbackHandler;
import com.aldemex.activity.act.entity.WFTPayJSBackParam;
import com.aldemex.activity.act.mine.MinePublishFeedbackAct;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.act.shoppingMall.NewOrderListAct;
import com.aldemex.activity.act.shoppingMall.payLogic.PayModeActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.PostShoppingMallPayParams;
import com.aldemex.activity.http.response.NoticeDetailResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostShoppingMallPayInfoResponse;
import com.aldemex.activity.http.response.ShareInfoResponse;
import com.aldemex.activity.http.response.TokenResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.GenderUtils;
import com.aldemex.activity.utils.JsonUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.http.HttpCore;
import com.aldemex.activity.http.params.BaseRequestParams;
import com.aldemex.activity.zxing.activity.CaptureActivity;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * NewApi covers the mixed-content and debugging calls, which run only behind SDK_INT checks;
 * SetJavaScriptEnabled covers initWebView turning script on for every loaded page.
 */
@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
public class WebViewActivityNew extends BaseActivity implements View.OnClickListener {

    // Null when the launching intent has no "title" extra; in that case setTitle is skipped.
    private String title;
    // Holds the launch address only and does not follow later navigation, so onRightBtnClick tests
    // the page this screen was opened with.
    private String url;
    // Shown or hidden in the reqId 929 response, depending on whether the returned detail URL is
    // empty; its tag holds that URL.
    private Button detailButton;
    private WebView webView;
    private ProgressBar progressBar;
    // Hidden in initWebView and made visible only when applyWebConfig gets showShareButton "true"
    // or "yes".
    private ImageView rightButton;
    // onBack detaches webView from this layout.
    private LinearLayout container;
    // Single-Uri chooser callback, answered and then cleared in onActivityResult under
    // OPEN_CAMERA_CHOOSER.
    private ValueCallback<Uri> uploadCallback;
    // Set by onShowFileChooser; onActivityResult must call it exactly once, with the picked Uri or
    // null, and then clear it.
    private ValueCallback<Uri[]> filePathCallback;
    // Most recent bridge call, reset at the start of every handleNativeCall. A scan result reads
    // its success and error names, so another native call arriving before the scan returns
    // replaces them.
    private NativeCall nativeCall;
    //分享
    ShareInfoResponse shareInfo;
    // Dismissed after a share choice in onClick, so it must exist before a share item is clicked.
    private Dialog shareDialog;
    //h5跳过来的webcall
    String shareHtml = "";
    // Copied from the page config in applyWebConfig.
    String goodSid = "";

    /**
     * 有赞相关
     */
    private com.youzan.sdk.b_2 youzanBridge;
    /**
     * 文件选择的请求码
     */
    private static final int OPEN_CAMERA_CHOOSER = 1026;

    /**
     * 跳转支付sdk需要的传递过去的参数
     */
    public String pendingOrderId;//待支付的订单号
    // Rebuilt on every requestPayInfo call.
    public PostShoppingMallPayParams payRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        // 获取上一个链接传递过来的参数
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (title != null) {
            setTitle(title);
        }
        // 初始化WebView控件
        initWebView();
        // 判断是不是有赞用的链接,不是有赞的链接就不会做这些动作
        if (isYouzanUrl(url)) {
            // The SDK bridge must be built before the user sync, because the page loads only
            // inside the sync's success callback. If that login fails, nothing is loaded.
            initYouzanSdk();
            syncYouzanUser(url);
        } else {
            webView.loadUrl(url);
        }
        //注册监听是否拉起支付sdk失败或成功,来做不同的网页响应
        registerOrderReceiver();
    }

    /**
     * 支付结果的广播接收器
     */
    private OrderStatusReceiver orderStatusReceiver;

    // Handles only the "order_status_changed_detail_page_need_change" action. It logs a message
    // and then always calls notifyJsSuccess, whatever extras are present.
    class OrderStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "order_status_changed_detail_page_need_change":
                    try {
                        Intent msgIntent = getIntent();
                        String msg = msgIntent.getStringExtra("msg");
                        Log.i(TAG, "onReceive: 网页接受到的支付反馈消息" + msg);
                    } catch (Exception e) {
                        Log.i(TAG, "onReceive: 网页接受到的支付反馈传递参数为空");
                    }
                    notifyJsSuccess();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 注册支付结果监听广播
     */
    private void registerOrderReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("order_status_changed_detail_page_need_change");
        orderStatusReceiver = new OrderStatusReceiver();
        // The instance is kept in a field so onDestroy unregisters the same receiver that was
        // registered here.
        registerReceiver(orderStatusReceiver, filter);
    }

    /**
     * 收到支付结果后通知js
     */
    private void notifyJsSuccess() {
        String jsonStr = "javascript:(window.msg = 'success';)";
        // Loading a javascript: URL runs the snippet in the current page instead of navigating
        // away from it.
        webView.loadUrl(jsonStr);
    }

    // Registered in initWebView under the script name "imageListener". Only the
    // @JavascriptInterface methods can be called from page script, and WebView calls them on its
    // own background thread, not the UI thread.
    public class JsBridge {
        private Context context;
        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void gotoYoulin() {
            // Opens the same screen as neighborPlane.
            Intent intent = new Intent(WebViewActivityNew.this, NeighborPlanAct.class);
            startActivity(intent);

        }

        /**
         * 打开邻家计划页面
         */
        @JavascriptInterface
        public void neighborPlane() {
            Intent intent = new Intent(WebViewActivityNew.this, NeighborPlanAct.class);
            startActivity(intent);
        }

        /**
         * 打开图片浏览
         */
        @JavascriptInterface
        public void openImage(String[] imgsUrl, String currentUrl) {
            // Copies the array into an ArrayList so it can go into the intent as a Serializable
            // extra.
            ArrayList<String> urls = new ArrayList<String>();
            for (String s : imgsUrl) {
                urls.add(s);
            }
            Intent intent = new Intent(context, ViewImageActivity.class);
            // Gives the index of the tapped image, or -1 if the list lacks it; for ["a","b","c"]
            // and "b" it gives 1.
            int currentId = urls.indexOf(currentUrl);
            intent.putExtra("current_item", currentId);
            intent.putExtra("photos", urls);
            startActivity(intent);
        }

        /**
         * 获取商城token
         */
        @JavascriptInterface
        public void startGetToken() {
            // Returns at once; the token reaches the page later through injectAppEnvironment.
            fetchToken();
        }

        /**
         * 支付商城订单
         */
        @JavascriptInterface
        public void WFTPayJS(String purchaseOrderInfo) {
            // Both values start empty, so JSON that fails to parse leaves orderId "" and no
            // payment screen opens.
            String orderId = "";
            String orderPrice = "";
            try {
                Gson gson = new Gson();
                WFTPayJSBackParam wftPayJSBackParam = gson.fromJson(purchaseOrderInfo, WFTPayJSBackParam.class);
                orderId = wftPayJSBackParam.getOrderId();
                orderPrice = wftPayJSBackParam.getOrderPrice();
            } catch (Exception e) {
                LogUtils.d("H5传递过来的订单信息错误", e.toString());
            }
            // Overwritten on every call, even with ""; the reqId 894 response later reads it to
            // request pay info.
            pendingOrderId = orderId;
            String tip_log = "待支付的订单号:" + orderId;
            ToastUtils.show(getApplicationContext(), tip_log);
            Log.d(getPackageName(), "网页传递过来的订单号: " + orderId + "订单价格：" + orderPrice);
            if (!TextUtils.isEmpty(orderId)) {
                openPayMode(orderId, orderPrice);
            }
        }
    }

    //打开支付界面
    private void openPayMode(String nowPayOrderId, String nowPayOrderMoney) {
        Intent intent = new Intent(this, PayModeActivity.class);
        // TAG tells PayModeActivity which screen opened it; the order id and amount are passed as
        // strings.
        intent.putExtra("from_which_activity", TAG);
        Log.i(TAG, "跳转到支付方式页面去的 订单号:" + nowPayOrderId);
        intent.putExtra("now_orderId", nowPayOrderId);
        intent.putExtra("now_pay_order_money", nowPayOrderMoney);
        startActivity(intent);
    }

    /**
     * 获取token,对客户端而言
     */
    private void fetchToken() {
        // With no house info, a null identity, or identity "-1", the page gets an empty token
        // right away and no request is made.
        if (sharedPreferenceDao.getHouseInfo() == null) {
            injectAppEnvironment("");
            return;
        }

        if (sharedPreferenceDao.getHouseInfo().getIdentity() == null) {
            injectAppEnvironment("");
            return;
        } else if (sharedPreferenceDao.getHouseInfo().getIdentity().equals("-1")) {
            injectAppEnvironment("");
            return;
        }
        String GET_TOKEN_URL;
        if (ApiConfig.getBaseUrl().equals("http://mall-test.service.example/interfaces/")) {
            GET_TOKEN_URL = "http://mall-test.service.example/ticket";
        } else {
            GET_TOKEN_URL = "http://mall.service.example/ticket";
        }
        Log.d("请求URL", GET_TOKEN_URL);
        // the mall's ticket is the backend's (its newer service's "ticket" path)
        BaseRequestParams params = new BaseRequestParams();
        // getHeaderToken comes from the base activity; the ticket endpoint gets the same
        // Authorization header that getAuthHeaders builds.
        params.addHeader("Authorization", getHeaderToken());
        LogUtils.d("请求参数", params.toString());

        // HttpManager resolves the relative path "ticket". On success the token is injected; on
        // failure it is only logged, so window.appEnvironment is never set.
        HttpManager.getInstance().get(this, "ticket", params, new HttpCallback<>(new HttpCore.ResponseListener() {
            @Override
            public void onHttpSuc(int statusCode, int what, Object response) {
                injectAppEnvironment(((TokenResponse) response).token);
            }

            @Override
            public void onHttpFail(int statusCode, int what, String error) {
                Log.d("商城ERROR", error);
            }
        }, TokenResponse.class));
    }

    /**
     * 向网页注入项目code和token
     *
     * @param token
     */
    public void injectAppEnvironment(String token) {
        SharedPreferenceDao dao = SharedPreferenceDao.getInstance(getApplicationContext());
        // The project code becomes "" when no house info is stored, so the injected object always
        // has both keys.
        String projectCode = dao.getHouseInfo() == null ? "" : dao.getHouseInfo().getProject_code();
        // For project code "P01" and token "abc", the script sets window.appEnvironment =
        // {"Html_projectCode":"P01","Html_token":"abc"}.
        String jsString = "javascript:(function(){" +
                "window.appEnvironment = {\"Html_projectCode\":" + "\"" + projectCode + "\"," + "\"Html_token\":" + "\"" + token + "\"" + "}" +
                "})()";
        webView.loadUrl(jsString);
    }


    /**
     * 初始化有赞webview的参数
     */
    private void initYouzanSdk() {
        // Chains webView, youzanUrlClient and youzanChromeClient into the com.youzan.sdk bridge
        // and stores the result. webViewClient calls this again on each matching link, which
        // replaces youzanBridge.
        youzanBridge = com.youzan.sdk.b_2.a(this, webView)
                .a(youzanUrlClient)
                .a(youzanChromeClient)
                .a();
        youzanBridge.a(new YouzanCallbackHandler());
    }

    /**
     * 同步有赞用户
     */
    private void syncYouzanUser(final String url) {
        // 获取用户信息同步到有赞
        SharedPreferenceDao instance = SharedPreferenceDao.getInstance(WebViewActivityNew.this);
        // Assumes stored user details exist, because the result is used without a null check.
        GetMineMeDetailResponse.Result userDetail = instance.getUserDetail();
        long id = userDetail.getId();
        String avatar_url = userDetail.getAvatar_url();
        // GenderUtils turns the stored sex value into the integer code the SDK user object takes.
        int userSex = GenderUtils.toSexCode(userDetail.getSex());
        String nickname = userDetail.getNickname();
        String mobile = userDetail.getMobile();
        String realName = userDetail.getFullname();

        com.youzan.sdk.e info = new com.youzan.sdk.e();
        // 用户 ID
        info.d(id + "");

        // 用户头像
        info.a(avatar_url);

        // 用户性别
        info.a(userSex);

        // 用户昵称
        info.b(nickname);

        // 用户手机号
        info.c(mobile);

        // 用户真实姓名
        info.e(realName);

        // The url passed in is loaded only in the first callback. The second callback is empty, so
        // a failed sync leaves the page unloaded.
        com.youzan.sdk.d.a(info, new com.youzan.sdk.b.a.c() {
            @Override
            public void a() {
                // 登录成功
                webView.loadUrl(url);
            }

            @Override
            public void a(com.youzan.sdk.b.a.d error) {
                // 登录失败
            }
        });

    }

    /**
     * 初始化WebView控件
     */
    private void initWebView() {
        rightButton = (ImageView) findViewById(R.id.btn_right);
        // Stays invisible until page config asks for the share button.
        rightButton.setVisibility(View.INVISIBLE);
        detailButton = (Button) findViewById(R.id.btnDetail);
        container = (LinearLayout) findViewById(R.id.container_layout);
        webView = (WebView) findViewById(R.id.webView);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting
            // exists only from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = webView.getSettings();
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用js
        settings.setJavaScriptEnabled(true);
        // Page script reaches the JsBridge methods as window.imageListener.
        webView.addJavascriptInterface(new JsBridge(this), "imageListener");
        // 支持下载
        webView.setDownloadListener(downloadListener);
        settings.setDomStorageEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 支持定位
        settings.setGeolocationEnabled(true);
        // 使用宽视口
        settings.setUseWideViewPort(true);
        // SINGLE_COLUMN, together with the wide viewport and overview mode, fits the content to
        // the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 支持数据存储和缓存
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //  在 UA 里增加 app 标识和版本号
        int versionCode = AppUtils2.getVersionCode(getApplicationContext());
        // Pages can detect the app from the user agent; with version code 57 it ends in "
        // aldemex_app/fenvotra aldemex_app_version/57".
        String UA = settings.getUserAgentString() + " aldemex_app/fenvotra aldemex_app_version/" + versionCode;
        webView.getSettings().setUserAgentString(UA);
        // Android 4.4 以上开启网页调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        // Both clients are set only after every setting is applied; a youzan url then gets the SDK
        // bridge on top in onCreate.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 处理扫码和文件选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1024 is the request code that the scanZxing branch uses. The scanner returns its text in
        // the "input" extra, which goes into nativeCall.content; the whole call is then sent back
        // as JSON to the page's success function.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("input");
                nativeCall.content = result;
                LogUtils.i(TAG, "http zxing code-> " + result);
                callJsSuccess(nativeCall.success, JsonUtils.toJson(nativeCall));
            } else {
                callJsError(nativeCall.error, "扫码取消");
            }
        } else if (requestCode == OPEN_CAMERA_CHOOSER) {
            // Either callback type may be waiting, so both are answered. Passing null on cancel
            // ends the WebView's pending chooser, and clearing both fields lets the next chooser
            // start fresh.
            if (filePathCallback != null) {
                if (resultCode == RESULT_OK) {
                    // A single picked Uri is taken from the result intent's data.
                    Uri result = data.getData();
                    filePathCallback.onReceiveValue(new Uri[]{result});
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }

            if (uploadCallback != null) {
                if (resultCode == RESULT_OK) {
                    Uri result = data.getData();
                    uploadCallback.onReceiveValue(result);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            }
            filePathCallback = null;
            uploadCallback = null;

        }
    }

    /**
     * 返回按钮的点击方法
     */
    @Override
    public void onBack(View v) {
        super.onBack(v);
        // Runs after the base back handling; it detaches the WebView from the layout and clears
        // its child views.
        container.removeView(webView);
        webView.removeAllViews();
    }


    /**
     * 有赞相关的动作设置
     */
    com.youzan.sdk.web.plugin.a_2 youzanChromeClient = new com.youzan.sdk.web.plugin.a_2() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Grants location to every origin for this request only; the false flag means the
            // grant is not remembered.
            callback.invoke(origin, true, false);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. At any lower value it is shown again if hidden, then updated,
            // so a new load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (progressBar.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title == null) {
                setTitle(title);
            }
        }

    };


    /**
     * 有赞页面的链接拦截
     */
    private com.youzan.sdk.web.plugin.b youzanUrlClient = new com.youzan.sdk.web.plugin.b() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The SDK's own handling runs first. The tel:, mailto: and intent: blocks apply only
            // when it declined and the URL is not empty.
            boolean superval = super.shouldOverrideUrlLoading(view, url);
            if (!superval && !TextUtils.isEmpty(url)) {
                // Lower-casing makes the check ignore case, so "TEL:123" is blocked too.
                if (url.toLowerCase().startsWith("tel:")) {
                    // 不允许打电话
                    Toast.makeText(a(), "禁止打电话", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.toLowerCase().startsWith("mailto:")) {
                    // 不允许发邮件
                    Toast.makeText(a(), "禁止发邮件", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.toLowerCase().startsWith("intent:")) {
                    // 不允许唤起任何app
                    return true;
                }
            }
            // Any other URL keeps the SDK's answer.
            return superval;
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onDownloadStart(String url, String s1, String s2, String s3,
                                    long l) {
            // Only the URL is used; the user agent, content disposition, MIME type and length
            // arguments are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    /**
     * 普通网页的WebViewClient
     */
    WebViewClient webViewClient = new WebViewClient() {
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
            // Shows a toast for the load errors WebView reports through this older callback, then
            // keeps the default handling.
            ToastUtils.show(getApplicationContext(), "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler sslHandler, SslError error) {
            Log.d("CHECK", "onReceivedSslError");

            // Loading waits on the dialog: the positive button calls proceed and the negative one
            // cancels.
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivityNew.this);
            AlertDialog ad = builder.create();
            String message = "Certificate error.";

            // Error codes not listed here keep the generic "Certificate error." text.
            switch (error.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
            }
            message += " Do you want to continue anyway?";
            ad.setTitle("SSL Certificate Error");
            ad.setMessage(message);
            ad.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Log.d("CHECK", "Button ok pressed");
                    sslHandler.proceed();
                }
            });
            ad.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Log.d("CHECK", "Button cancel pressed");
                    sslHandler.cancel();
                }
            });
            ad.show();

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // WebView calls this on a background thread, so native calls are posted to the
            // main-thread handler instead of being run here. The request still goes through,
            // because super's result is returned.
            LogUtils.i(TAG, "http ajaxUrl-> " + url);
            // A URL that passes both checks is posted twice, once as a direct call and once as a
            // hash call.
            if (isNativeServiceUrl(url)) {
                postDirectCall(url);
            }
            if (isHashNativeUrl(url)) {
                postHashCall(url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i(TAG, "httpUrl-> " + url);
            if (isHashNativeUrl(url)) {
            }
            // Returning false lets WebView load the URL itself, which sends it through
            // shouldInterceptRequest, where the native call is picked up.
            if (isNativeServiceUrl(url)) {
                return false;
            }//一些包含自定义后台的url，需要添加自定义头部
            else if (isAuthorizeUrl(url) || isPartnerTestUrl(url)) {
                // Reloads the URL with the Authorization header. Returning true stops WebView from
                // also loading it without the header.
                view.loadUrl(url, getAuthHeaders());
                Log.i(TAG, "shouldOverrideUrlLoading: 加了头部的URL" + url);
                return true;//此时,当 手工加载完成后,需要返回true,否则下面会重复执行 加载
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
            } else if (isYouzanUrl(url)) {
                initYouzanSdk();
                syncYouzanUser(url);
            } else if (url.startsWith("weixin://") ||
                    url.startsWith("alipay://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                // Any other URL loads in this WebView as usual.
                return false;
            }
            return true;
        }
    };

    private boolean isPartnerTestUrl(String url) {
        Uri uri = Uri.parse(url);
        // Needs scheme "http" and an exact host match, so an https link or a subdomain of that
        // host gets no header.
        return "http".equals(uri.getScheme()) && "test.partner.example".equals(uri.getHost());
    }

    /**
     * 普通网页的WebChromeClient
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Location is granted the same way as in youzanChromeClient: for every origin, without
            // remembering it.
            callback.invoke(origin, true, false);

        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (progressBar.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title == null) {
                setTitle(title);
            }
        }

        public void openCamera() {
            ToastUtils.show(getApplicationContext(), getString(R.string.warn_camera_starting));
            handler.sendEmptyMessage(1027);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            WebViewActivityNew.this.filePathCallback = filePathCallback;
            openCamera();
            return true;
        }
    };

    // Money is set only when result, pay_info and price are all present. The price string is
    // parsed as a double, so "12.50" gives 12.5; a non-numeric price throws NumberFormatException.
    private void startWechatPay(PostShoppingMallPayInfoResponse payInfo) {
        RequestMsg msg = new RequestMsg();
        if (payInfo.getResult() != null && payInfo.getResult().getPay_info() != null && payInfo.getResult().getPrice() != null) {
            double aDouble = Double.parseDouble(payInfo.getResult().getPrice());
            msg.setMoney(aDouble);
        }
        msg.setTokenId(payInfo.getResult().getPay_info());
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        // The app id is read from the manifest meta-data key "WX_APP_ID".
        msg.setAppId(AppUtils2.getMetaData(this, "WX_APP_ID"));
        PayPlugin.unifiedAppPay(this, msg);
    }

    public boolean isYouzanUrl(String testUrl) {
        // The host must equal one of the listed domains or end with "." plus one, since the
        // optional prefix must end in a dot; a host such as "xkdt.im" does not match.
        String regex = "^(.+\\.)*(koudaitong\\.com|youzan\\.com|kdt\\.im)$";
        boolean isHost = false;
        // A null or empty URL, or one without a host, gives false.
        if (!TextUtils.isEmpty(testUrl)) {
            Uri uri = Uri.parse(testUrl);
            String host = uri.getHost();
            if (host != null) {
                isHost = host.matches(regex);
            }
        }
        return isHost;
    }

    // The fields default to "" so keys missing from the page's JSON read as empty strings. After a
    // scan, JsonUtils.toJson sends the whole object back to the page.
    class NativeCall {
        public String method = "";
        public String content = "";
        public String success = "";
        public String error = "";
    }

    // Filled by parseNativeCall; its fields stay null when keys are missing.
    class ConfigCall {
        public String method;
        public WebConfig config;
        public String success;
        public String error;
    }

    // applyWebConfig reads only shareHtml, showShareButton and goodSid.
    class WebConfig {
        public String title;
        public String shareHtml;
        public String showShareButton;
        public String goodSid;
        public String projectCode;
        public String token;
    }

    // The no-argument Handler binds to the looper of the thread that built the activity, the main
    // thread. Calls posted from the background interceptor therefore run where WebView and UI
    // methods may be used.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1025:
                    handleDirectCall((String) msg.obj);
                    break;
                case 1088:
                    handleHashCall((String) msg.obj);
                    break;
            }

        }
    };

    private void postDirectCall(String url) {
        Message msg = new Message();
        msg.what = 1025;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    private void postHashCall(String url) {
        Message msg = new Message();
        msg.what = 1088;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    private void handleDirectCall(String url) {
        handleNativeCall(url);
    }

    private void handleHashCall(String url) {
        // Removing "#/?" moves the call out of the fragment. For example,
        // ".../app/#/?native_service?data=X" becomes ".../app/native_service?data=X", and
        // getQueryParameter can then read data.
        String newUrl = url.replace("#/?", "");
        handleNativeCall(newUrl);
    }

    private void handleNativeCall(String url) {
        nativeCall = null;
        // The page must always send a data parameter: without it, data is null and the contains
        // call below throws.
        String data = Uri.parse(url).getQueryParameter("data");//此时data为 {"method":"scanZxing","content":"","success":"jsSuccess","error":"jsError"}
        LogUtils.i(TAG, "getQueryParameter-> " + url);
        // This substring test runs before any other parsing, so any data text containing
        // initWithBlackpearl is treated as config. Exceptions in that path are swallowed silently.
        if (data.contains("initWithBlackpearl")) {
            try {
                ConfigCall configCall = parseNativeCall(data);
                applyWebConfig(configCall.config);
            } catch (Exception e) {
            }
        } else {
            // parseCall returns a NativeCall even when the JSON is malformed, so such input
            // reaches the empty-method branch with the message "method为空".
            nativeCall = parseCall(data);
            if (nativeCall == null) {//data error
                // With no error name known, callJsError calls a page function named "error".
                callJsError(null, "data参数格式有误");
            } else if (TextUtils.isEmpty(nativeCall.method)) {//method null
                Log.i(TAG, "handleMessage,method为空: " + nativeCall.method);
                callJsError(null, "method为空");
            } else if (nativeCall.method.equals("closeWeb")) {//close
                // The success script is queued before finish() starts closing the activity.
                callJsSuccess(nativeCall.success, "closeWeb call success");//通知调用方成功
                finish();//调用安卓原生activity销毁方法
            } else if (nativeCall.method.equals("scanZxing")) {//二维码
                Intent intent = new Intent(this, CaptureActivity.class);
                // The result arrives in onActivityResult under 1024, where nativeCall supplies the
                // page's callback names.
                startActivityForResult(intent, 1024);
            } else if (nativeCall.method.equals("SPay")) {//开始支付
                //获取网页传递过来的订单号:
                String orderId = nativeCall.content;
                Log.i(TAG, "网页传递过来的支付订单号,handleNativeCall: " + orderId);
                PayOrderParam payOrderParam = new PayOrderParam();
                try {
                    //启动json解析器
                    Gson gson = new Gson();
                    payOrderParam = gson.fromJson(orderId, PayOrderParam.class);
                    requestPayInfo(payOrderParam.orderId);
                } catch (Exception e) {
                    Log.e(TAG, "handleNativeCall: ", e);
                }
            } else if (nativeCall.method.equals("setToken")) {
                fetchToken();   //请求token,请求成功之后将其注入到html当中
            } else if (nativeCall.method.equals("initWithBlackpearl")) {
                ConfigCall configCall = parseNativeCall(data);
                applyWebConfig(configCall.config);
            } else if (nativeCall.method.equals("neighborPlane")) { //拦截到调用原生的邻家计划页面,跳过去
                Log.i(TAG, "handleNativeCall: 拦截到调用原生邻家计划");
                Intent intent = new Intent(this, NeighborPlanAct.class);
                startActivity(intent);
            } else if (nativeCall.method.equals("Feedback")) {//用户反馈
                Log.i(TAG, "handleNativeCall: 拦截到调用原生用户反馈页面");
                Intent intent = new Intent(this, MinePublishFeedbackAct.class);
                startActivity(intent);
            } else {
                // Any other method name goes to jumpAction together with the call's content.
                jumpAction(nativeCall.method, nativeCall.content);
            }
        }
    }

    // A null config, meaning the data had no content object, changes nothing. A null
    // showShareButton leaves the button as it is; "true" or "yes" in any case shows it, enables it
    // and routes its clicks to onClick; any other value hides it.
    private void applyWebConfig(WebConfig config) {
        if (config == null)
            return;
        shareHtml = config.shareHtml;

        // 展示分享标志
        String showShareButton = config.showShareButton;
        goodSid = config.goodSid;
        if (showShareButton != null) {
            if (showShareButton.equalsIgnoreCase("true") || showShareButton.equalsIgnoreCase("Yes")) {
                rightButton.setOnClickListener(this);
                setRightButtonVisible(true);
            } else {
                setRightButtonVisible(false);
            }
        }
    }

    // The content value must be a JSON object. Keys must match exactly, including
    // "Html_ProjectCod". On a parse error the fields read so far are kept, and a partly filled
    // ConfigCall is returned.
    private ConfigCall parseNativeCall(String data) {
        ConfigCall config = new ConfigCall();
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("method")) {
                config.method = json.getString("method");
            }
            if (json.has("success")) {
                config.success = json.getString("success");
            }
            if (json.has("error")) {
                config.error = json.getString("error");
            }
            if (json.has("content")) {
                JSONObject configJson = json.getJSONObject("content");
                WebConfig wcfg = new WebConfig();
                if (configJson.has("Mobile_ConfigTitle")) {
                    wcfg.title = configJson.getString("Mobile_ConfigTitle");
                }
                if (configJson.has("Mobile_ShareHtmlString")) {
                    wcfg.shareHtml = configJson.getString("Mobile_ShareHtmlString");
                }
                if (configJson.has("Mobile_ShowShareButton")) {
                    wcfg.showShareButton = configJson.getString("Mobile_ShowShareButton");
                }
                if (configJson.has("Mobile_GoodSid")) {
                    wcfg.goodSid = configJson.getString("Mobile_GoodSid");
                }
                if (configJson.has("Html_ProjectCod")) {
                    wcfg.projectCode = configJson.getString("Html_ProjectCod");
                }
                if (configJson.has("Html_token")) {
                    wcfg.token = configJson.getString("Html_token");
                }
                config.config = wcfg;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return config;
    }

    // getString also accepts non-string values and returns their text. An exception is only
    // printed, and the fields read so far are returned.
    private NativeCall parseCall(String nativeCall) {
        NativeCall call = new NativeCall();
        try {
            JSONObject json = new JSONObject(nativeCall);
            if (json.has("method")) {
                call.method = json.getString("method");
            }
            if (json.has("content")) {
                call.content = json.getString("content");
            }
            if (json.has("success")) {
                call.success = json.getString("success");
            }
            if (json.has("error")) {
                call.error = json.getString("error");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return call;
    }

    private boolean isHashNativeUrl(String url) {
        LogUtils.d("new", Uri.decode(url));
        // A plain substring test anywhere in the URL, with any host; the decoded form is only
        // logged.
        int pos = url.indexOf("/#/?native_service");
        return pos != -1;
    }

    private boolean isNativeServiceUrl(String url) {
        LogUtils.d("名字", Uri.decode(url));
        String path = Uri.parse(url).getPath();
        // The whole path must be exactly "/native_service" on any host:
        // ".../native_service?data=X" matches, ".../app/native_service" does not.
        return "/native_service".equals(path);
    }

    private boolean isAuthorizeUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        // Both the exact authorize path and a host ending in that domain are required; the URL
        // must have a host for matches to be called.
        return "/api/fenvotra/oauth/app/authorize".equals(path) && host.matches("^(.+\\.)*service\\.example$");
    }

    private Map<String, String> getAuthHeaders() {
        // A new map is built for each load and carries the same Authorization token as
        // fetchToken's request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", getHeaderToken());
        LogUtils.i(TAG, "http header-> " + headers);
        return headers;
    }

    private void callJsError(String error, String msg) {
        if (error == null) {
            error = "error";
        }
        // The function name goes in unquoted while the message becomes a quoted literal; for
        // example, error "jsError" with "扫码取消" gives javascript:jsError("扫码取消").
        String jsonStr = "javascript:" + String.format("%s(%s)", error, toJsStringLiteral(msg));
        Log.i(TAG, "onNativeError: 失败回传给js的url为," + jsonStr);
        webView.loadUrl(jsonStr);
    }

    private void callJsSuccess(String success, String msg) {
        if (success == null) {
            success = "success";
        }
        // For example, success "jsSuccess" and message "ok" give javascript:jsSuccess("ok"), so
        // the page must define that function globally.
        String jsonStr = "javascript:" + String.format("%s(%s)", success, toJsStringLiteral(msg));
        Log.i(TAG, "onNativeSuccess: 成功回传给js的URL为," + jsonStr);
        webView.loadUrl(jsonStr);
    }

    /**
     * 将文本转为js字符串字面量(javascript: 链接会做百分号解码,故一并转义%)
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value == null ? "" : value).replace("%", "\\u0025");
    }

    /**
     * 监听返回键,网页能后退时先后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when the page has no history does the default
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHttpSuc(int type, int reqId, Object result) {
        // Responses are told apart by request id. 894 uses pendingOrderId, so it depends on
        // WFTPayJS having run first.
        switch (reqId) {
            case 1032://分享信息返回
                shareInfo = (ShareInfoResponse) result;
                if (shareInfo == null || shareInfo.getResult() == null || shareInfo.getResult().url == null) {
                    ToastUtils.show(this, "分享信息有误");
                }
                // Re-enabled even when the share data is incomplete, so the user can try again.
                rightButton.setEnabled(true);
                break;
            case 889://获取到支付信息之后发起支付
                Log.i(TAG, "后台返回的payinfo,onHttpSuc: " + result.toString());
                // Reaches here through requestPayInfo, whose request id 889 routes the response to
                // this case.
                startWechatPay((PostShoppingMallPayInfoResponse) result);
                break;
            case 894:
                Log.i(TAG, "onHttpSuc,未获取访问cookie,商城订单详情返回: " + result.toString());
                requestPayInfo(pendingOrderId);//向后台请求支付信息
                break;
            case 929:
                NoticeDetailResponse response = (NoticeDetailResponse) result;
                if (response.getResult() != null) {
                    String html = response.getResult().getContent();
                    String detailUrl = response.getResult().getUrl();
                    detailButton.setVisibility(TextUtils.isEmpty(detailUrl) ? View.GONE : View.VISIBLE);
                    detailButton.setTag(detailUrl);
                    // The returned content is passed to loadUrl as an address, not as HTML data.
                    webView.loadUrl(html);
                }
                break;
        }
    }

    /**
     * 向后台请求支付信息
     */
    private void requestPayInfo(String orderId) {
        payRequest = new PostShoppingMallPayParams();
        payRequest.setOrder_id(orderId);
        //保存用户待支付的订单号
        sharedPreferenceDao.putString("now_orderId", orderId);
        payRequest.setRequestId(889);
        LogUtils.e(TAG, payRequest.toString());
        // The callback reports to this activity's onHttpSuc and onHttpFail, where request id 889
        // selects the payment branch.
        HttpManager.getInstance().request(WebViewActivityNew.this, "payment/pay", payRequest, new HttpCallback<>(WebViewActivityNew.this,
                PostShoppingMallPayInfoResponse.class), 0);
    }

    // Gson target for the JSON string that an SPay call sends as its content.
    class PayOrderParam {
        public String orderId;
    }

    @Override
    public void onHttpFail(int type, int reqId, String error) {
        // The base class handles the failure first; then 1032 re-enables the button so sharing can
        // be retried.
        super.onHttpFail(type, reqId, error);
        switch (reqId) {
            case 1032:
                rightButton.setEnabled(true);
                break;
            case 889:
                Log.i(TAG, "onHttpFail,blackpearl后台返回: " + error);
                break;
            case 894:
                Log.i(TAG, "onHttpFail: 商城入口凭证获取失败");
                break;
        }
    }

    // Acts only when the launch url contains "blackpearl"; for any other page the click does
    // nothing.
    @Override
    public void onRightBtnClick(View view) {
        //加载blackpearl
        if (isBlackpearlUrl(url)) {
            //跳转到订单列表界面
            openOrderList();
        }
    }

    //跳转到商城的订单列表
    private void openOrderList() {
        Intent intent = new Intent(this, NewOrderListAct.class);
        startActivity(intent);
        // Finishing here means Back from the order list does not return to this page.
        finish();
    }

    /**
     * 是否是blackpearl的网页地址
     *
     * @param url
     * @return
     */
    private boolean isBlackpearlUrl(String url) {
        // A substring match anywhere in the URL; null gives false.
        if (url != null && url.contains("blackpearl")) {
            return true;
        }
        return false;
    }

    private void setRightButtonVisible(boolean visible) {
        // Visibility and enabled state change together; INVISIBLE keeps the button's layout space.
        rightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        rightButton.setEnabled(visible);
    }


    @Override
    public void onClick(View v) {
        // Handles only the two share items, which read shareInfo.getResult() and shareDialog, so
        // both must be set first. Other ids, including the right button's, fall through.
        switch (v.getId()) {
            case R.id.ll_wechat:
                ShareUtils.getInstance().share(getApplicationContext(), shareInfo.getResult(), "WECHAT_CHAT", null);
                shareDialog.dismiss();
                break;
            case R.id.ll_monment:
                ShareUtils.getInstance().share(getApplicationContext(), shareInfo.getResult(), "WECHAT_MOMENT", null);
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loads an empty document to stop the current page before the WebView is destroyed. The
        // receiver is then unregistered, matching the registration in onCreate.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.destroy();
        unregisterReceiver(orderStatusReceiver);
    }

}
