/*
 * Hosts a JavaScript-bridged WebView in a fragment and connects its pages to native screens,
 * payments, sharing, image picking and upload, and token delivery. initData sets up the WebView:
 * settings, cookies, the BridgeWebViewClient and the named bridge handlers. It then reads the url,
 * title and close_type arguments and loads the page at once, or later from onLazyLoad when the
 * host is MainActivity. Link requests pass through shouldOverrideUrlLoading, which routes
 * app-scheme links, native_service command URLs (queued on messageHandler and parsed by
 * dispatchCommand), authorized loads, dialer links, shop pages and payment apps. Flows that open
 * another activity park their bridge callback or the current command in a field and answer the
 * page from onActivityResult by request code. onPageFinished in both web clients records root URLs
 * in history, and that list decides how the back button behaves.
 */
package com.aldemex.activity.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.aldemex.activity.AuthGuideManager;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.act.community.ViewImageActivity;
import com.aldemex.activity.act.community.share.YouzanShareHandler;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.mine.MinePublishFeedbackAct;
import com.aldemex.activity.act.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.data.TokenManager;
import com.aldemex.activity.common.router.Router;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.config.StorageConfig;
import com.aldemex.activity.feature.AppFeatures;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.ShareResponse;
import com.aldemex.activity.jsbridge.BridgeHandler;
import com.aldemex.activity.jsbridge.BridgeWebView;
import com.aldemex.activity.jsbridge.BridgeWebViewClient;
import com.aldemex.activity.jsbridge.CallBackFunction;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.model.jsbridge.PayResult;
import com.aldemex.activity.model.jsbridge.UserInfo;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.activity.upload.QiniuUploader;
import com.aldemex.activity.utils.AppConfig;
import com.aldemex.activity.utils.BitmapUtils;
import com.aldemex.activity.utils.FileHelper;
import com.aldemex.activity.utils.GenderUtils;
import com.aldemex.activity.utils.ImageUriUtils;
import com.aldemex.activity.utils.JsonUtils;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.utils.WeChatShareUtils;
import com.aldemex.activity.zxing.activity.CaptureActivity;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.log.Logger;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.BaseSubscriber;
import com.youzan.sdk.d_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.b.k;
import rx.c_2;

@NBSInstrumented
public class WebViewFragment extends BaseFragment {
    public static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Builds a subclass instance by reflection and attaches the argument bundle. Any failure, such
     * as a class without a public no-argument constructor, is logged and null is returned, so
     * callers must check the result before adding it to a transaction.
     */
    public static <T extends WebViewFragment> T createFragment(Bundle args, Class<T> fragmentClass) {
        T fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setArguments(args);
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes: the parked bridge
        // callbacks, currentCommand, cameraImageUri and history. Activity results that arrive
        // after a rotation can then still be matched to the request that started them.
        this.setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before the base-class onViewCreated runs, because initData, initViews
        // and the WebView setup all dereference these fields.
        this.bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindViews(View view) {
        this.titleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        this.backButton = (ImageView) view.findViewById(R.id.iv_back);
        this.titleText = (TextView) view.findViewById(R.id.tv_title);
        this.rightButton = (ImageView) view.findViewById(R.id.btn_right);
        this.progressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        this.webView = (BridgeWebView) view.findViewById(R.id.webView);
    }


    /**
     * 清除一些预留数据
     */
    protected void clearCaches(){
        // Drops the ApiClient cache and the TokenManager state together, so no cached response or
        // token survives the reset.
        ApiClient.getInstance().clearCache();
        TokenManager.getInstance().clear();
    }

    /**
     * Chooses how the first page loads. A shop host gets the shop WebView wiring and a login sync
     * that loads the URL when it finishes. Otherwise, when both bind-card extras are present, the
     * page is reached by an auto-submitted POST form. Any other URL goes straight to loadUrl.
     */
    protected void loadPageUrl() {
        Logger.log(TAG, "url---->>>>> " + url, new Object[]{});
        if (isYouzanUrl(url)) {
            this.initYouzanWebView();
            syncYouzanLogin(url);
        } else {
            // 处理云付通绑定银行卡链接
            if (hasBindCardParams()) {
                // The parameter extra is a JSON string that JsonUtils turns into the form fields
                // posted to the bind-card URL.
                loadPostForm(getArguments().getString("YUFU_BIND_CARD_URL"), JsonUtils.toMap(getArguments().getString("YUFU_BIND_CARD_URL_PARAM")));
            } else {
                webView.loadUrl(this.url);
            }
        }
    }

    /**
     * Runs from initWebSettings, before initData has read the title argument, so this setTitle
     * call can receive null, which setTitle ignores.
     */
    private void initViews() {
        this.setTitle(this.title);
        if (this.getArguments() != null) {
            // A top_bar argument of 0, which is also the default when the key is absent, shows the
            // title bar; any other value hides it.
            this.titleBar.setVisibility(this.getArguments().getInt("top_bar") == 0 ? View.VISIBLE:View.GONE );
        }
        this.updateBackButton();
    }

    /**
     * 更新返回按钮的显示和事件
     */
    protected void updateBackButton() {
        // With close_type 1 the back button walks the web history back to the first page and is
        // hidden on root pages. Any other close_type makes back finish the host activity.
        // recordHistory calls this after every finished page, so the button follows navigation.
        if (closeType == 1) {
            // 关闭类型：返回到根页面
            if (this.isRootPage()) {
                // The share button is hidden on root pages as well, even if applyShareConfig
                // showed it earlier.
                this.backButton.setVisibility(View.INVISIBLE);
                this.rightButton.setVisibility(View.INVISIBLE);
            } else {
                this.backButton.setVisibility(View.VISIBLE);
                this.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        goBackToFirstPage();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        } else {
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    getActivity().finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Jumps straight to the oldest history entry, then clears the back/forward list and reloads,
     * so that page becomes the only entry and canGoBack turns false.
     */
    protected void goBackToFirstPage() {
        int steps = getBackSteps();
        this.webView.goBackOrForward(steps);
        this.webView.clearHistory();
        this.webView.reload();
    }

    /**
     * Counts how far back the oldest history entry lies, as a negative offset. Example: with two
     * pages behind the current one, canGoBack is true and steps becomes -1; canGoBackOrForward(-2)
     * is true, so steps becomes -2; canGoBackOrForward(-3) is false, so -2 is returned. With no
     * back history the result is 0.
     */
    private int getBackSteps() {
        int steps = 0;
        if (this.webView.canGoBack()) {
            do {
                steps--;
            } while (this.webView.canGoBackOrForward(steps - 1));
        }
        return steps;
    }

    /**
     * A page counts as root when its URL has been recorded in history: the starting URL, or any
     * page that finished loading while nothing was behind it.
     */
    protected boolean isRootPage() {
        return this.history.contains(this.currentUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down in onDestroy rather than onDestroyView, which suits the
        // retained instance that keeps its view references.
        destroyWebView();
    }

    /**
     * Detaches the WebView from its parent, turns JavaScript off and clears history before
     * destroy. Any exception along the way is printed and the rest of the teardown is skipped.
     */
    private void destroyWebView(){
        try {
            webView.removeAllViews();
            if (webView.getParent() != null) {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Order matters here. initWebSettings runs initViews and installs the clients and bridge
        // handlers before any URL is loaded, so the first page already sees the bridge and the
        // custom URL routing.
        initWebSettings();
        this.history = new ArrayList<String>();
        Bundle args = this.getArguments();
        if (args != null) {
            this.title = args.getString("title");
            this.url = args.getString("url");

            // Runs after initViews has applied the top_bar argument, so a hideTopBar=1 query in
            // the URL overrides it.
            applyHideTopBarParam(this.url);

            this.currentUrl = this.url;
            // The starting URL is always a root page, so the back-button logic treats it as the
            // first page.
            this.history.add(url);
            this.closeType = args.getInt("close_type", 0);

            // Inside MainActivity the load is deferred to onLazyLoad; every other host loads the
            // page here straight away.
            if (!(this.getActivity() instanceof MainActivity)) {
                this.loadPageUrl();
            }
        }


    }

    private void applyHideTopBarParam(String url) {
        if(!TextUtils.isEmpty(url)){
            String hideTopBar = Uri.parse(url).getQueryParameter("hideTopBar");
            if(TextUtils.equals("1", hideTopBar)){
                this.titleBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_webview;
    }

    @Override
    protected void onLazyLoad() {
        // The lazy-load counterpart of initData: only a MainActivity host loads here, so each host
        // loads the page once.
        if (this.getActivity() instanceof MainActivity) {
            this.loadPageUrl();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Replaces the WebView's clients with the shop variants declared at the bottom of this class
     * and installs the share handler. Both the page-load path and shouldOverrideUrlLoading call
     * this before syncYouzanLogin.
     */
    private void initYouzanWebView() {
        com.youzan.sdk.b_2.a(this.getActivity(), this.webView)
                //设置自定义WebViewClient
                .a(youzanWebClient)
                //设置自定义WebChromeClient
                .a(this.youzanChromeClient)
                .a()
                //设置分享回调
                .a(new YouzanShareHandler());
    }

    /**
     * A null title is ignored, so the current text stays.
     */
    public void setTitle(String title) {
        if (title != null) {
            this.titleText.setText(title);
        }
    }

    /**
     * 同步用户信息到有赞后加载页面
     */
    private void syncYouzanLogin(final String url) {
        // When no user detail is cached the URL loads at once, without a login sync. Otherwise the
        // user's id, avatar, gender code, nickname, mobile and full name are passed to the shop
        // SDK first.
        GetMineMeDetailResponse.Result data = UserModel.getInstance().getMeDetail();
        if (data == null) {
            WebViewFragment.this.webView.loadUrl(url);
            return;
        }
        int uid = data.getId();
        String avatar = data.getAvatar_url();
        // GenderUtils converts the profile's sex value into the numeric code the login info takes.
        int sex = GenderUtils.toCode(data.getSex());
        String nickName = data.getNickname();
        String phone = data.getMobile();
        String userName = data.getFullname();

        com.youzan.sdk.e loginInfo = new com.youzan.sdk.e();

        // 用户id
        loginInfo.d(uid + "");
        //用户头像链接
        loginInfo.a(avatar);
        //性别
        loginInfo.a(sex);
        //用户昵称
        loginInfo.b(nickName);
        //手机号
        loginInfo.c(phone);
        //用户真实姓名
        loginInfo.e(userName);

        // The URL is loaded only from the no-argument callback; the one-argument callback does
        // nothing, so the page stays unloaded on that path.
        d_2.a(loginInfo, new com.youzan.sdk.b.a.c() {
            @Override
            public void a(com.youzan.sdk.b.a.d response) {
            }

            @Override
            public void a() {
                WebViewFragment.this.webView.loadUrl(url);
            }
        });
    }


    /**
     * Settings are applied before the chrome client, cookies, web client and bridge handlers are
     * installed. The call also sets up the views through initViews, so it must run after
     * bindViews.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        this.initViews();

        // 处理 Android 5 WebView Mix Content 访问 https 图片被 Block 的问题
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //兼容webView中加载http和https混合协议
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // On Lollipop and later, mixed-content compatibility mode lets https pages load some http
        // resources such as images.
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        JsBridgeInterface jsBridgeInterface = new JsBridgeInterface(getContext());
        // Exposes the @JavascriptInterface methods of JsBridgeInterface to page scripts as
        // window.imageListener, separate from the named BridgeWebView handlers registered later.
        webView.addJavascriptInterface(jsBridgeInterface, "imageListener");

        webView.setDownloadListener(downloadListener);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        int versionCode = AppConfig.getVersionCode(getContext());
        String userAgent = settings.getUserAgentString();
        // Appends an app marker and the version code to the default agent so pages can detect the
        // app. Example: version code 120 yields "<default agent> sample_app/resident
        // sample_app_version/120".
        settings.setUserAgentString(userAgent + " sample_app/resident sample_app_version/" + versionCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView remote debugging is switched on only when MyApp.a().e() returns true, and
            // only on KitKat and later.
            if (MyApp.a().e()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // This chrome client handles titles, progress, geolocation and file choosing;
        // initYouzanWebView later swaps in the shop variant for shop pages.
        this.webView.setWebChromeClient(this.chromeClient);

        this.initCookies();
        this.initWebViewClient();
        this.registerJsHandlers();
    }

    /**
     * Both the bind-card URL extra and its parameter extra must be non-empty for the POST-form
     * path to be used.
     */
    private boolean hasBindCardParams() {
        return !TextUtils.isEmpty(getArguments().getString("YUFU_BIND_CARD_URL"))
                && !TextUtils.isEmpty(getArguments().getString("YUFU_BIND_CARD_URL_PARAM"));
    }

    /**
     * Third-party cookies are allowed per WebView on Lollipop and later; on every version cookies
     * are accepted and then synced. Failures are printed and setup continues.
     */
    private void initCookies() {
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(this.webView, true);
            }
            cookieManager.setAcceptCookie(true);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebViewClient() {
        // BridgeWebViewClient handles the bridge's own traffic; these overrides add error
        // handling, custom URL routing and history tracking on top of it.
        this.webViewClient = new BridgeWebViewClient(this.webView) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Loading stops on an error instead of continuing with the failed request.
                view.stopLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // The URL passes through checks in order: the app scheme, native_service command URLs,
            // then authorized or test hosts, service hosts, tel:, shop hosts and payment-app
            // schemes. Whatever is left goes to the bridge client. Returning true keeps the
            // WebView from loading the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理 App 自定义的 URL Scheme
                Logger.debug("shouldOverrideUrlLoading()-url=" + url);

                boolean handled = false;

                if (!handled) {
                    handled = handleAppScheme(view, url);
                }

                if (!handled) {
                    // A hash-style command is queued to messageHandler, but handled stays false,
                    // so the same URL still runs through the checks below.
                    if (isNativeServiceHash(url)) {
                        postHashMessage(url);
                    }
                }

                if (!handled) {
                    // A URL whose path is exactly /native_service is queued as a command and is
                    // not loaded here. handled stays false, so the bridge client's default decides
                    // the return value.
                    if (isNativeServiceUrl(url)) {
                        postDirectMessage(url);
                    } else {

                        // Authorize URLs on the service domain and the plain-http test host are
                        // reloaded with the user's Bearer token header.
                        if (isAuthorizeUrl(url) || isIntTestUrl(url)) {
                            view.loadUrl(url, getAuthHeaders());
                            handled = true;
                        } else {
                            // Service-domain URLs are loaded explicitly in this WebView rather
                            // than left to the default handling.
                            if (isServiceHost(url)) {
                                view.loadUrl(url);
                                handled = true;
                            }
                            if (!handled) {
                                // tel: links open the system dialer with the number filled in, and
                                // nothing is dialled automatically.
                                if (url.startsWith("tel:")) {
                                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                                    startActivity(intent);
                                    handled = true;
                                }
                            }

                            if (!handled) {
                                // Shop URLs switch the WebView to the shop clients and load only
                                // after the user login sync.
                                if (isYouzanUrl(url)) {
                                    initYouzanWebView();
                                    syncYouzanLogin(url);
                                    handled = true;
                                }
                            }

                            if (!handled) {
                                // Payment-app schemes are handed to the system as ACTION_VIEW. If
                                // no app can open them the error is printed, and the URL is still
                                // marked handled so the WebView never tries to load it.
                                if (url.startsWith("weixin://")
                                        || url.startsWith("alipay://")) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(url);
                                    intent.setData(content_url);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    handled = true;
                                }
                            }
                        }
                    }
                }

                if (!handled) {
                    // Anything not handled above, including the bridge's own scheme, falls back to
                    // BridgeWebViewClient.
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
                return handled;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // currentUrl is updated before recordHistory, which reads it to decide whether
                // this page is a root.
                WebViewFragment.this.currentUrl = url;
                WebViewFragment.this.recordHistory();
            }
        };
        this.webView.setWebViewClient(this.webViewClient);
    }

    /**
     * 处理 App 自定义 URL Scheme
     */
    protected boolean handleAppScheme(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String urlSchema = uri.getHost();
        String scheme = uri.getScheme();
        String path = "";
        List<String> segments = uri.getPathSegments();
        if (segments != null && !segments.isEmpty()) {
            path = segments.get(0);
        }
        if (TextUtils.equals(scheme, "zze")
                && TextUtils.equals(urlSchema, "app-host.example")) {
            switch (path) {
                // openWeb without a url parameter breaks out and returns false, so the link
                // continues through the other checks.
                case "openWeb":
                    String uriUrl = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(uriUrl)) {
                        WebViewActivity.start(getContext(), "", uriUrl);
                        return true;
                    }
                    break;
                case "closeWeb":
                    // closeWeb with a result passes MoneyUtils.convert(result) back as the "data"
                    // extra with RESULT_OK before finishing. Without a result it just finishes.
                    // Both cases report the link as handled.
                    String result = uri.getQueryParameter("result");
                    if(!TextUtils.isEmpty(result)){
                        if(getActivity() != null){
                            Intent intent = new Intent();
                            intent.putExtra("data", MoneyUtils.convert(result));
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }else{
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }
                    return true;
            }
        }

        return false;
    }

    /**
     * Matches the service domain itself or any subdomain of it. Example: "service-host.example"
     * and "a.b.service-host.example" match, but "xservice-host.example" does not, because the
     * regex needs a dot before the domain.
     */
    protected boolean isServiceHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return host != null && host.matches("^(.+\\.)*service-host\\.example$");
    }

    private void registerJsHandlers() {
        String handlerName = "";
        // Shows the auth guide described by the page's data and replies with code 0 when it was
        // shown, or -1 when it was not or when showing threw. The finally block makes sure the
        // page always gets a reply.
        webView.registerHandler("showAuthGuide", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "showAuthGuide-" + data, new Object[]{});
                WebViewResult response = new WebViewResult();
                try {
                    if (AuthGuideManager.getInstance().showGuide(getActivity(), data)) {
                        response.setCode(0);
                    } else {
                        response.setCode(-1);
                    }
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });

        // Hands the "url" field to the app Router and replies 0 if a route matched, -1 otherwise
        // or on error.
        webView.registerHandler("route", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "route-" + data, new Object[]{});
                WebViewResult response = new WebViewResult();
                try {
                    String url = JsonUtils.getString(data, "url", "");
                    if (Router.getInstance().route(getContext(), url)) {
                        response.setCode(0);
                    } else {
                        response.setCode(-1);
                    }
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });

        // Fills the share content from the desc, title, imgUrl and link fields. type defaults to
        // "webpage"; any other value takes the image-sharing path.
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "share-" + data, new Object[]{});
                // 将网站分享到微信(朋友或朋友圈)
                ShareResponse.Result content = new ShareResponse.Result();
                content.description = JsonUtils.getString(data, "desc", "");
                content.title = JsonUtils.getString(data, "title", "");
                content.img = JsonUtils.getString(data, "imgUrl", "");
                content.url = JsonUtils.getString(data, "link", "");
                String platform = JsonUtils.getString(data, "platform", "");
                String type = JsonUtils.getString(data, "type", "webpage");


                // WECHAT_CHAT shares with scene 0 and WECHAT_TIMELINE with scene 1, the same
                // values the dialog's two buttons use. Any other platform, including an empty one,
                // opens the bottom share dialog so the user picks.
                if (TextUtils.equals(type, "webpage")) {
                    if (TextUtils.equals(platform, "WECHAT_CHAT")) {
                        WeChatShareUtils.shareWebPage(getContext(), content, 0);
                    } else if (TextUtils.equals(platform, "WECHAT_TIMELINE")) {
                        WeChatShareUtils.shareWebPage(getContext(), content, 1);
                    } else {
                        showShareDialog(content, type);
                    }
                } else {
                    if (TextUtils.equals(platform, "WECHAT_CHAT")) {
                        WeChatShareUtils.shareImage(getContext(), content, 0);
                    } else if (TextUtils.equals(platform, "WECHAT_TIMELINE")) {
                        WeChatShareUtils.shareImage(getContext(), content, 1);
                    } else {
                        showShareDialog(content, type);
                    }
                }
                // The reply is code 0 as soon as sharing was started or the dialog shown; it says
                // nothing about whether the share completed.
                WebViewResult response = new WebViewResult();
                try {
                    response.setCode(0);
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });

        // getProject and getUserBasic share one handler body that branches on the registered name.
        handlerName = "getProject";
        this.registerUserHandler(handlerName);

        handlerName = "getUserBasic";
        this.registerUserHandler(handlerName);

        handlerName = "topay";
        // Parks the callback in payCallback and opens PayActivity with the formatted price, the
        // mapped pay type and the order id in the "extra" bundle key. The page is answered later
        // from onActivityResult for request code 1001. With an empty orderId nothing starts and no
        // reply is sent.
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "topay-" + data, new Object[]{});
                payCallback = callback;

                int type = JsonUtils.getInt(data, "type", 0);

                String orderNo = JsonUtils.getString(data, "orderId", "");
                String orderPrice = JsonUtils.getString(data, "orderPrice", "");

                if (!TextUtils.isEmpty(orderNo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra", orderNo);
                    String price = MoneyUtils.formatPrice(orderPrice);
                    PayActivity.start(WebViewFragment.this, price, mapPayType(type), bundle);
                }
            }
        });

        handlerName = "wvcontrol";
        // Controls the WebView's host from the page through actionType, which is -1 when absent.
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "wvcontrol-" + data, new Object[]{});

                int actionType = JsonUtils.getInt(data, "actionType", -1);
                // actionType 3 with a url opens a child WebViewActivity for request code 1028 and
                // parks the callback. The reply is sent from onActivityResult once that child
                // returns with data.
                if (actionType == 3) {
                    String openUrl = JsonUtils.getString(data, "url", "");

                    if(!TextUtils.isEmpty(openUrl)){
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", openUrl);
                        startActivityForResult(intent, 1028);
                        webViewCallback = callback;
                        return ;
                    }
                }

                WebViewResult response = new WebViewResult();
                try {
                    // actionType 0 shows and 1 hides the MainActivity bottom bar, 2 finishes the
                    // activity, 4 hides and 5 shows the title bar. Every other value, including
                    // -1, changes nothing yet still replies 0.
                    if (actionType == 0 || actionType == 1) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setBottomBarVisible(actionType == 0 ? true : false);
                        }
                    } else if (actionType == 2) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (actionType == 4) {
                        titleBar.setVisibility(View.GONE);
                    } else if(actionType == 5) {
                        titleBar.setVisibility(View.VISIBLE);
                    }
                    response.setCode(0);
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });
        handlerName = "getUserToken";
        // Replies asynchronously: the page's callback runs only when TokenManager delivers the
        // token, wrapped in a UserInfo.
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction callback) {
                Logger.log("jsbridge", "handlerName-" + "getUserToken", new Object[]{});

                int key = JsonUtils.getInt(data, "key", 0);

                // A non-zero "key" requests token type 4; zero or a missing key requests type 0.
                TokenManager.getInstance().getToken(key != 0 ? 4 : 0,
                        new TokenManager.TokenCallback() {
                            @Override
                            public void onGetToken(String token) {
                                WebViewResult response = new WebViewResult();
                                try {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.token = token;
                                    response.setData(userInfo);
                                    response.setCode(0);
                                } catch (Exception e) {
                                    response.setCode(-1);
                                }finally {
                                    callback.onCallBack(response.getResult());
                                }
                            }
                        });
            }
        });

        // Parks the callback and opens the multi-photo picker for request code 7, allowing
        // maxCount photos (6 by default). The selected files are uploaded and reported from
        // onActivityResult.
        webView.registerHandler("selectImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "selectImg-" + data, new Object[]{});
                selectImgCallback = callback;

                int maxCount = JsonUtils.getInt(data, "maxCount", 6);

                me.iwf.photopicker.d.e intent = new me.iwf.photopicker.d.e(getContext());
                intent.a(maxCount);
                startActivityForResult(intent, 7);
            }
        });

        // Returns AppFeatures.getFeatures() as the reply data, or code -1 if that throws.
        webView.registerHandler("getAppFeatures", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "getAppFeatures-" + data, new Object[]{});

                WebViewResult response = new WebViewResult();
                try {
                    response.setData(AppFeatures.getFeatures());
                    response.setCode(0);
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });
    }

    /**
     * Registers a handler that answers synchronously with a UserInfo built from the cached user
     * model. Fields that have no cached value stay unset, and the code is still 0.
     */
    private void registerUserHandler(final String handlerName) {
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Logger.log("jsbridge", "handlerName-" + handlerName, new Object[]{});

                WebViewResult response = new WebViewResult();
                try {
                    UserInfo userInfo = new UserInfo();
                    switch (handlerName) {
                        case "getProject":
                            // For getProject the project code is always filled in, and the project
                            // name only when a main house is cached.
                            userInfo.projectCode = UserModel.getInstance().getMainProjectCode();
                            GetMeHouseResponse.Result mainHouse = UserModel.getInstance().getMainHouse();
                            if (mainHouse != null) {
                                userInfo.projectName = mainHouse.getProject_name();
                            }
                            break;
                        case "getUserToken":
                            int key = JsonUtils.getInt(data, "key", 0);
                            TokenManager.getInstance().getToken(key != 0 ? 4 : 0,
                                    new TokenManager.TokenCallback() {
                                        @Override
                                        public void onGetToken(String token) {
                                            userInfo.token = token;

                                            Log.i(TAG, "onGetToken商城token");
                                        }
                                    });
                            break;
                        // For getUserBasic, avatar, mobile, nickname (as name) and the token
                        // string are copied only when user detail is cached; otherwise an empty
                        // UserInfo is sent.
                        case "getUserBasic":
                            GetMineMeDetailResponse.Result result = UserModel.getInstance().getMeDetail();
                            if (result != null) {
                                userInfo.avatar = result.avatar_url;
                                userInfo.mobile = result.mobile;
                                userInfo.name = result.nickname;
                                userInfo.token = UserModel.getInstance().getUserTokenStr();
                            }
                            break;
                    }
                    response.setData(userInfo);
                    response.setCode(0);
                } catch (Exception e) {
                    response.setCode(-1);
                } finally {
                    callback.onCallBack(response.getResult());
                }
            }
        });
    }

    /**
     * Maps the page's pay type to the value PayActivity receives. Example: 1 gives 3, 2 gives 4,
     * and 0 or any other value gives 0.
     */
    private int mapPayType(int type) {
        int realType = 0;
        switch (type) {
            case 1:
                realType = 3;
                break;
            case 2:
                realType = 4;
                break;
        }
        return realType;
    }

    /**
     * 加载云付通绑定银行卡页面
     */
    protected void loadPostForm(String url, Map<String, String> postParams) {
        // Loads the target page by POST. An auto-submitting HTML form with one hidden input per
        // parameter is loaded into the WebView, and its onload submits it to url. Null parameters
        // load nothing.
        if (postParams == null) return;

        StringBuilder sb = new StringBuilder();
        sb.append("<html><head><title>Unit Card</title></head>");
        sb.append("<body onload='form1.submit()'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", url, "post"));
        Iterator iter = postParams.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String inputValue = postParams.get(key);
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />", key, inputValue));
        }

        sb.append("</form></body></html>");
        webView.loadData(sb.toString(), "text/html", "UTF-8");
    }

    /**
     * Records the current URL as a root only while the WebView has no back history (getBackSteps
     * is 0) and it is not already listed, then refreshes the back button for the new page.
     */
    protected void recordHistory() {
        if (this.getBackSteps() == 0 && !this.history.contains(this.currentUrl)) {
            this.history.add(this.currentUrl);
        }
        this.updateBackButton();
    }


    /**
     * Any value below 100 shows the bar and sets its progress; 100 hides it. The null checks cover
     * progress events that arrive without a bound bar.
     */
    private void updateProgress(int percent) {
        if (percent == 100) {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        } else {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(percent);
            }
        }
    }

    /**
     * 向网页端设置环境变量
     */

    private void pushTokenToWeb() {
        // Fetches a token and injects it into the page; a null or empty token is injected as an
        // empty string.
        TokenManager.getInstance().fetchToken(false, 0, new TokenManager.TokenCallback() {
            @Override
            public void onGetToken(String token) {
                if (!TextUtils.isEmpty(token)) {
                    injectAppEnvironment(token);
                } else {
                    injectAppEnvironment("");
                }
            }
        });
    }

    /**
     * webView注入内容
     */
    public void injectAppEnvironment(String token) {
        // Runs a javascript: URL that sets window.appEnvironment. Example: project code "P1" and
        // token "t" produce window.appEnvironment = {"Html_projectCode":"P1","Html_token":"t"}.
        // Nothing happens once webView is null.
        String jsStr = "javascript:(function(){window.appEnvironment = " +
                "{\"Html_projectCode\":\"" + UserModel.getInstance().getMainProjectCode() + "\"," +
                "\"Html_token\":\"" + token + "\"}" + "})()";
        if (webView != null) {
            webView.loadUrl(jsStr);
        }
    }

    /**
     * Safe to call before the view exists: it returns false when webView is null.
     */
    public boolean canGoBackInWeb() {
        if (webView != null && webView.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike canGoBackInWeb this does not check for null, so call it only after canGoBackInWeb
     * returned true.
     */
    public void goBackInWeb() {
        webView.goBack();
    }

    /**
     * Requires the exact OAuth authorize path on the service domain or one of its subdomains.
     */
    private boolean isAuthorizeUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        return "/api/resident/oauth/app/authorize".equals(path)
                && host.matches("^(.+\\.)*service-host\\.example$");
    }

    /**
     * Matches only plain http on that exact host; https or any other host does not match.
     */
    private boolean isIntTestUrl(String url) {
        Uri uri = Uri.parse(url);
        return "http".equals(uri.getScheme()) && "t2.int.test-server.example".equals(uri.getHost());
    }

    /**
     * 获取认证信息头
     */
    private Map<String, String> getAuthHeaders(){
        // The header is built from the token cached in UserModel at the moment of the load.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ UserModel.getInstance().getUserTokenStr());
        return headers;
    }

    private void handleHashPayload(String url) {
        String payload = url.replace("#/?", "");
        dispatchCommand(payload);
    }

    /**
     * Direct URLs already carry data as a query parameter, so they are dispatched unchanged.
     */
    private void handleDirectPayload(String url) {
        String payload = url;
        dispatchCommand(payload);
    }

    /**
     * Reads method, success, error and the content object's share fields from a JSON payload. Keys
     * that are missing leave their fields null, and a parse failure is printed and returns the
     * partly filled command.
     */
    private ParsedCommand parseNativeCommand(String payload) {
        ParsedCommand cmd = new ParsedCommand();
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(payload);
            if (json.has("method")) {
                cmd.method = json.getString("method");
            }
            if (json.has("success")) {
                cmd.success = json.getString("success");
            }
            if (json.has("error")) {
                cmd.error = json.getString("error");
            }
            if (json.has("content")) {
                JSONObject content = json.getJSONObject("content");

                cmd.content = new ShareContent();

                if (content.has("Mobile_ConfigTitle")) {
                    cmd.content.configTitle = content.getString("Mobile_ConfigTitle");
                }
                if (content.has("Mobile_ShareHtmlString")) {
                    cmd.content.shareHtml = content.getString("Mobile_ShareHtmlString");
                }
                if (content.has("Mobile_ShowShareButton")) {
                    cmd.content.showShareButton = content.getString("Mobile_ShowShareButton");
                }
                if (content.has("Mobile_GoodSid")) {
                    cmd.content.goodSid = content.getString("Mobile_GoodSid");
                }
                if (content.has("Html_ProjectCod")) {
                    cmd.content.projectCode = content.getString("Html_ProjectCod");
                }
                if (content.has("Html_token")) {
                    cmd.content.token = content.getString("Html_token");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmd;
    }

    /**
     * Same top-level keys as parseNativeCommand, but content stays a raw string. Missing keys keep
     * the "" defaults of BridgeCommand, and invalid JSON returns a command with an empty method.
     */
    private BridgeCommand parseBridgeCommand(String payload) {
        BridgeCommand cmd = new BridgeCommand();
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(payload);
            if (json.has("method")) {
                cmd.method = json.getString("method");
            }
            if (json.has("content")) {
                cmd.content = json.getString("content");
            }
            if (json.has("success")) {
                cmd.success = json.getString("success");
            }
            if (json.has("error")) {
                cmd.error = json.getString("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmd;
    }

    /**
     * Reads the JSON command from the "data" query parameter and performs it. Scan results are
     * answered later through currentCommand in onActivityResult; other known methods start screens
     * or inject the token; unknown methods are passed to the host activity.
     */
    private void dispatchCommand(String payload) {
        // Cleared first so a command that fails to parse does not leave the previous one in place.
        this.currentCommand = null;
        Uri jsonUri = Uri.parse(payload);
        payload = jsonUri.getQueryParameter("data");
        if (payload == null) {
            callJsError(null, "data参数格式有误");
            return;
        }

        // Any payload that contains the text initWithBlackpearl, anywhere in it, is treated as a
        // share configuration, and its errors are ignored.
        if (payload.contains("initWithBlackpearl")) {
            try {
                ParsedCommand cmd = this.parseNativeCommand(payload);
                this.applyShareConfig(cmd.content);
            } catch (Exception ignored) {
            }
        } else {
            this.currentCommand = this.parseBridgeCommand(payload);

            if (this.currentCommand == null) {
                callJsError(null, "data参数格式有误");
                return;
            }

            // Because BridgeCommand defaults method to "", both invalid JSON and JSON without a
            // method end here with the "method为空" error.
            if (TextUtils.isEmpty(this.currentCommand.method)) {
                callJsError(null, "method为空");
                return;
            }

            // closeWeb only reports success to the page's success callback; it does not close
            // anything here.
            if (this.currentCommand.method.equals("closeWeb")) {
                callJsSuccess(this.currentCommand.success, "closeWeb call success");
                return;
            }

            // Starts the scanner for request code 1024. currentCommand must stay set until
            // onActivityResult uses it to reply.
            if (this.currentCommand.method.equals("scanZxing")) {
                Intent intent = new Intent(this.getContext(), CaptureActivity.class);
                this.startActivityForResult(intent, 1024);
                return;
            }
            switch (this.currentCommand.method) {
                case "setToken":
                    this.pushTokenToWeb();
                    break;
                case "initWithBlackpearl":
                    ParsedCommand cmd = this.parseNativeCommand(payload);
                    this.applyShareConfig(cmd.content);
                    break;
                case "neighborPlane":
                    this.startActivity(new Intent(this.getContext(), NeighborPlanAct.class));
                    break;
                case "Feedback":
                    this.startActivity(new Intent(this.getContext(), MinePublishFeedbackAct.class));
                    break;
                // Any other method, with its raw content string, goes to the host activity, which
                // is cast to BaseActivity.
                default:
                    ((BaseActivity)getActivity()).onWebMethodCall(this.currentCommand.method, this.currentCommand.content);
            }
        }
    }

    /**
     * Stores the share HTML and goods id for requestShareInfo. "true" or "yes", in any case, shows
     * the share button and makes it request share info. Any other non-null value hides it, and a
     * null value leaves the button unchanged.
     */
    private void applyShareConfig(ShareContent content) {
        if (content != null) {
            shareHtml = content.shareHtml;

            String showShareButtonStr = content.showShareButton;
            goodSid = content.goodSid;

            if (showShareButtonStr != null) {
                if (showShareButtonStr.equalsIgnoreCase("true") || showShareButtonStr.equalsIgnoreCase("Yes")) {
                    this.rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            WebViewFragment.this.requestShareInfo();
                            // The button stays disabled until the share request finishes;
                            // onSuccess and onFail in requestShareInfo re-enable it.
                            WebViewFragment.this.rightButton.setEnabled(false);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    this.setRightButtonVisible(true);
                } else {
                    this.setRightButtonVisible(false);
                }
            }
        }
    }

    /**
     * Visibility and enabled state always change together, so a hidden button cannot receive
     * clicks.
     */
    private void setRightButtonVisible(boolean visible) {
        this.rightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.rightButton.setEnabled(visible);
    }

    /**
     * Requests the goods' share URL for the stored goodSid and the user's main project code.
     * Without a project code no request is made.
     */
    private void requestShareInfo() {
        String code = UserModel.getInstance().getMainProjectCode();
        if (!TextUtils.isEmpty(code)) {
            MallApiService service = ApiClient.getInstance().create(MallApiService.class);
            rxManager.subscribe(service.getShareGoodUrl(this.goodSid, code),
                    new ApiCallback(this) {
                        @Override
                        public void onSuccess(Object response) {
                            // Re-enabled before the response is examined, so a malformed response
                            // still leaves the button usable.
                            WebViewFragment.this.rightButton.setEnabled(true);
                            this.handleShareResponse((ApiResponse) response);
                        }

                        protected void handleShareResponse(ApiResponse<ShareResponse.Result> response) {
                            if (response.getData() != null) {
                                showShareDialog(response.getData(), "webpage");
                            } else {
                                WebViewFragment.this.showToast("分享信息有误");
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            WebViewFragment.this.rightButton.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Shows a bottom sheet whose two buttons share the content to WeChat chat (scene 0) or
     * timeline (scene 1), as a web page or as an image depending on type. Each button dismisses
     * the dialog after sharing.
     */
    private void showShareDialog(final ShareResponse.Result content, final String type) {
        // Any dialog that is still showing is closed first, so repeated share requests never stack
        // dialogs.
        dismissShareDialog();
        shareDialog = new Dialog(getContext(), R.style.MyBottomSheet_StyleDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pay_share_bottom, null);
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (TextUtils.equals(type, "webpage")) {
                    WeChatShareUtils.shareWebPage(getContext(), content, 0);
                } else if (TextUtils.equals(type, "image")) {
                    WeChatShareUtils.shareImage(getContext(), content, 0);
                }
                shareDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        contentView.findViewById(R.id.ll_monment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (TextUtils.equals(type, "webpage")) {
                    WeChatShareUtils.shareWebPage(getContext(), content, 1);
                } else if (TextUtils.equals(type, "image")) {
                    WeChatShareUtils.shareImage(getContext(), content, 1);
                }
                shareDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        shareDialog.setContentView(contentView);
        // Pins the dialog to the bottom of the screen at full width, with the height following its
        // content.
        Window window = shareDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        shareDialog.show();
    }

    /**
     * The field is cleared only when the dialog was showing; a dialog that was already dismissed
     * keeps its reference until the next one replaces it.
     */
    private void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Compares only the path, so any host with the path /native_service counts.
     */
    private boolean isNativeServiceUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "/native_service".equals(path);
    }

    /**
     * Matches the hash form "/#/?native_service" anywhere in the URL.
     */
    private boolean isNativeServiceHash(String url) {
        return url.contains("/#/?native_service");
    }

    /**
     * The command is posted to messageHandler, so dispatchCommand runs after
     * shouldOverrideUrlLoading has returned rather than inside it.
     */
    private void postDirectMessage(String url) {
        Message msg = new Message();
        msg.what = 1025;
        msg.obj = url;
        this.messageHandler.sendMessage(msg);
    }

    private void postHashMessage(String url) {
        Message msg = new Message();
        msg.what = 1088;
        msg.obj = url;
        this.messageHandler.sendMessage(msg);
    }

    /**
     * Calls a named page function with one string argument, falling back to success() when no name
     * is given. Example: callback "done" with content "ok" runs javascript:done('ok').
     */
    private void callJsSuccess(String callback, String content) {
        String jsStr = String.format("javascript:%s('%s')", callback == null ? "success" : callback, escapeJsArg(content));
        this.webView.loadUrl(jsStr);
    }

    /**
     * Replaces % with \x25 and ' with \x27, so the argument stays inside the single-quoted literal
     * and no raw percent sign reaches the javascript: URL. Example: it's 5% becomes it\x27s 5\x25.
     */
    private static String escapeJsArg(String content) {
        return content == null ? null : content.replace("%", "\\x25").replace("'", "\\x27");
    }

    private void callJsError(String callback, String content) {
        String jsStr = String.format("javascript:%s('%s')", callback == null ? "error" : callback, escapeJsArg(content));
        this.webView.loadUrl(jsStr);
    }

    /**
     * Each request code belongs to one flow: 1024 scan, 1026 web file chooser, 1001 payment, 1
     * album, 2 camera, 1028 child WebView and 7 multi-photo picker. The matching parked field
     * (currentCommand or a callback) is read here to answer the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the scanned text from the "input" extra becomes the command's content, and
        // the whole command is sent back as JSON. Cancelling calls the command's error function
        // with "扫码取消".
        if (requestCode == 1024) {
            // 扫码结果
            if (resultCode == Activity.RESULT_OK) {
                this.currentCommand.content = data.getStringExtra("input");
                callJsSuccess(this.currentCommand.success, JsonUtils2.toJson(this.currentCommand));
            } else {
                callJsError(this.currentCommand.error, "扫码取消");
            }
        } else if (requestCode == 1026) {
            // 网页选择文件结果
            if (this.multiUploadCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri result = data.getData();
                    this.multiUploadCallback.onReceiveValue(new Uri[]{result});
                } else {
                    this.multiUploadCallback.onReceiveValue(null);
                }
            }
            if (this.singleUploadCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri result = data.getData();
                    this.singleUploadCallback.onReceiveValue(result);
                } else {
                    this.singleUploadCallback.onReceiveValue(null);
                }
            }

            // Both callbacks are cleared so a later chooser request starts fresh.
            this.multiUploadCallback = null;
            this.singleUploadCallback = null;
        } else if (requestCode == 1001) {
            // 支付结果
            if (data != null) {
                // The result code is not checked. Whenever data is returned, the page gets code 0
                // with the "data" int extra (0 if absent) as a PayResult.
                if (this.payCallback != null) {
                    WebViewResult response = new WebViewResult();
                    response.setCode(0);
                    response.setData(new PayResult(data.getIntExtra("data", 0)));
                    this.payCallback.onCallBack(response.getResult());
                }
            }
        } else if (requestCode == 1) {
            // 相册选图
            if (data != null && data.getData() != null) {
                Uri originalUri = data.getData();
                Bitmap bitmap = ImageUriUtils.decodeBitmap(getContext(), originalUri);
                // The album image is scaled to fit 800×800 before encoding, to limit the size of
                // the string sent to the page.
                bitmap = BitmapUtils.resize(bitmap, 800, 800);
                sendBitmapAsBase64(bitmap);
            } else {
                showToast("选取图片失败");
            }
        } else if (requestCode == 2) {
            // 拍照
            if (resultCode == Activity.RESULT_OK) {
                // The photo is read back from the URI passed to the camera in launchCamera,
                // decoded within 800×800.
                Bitmap bitmap = BitmapUtils.decodeUri(getContext(), cameraImageUri, 800, 800);
                sendBitmapAsBase64(bitmap);
            }
        } else if (requestCode == 1028 && data != null) {
            // 子网页返回结果
            if (this.webViewCallback != null) {
                // The child page's "data" int is sent back in the same PayResult shape that
                // payment results use.
                WebViewResult response = new WebViewResult();
                response.setCode(0);
                response.setData(new PayResult(data.getIntExtra("data", 0)));
                this.webViewCallback.onCallBack(response.getResult());
            }
        } else if (requestCode == 7) {
            // 多图选择
            if (data != null && this.selectImgCallback != null) {
                // Paths come from the picker's "SELECTED_PHOTOS" extra and go to
                // uploadSelectedImages, which answers the callback parked by selectImg.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                uploadSelectedImages(photos, selectImgCallback);
            }
        }
    }

    /**
     * Builds one stream per photo: the file goes through QiniuUploader.FileProcessor, then its
     * bytes become a data URL. The streams are then combined, and all String results go back to
     * the page as a list, with code 0 on success or -1 on failure. A null or empty list sends no
     * reply.
     */
    private void uploadSelectedImages(List<String> photos, final CallBackFunction callback){
        if (photos != null && !photos.isEmpty()) {
            List<c_2> uploadTasks = new ArrayList<>(photos.size());
            for (final String photo : photos) {
                File file = new File(photo);
                uploadTasks.add(c_2.a(file)
                        .d(new QiniuUploader.FileProcessor())
                        .d(new rx.b.g() {
                            @Override
                            public Object call(Object object) {
                                File file = (File) object;
                                String image = null;

                                InputStream in = null;
                                try {
                                    in = new FileInputStream(file);

                                    // The buffer is sized from available(), and only the bytes
                                    // that the single read returned are encoded.
                                    byte[] buffer = new byte[in.available()];
                                    int length = in.read(buffer);
                                    image = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }finally {
                                    if (in != null) {
                                        try {
                                            in.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                Logger.debug("path =16842794---image=" + image);
                                // The extension comes from the file path. Example: "/x/a.png"
                                // gives "data:image/png;base64,…".
                                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                                return "data:image/" + extension + ";base64," + image;
                            }
                        }));
            }

            // The combining function keeps only String results, in the order of the per-photo
            // streams, and skips any other object.
            final c_2 uploadTasksWrapper = c_2.a(uploadTasks, new k() {
                @Override
                public Object b(Object[] objects) {
                    List<String> response = new ArrayList<String>();
                    for (Object object: objects) {
                        if (object instanceof String) {
                            String value = (String) object;
                            response.add(value);
                        }
                    }
                    return response;
                }
            });

            // The subscription goes through rxManager, and the reply uses the callback captured
            // for this call rather than the field, so a later selectImg does not redirect it.
            rxManager.subscribe(uploadTasksWrapper, new BaseSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    this.handleUploadSuccess((List<String>) response);
                }

                protected void handleUploadSuccess(List<String> response) {
                    WebViewResult result = new WebViewResult();
                    result.setCode(0);
                    result.setData(response);
                    callback.onCallBack(result.getResult());
                }

                @Override
                public void onFail(Throwable e) {
                    WebViewResult result = new WebViewResult();
                    result.setCode(-1);
                    callback.onCallBack(result.getResult());
                }
            });
        }
    }

    /**
     * A bottom sheet built from the avatar menu; the camera item asks for camera permission and
     * the album item for storage read permission before opening the picker.
     */
    public void showAvatarPicker() {
        new com.cocosw.bottomsheet.c.a_2(getContext(), R.style.MyBottomSheet_StyleDialog)
                .a(R.menu.avatar)
                .a(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.camera:
                                openCameraWithPermission();
                                break;
                            case R.id.album:
                                openAlbumWithPermission();
                                break;
                        }
                    }
                }).a();
    }

    private void openCameraWithPermission() {
        me.iwf.photopicker.a_2.a_3 permissionCallback = new me.iwf.photopicker.a_2.a_3() {
            @Override
            public void applyResult(boolean success) {
                if (success) {
                    launchCamera();
                } else {
                    // If camera permission is denied the whole host activity is finished; denying
                    // album permission in openAlbumWithPermission does nothing.
                    getActivity().finish();
                }
            }
        };
        me.iwf.photopicker.a_2 handler = new me.iwf.photopicker.a_2(getContext(), permissionCallback);
        new com.e.a.b_2(getActivity())
                .b(new String[]{Manifest.permission.CAMERA})
                .c(handler);
    }

    /**
     * Only when the permission is granted is the gallery picker launched, for request code 1.
     */
    private void openAlbumWithPermission() {
        me.iwf.photopicker.a_2.a_3 permissionCallback = new me.iwf.photopicker.a_2.a_3() {
            @Override
            public void applyResult(boolean success) {
                if (success) {
                    launchGallery();
                }
            }
        };
        me.iwf.photopicker.a_2 handler = new me.iwf.photopicker.a_2(getContext(), permissionCallback);
        new com.e.a.b_2(getActivity())
                .b(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .c(handler);
    }

    /**
     * Uses a fixed file, tempTake.jpg, in the image directory, so each capture overwrites the
     * previous one. The URI is kept in cameraImageUri for onActivityResult request code 2.
     */
    private void launchCamera() {
        File fileSaveDir = new FileHelper(StorageConfig.IMAGE_DIR).getFile("tempTake.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(getContext(),
                    ViewUtils.getFileProviderAuthority(getContext()),
                    fileSaveDir);

        } else {
            cameraImageUri = Uri.fromFile(fileSaveDir);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        this.startActivityForResult(intent, 2);//采用ForResult打开
    }

    private void launchGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.startActivityForResult(intent, 1);
    }

    /**
     * Encodes the bitmap as a JPEG data URL and passes it, as JSON, to the page's success()
     * function. It first compresses at quality 100; above 100 KB it compresses again at 50.
     * Example: 250 KB at 100 is redone at 50, while 102399 bytes counts as 99 KB (integer
     * division) and stays at 100. A null bitmap shows an error toast.
     */
    private void sendBitmapAsBase64(Bitmap bitmap) {
        if (bitmap == null) {
            showToast("图片处理失败，请重试！");
        } else {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            LogUtils.debug(TAG, "before compress-> " + bao.toByteArray().length / 1024 + " kb");
            int quality = 100;
            if (bao.toByteArray().length / 1024 > 100) {
                // The stream is cleared before the second compress, otherwise the quality-50
                // output would be appended to the quality-100 bytes.
                bao.reset();//重置baos即清空baos
                quality = 50;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bao);
            }
            LogUtils.debug(TAG, "after compress-> " + bao.toByteArray().length / 1024 + " kb");

            String base64 = "data:image/jpg;base64," + Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
            final String json = JsonUtils2.toJson(base64);
            callJsSuccess("success", json);
        }
    }

    /**
     * Matches the three shop domains or any subdomain of them. Example: "shop.youzan.com" and
     * "kdt.im" match, "youzan.com.cn" does not, and an empty URL or one without a host returns
     * false.
     */
    public boolean isYouzanUrl(String url){
        boolean isYouzanUrl = false;
        if(!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host != null && host.matches("^(.+\\.)*(koudaitong\\.com|youzan\\.com|kdt\\.im)$")) {
                return true;
            }
        }
        return isYouzanUrl;
    }

    /**
     * Methods exposed to page scripts as window.imageListener. WebView calls them off the UI
     * thread, which is why uploadPictureToCRM posts its UI work with runOnUiThread.
     */
    public class JsBridgeInterface {
        private Context context;

        public JsBridgeInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String[] imageUrls, String currentImage) {
            ArrayList urlList = new ArrayList<>();
            for (String url : imageUrls) {
                urlList.add(url);
            }
            Intent intent = new Intent(context, ViewImageActivity.class);
            // current_item is the clicked image's position in the list, or -1 when currentImage is
            // not among imageUrls.
            int index = urlList.indexOf(currentImage);
            intent.putExtra("current_item", index);
            intent.putExtra("photos", urlList);
            startActivity(intent);
        }

        /**
         * Unlike the topay bridge handler, this passes the price string unformatted and pay type
         * 0, and stores no callback, so nothing is reported back to the page.
         */
        @JavascriptInterface
        public void WFTPayJS(String data) {
            String orderNo = JsonUtils.getString(data, "orderId", "");
            String orderPrice = JsonUtils.getString(data, "orderPrice", "");
            if (!TextUtils.isEmpty(orderNo)) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", orderNo);
                PayActivity.start(WebViewFragment.this, orderPrice, 0, bundle);
            }
        }

        @JavascriptInterface
        public void gotoYoulin() {
            startActivity(new Intent(getActivity(), NeighborPlanAct.class));
        }

        @JavascriptInterface
        public void neighborPlane() {
            startActivity(new Intent(getActivity(), NeighborPlanAct.class));
        }

        /**
         * Lets page scripts ask for window.appEnvironment to be injected again with a freshly
         * fetched token.
         */
        @JavascriptInterface
        public void startGetToken() {
            pushTokenToWeb();
        }


        /**
         * The avatar bottom sheet is a dialog, so it is shown on the UI thread.
         */
        @JavascriptInterface
        public void uploadPictureToCRM() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showAvatarPicker();
                    }
                });
            }
        }
    }

    /**
     * Result of parseNativeCommand for share-configuration payloads. Unlike BridgeCommand, absent
     * fields stay null and content holds parsed share fields.
     */
    class ParsedCommand {
        public String method;
        public ShareContent content;
        public String success;
        public String error;
    }

    /**
     * Result of parseBridgeCommand. Every field defaults to "", so a missing key never yields
     * null. After a scan it is serialized back to the page as JSON with content replaced by the
     * scanned text.
     */
    class BridgeCommand {
        public String method = "";
        public String content = "";
        public String success = "";
        public String error = "";
    }

    /**
     * Share settings read from the content object of an initWithBlackpearl payload;
     * applyShareConfig uses shareHtml, showShareButton and goodSid.
     */
    class ShareContent {
        public String configTitle;
        public String shareHtml;
        public String showShareButton;
        public String goodSid;
        public String projectCode;
        public String token;
    }

    /**
     * Receives the command URLs queued by shouldOverrideUrlLoading: what 1025 carries a direct
     * /native_service URL, and 1088 a hash-style one that is rewritten first. Other codes are
     * ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1025:
                    handleDirectPayload((String) msg.obj);
                    break;

                case 1088:
                    handleHashPayload((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Chrome client used on shop pages. It sets the page title only when no title argument was
     * given, and shares progress handling with the default client.
     */
    com.youzan.sdk.d.c.a_2 youzanChromeClient = new com.youzan.sdk.d.c.a_2() {
        //设置WebChromeClient标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (WebViewFragment.this.title == null) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is granted to every origin that asks, without remembering the decision
            // (retain is false).
            callback.invoke(origin, true, false);
        }
    };

    /**
     * Web client used on shop pages. It records history like the bridge client and blocks links it
     * does not allow.
     */
    private com.youzan.sdk.d.c.b_2 youzanWebClient = new com.youzan.sdk.d.c.b_2() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebViewFragment.this.currentUrl = url;
            WebViewFragment.this.recordHistory();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = super.shouldOverrideUrlLoading(view, url);
            if (!handled && !TextUtils.isEmpty(url)) {
                // The scheme checks are lowercased, so "TEL:" and "tel:" are both blocked. tel:
                // and mailto: show a toast, and intent: links are dropped silently.
                if (url.toLowerCase().startsWith("tel:")) {
                    Toast.makeText(a(), "禁止打电话", Toast.LENGTH_SHORT).show();
                    handled = true;
                } else if (url.toLowerCase().startsWith("mailto:")) {
                    Toast.makeText(a(), "禁止发邮件", Toast.LENGTH_SHORT).show();
                    handled = true;
                } else if (url.toLowerCase().startsWith("intent:")) {
                    handled = true;
                }
            }
            return handled;
        }
    };

    /**
     * WebChromeClient
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        // Default chrome client: unlike the shop one, it always replaces the title with the page's
        // own title, even when a title argument was given.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);
        }

        // for Lolipop
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes over the file chooser, so multiUploadCallback must be answered
            // later, in onActivityResult request code 1026, or the page's file input never
            // completes.
            multiUploadCallback = filePathCallback;
            showCameraTips();
            return true;
        }

        public void showCameraTips() {
            String tips = getString(R.string.warn_camera_starting);
            CommonToast.show(getContext(), tips);
            messageHandler.sendEmptyMessage(1027);
        }
    };

    /**
     * WebView监听下载动作
     */
    private DownloadListener downloadListener = new DownloadListener() {

        // Downloads are not stored by the WebView; the URL is handed to whichever app handles
        // ACTION_VIEW for it.
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            WebViewFragment.this.startActivity(intent);
        }
    };

    /**
     * Bridge callbacks parked while another activity is open; onActivityResult answers them for
     * request codes 1001, 1028 and 7.
     */
    protected CallBackFunction payCallback;
    protected CallBackFunction webViewCallback;
    protected CallBackFunction selectImgCallback;

    /**
     * File-chooser callbacks answered and cleared in onActivityResult request code 1026.
     */
    private ValueCallback<Uri> singleUploadCallback;
    private ValueCallback<Uri[]> multiUploadCallback;

    /**
     * Output location given to the camera; it must survive until the camera result returns, which
     * the retained instance allows.
     */
    private Uri cameraImageUri;

    protected RelativeLayout titleBar;
    protected LinearLayout contentLayout;
    protected ImageView backButton;
    protected TextView titleText;
    protected ImageView rightButton;
    protected ProgressBar progressBar;
    protected BridgeWebView webView;
    /**
     * Root-page URLs: the starting URL plus any page that finished loading while nothing was
     * behind it; isRootPage checks currentUrl against this list.
     */
    private List<String> history;
    protected String url;
    /**
     * URL of the last finished page, updated in both web clients' onPageFinished.
     */
    private String currentUrl;
    private String title;
    protected BridgeWebViewClient webViewClient;
    /**
     * From the close_type argument: 1 makes back walk to the first web page, and any other value
     * makes back finish the activity.
     */
    private int closeType;
    /**
     * The command of the last dispatch, kept so a scan result can be answered with that command's
     * callback names; it is set to null at the start of each dispatch.
     */
    private BridgeCommand currentCommand;

    /**
     * 分享商品信息
     */
    String shareHtml = "";
    String goodSid = "";

    /**
     * The share dialog currently shown, if any; showShareDialog dismisses it before creating a new
     * one.
     */
    private Dialog shareDialog;
}
