/*
 * Hosts a page in a WebView that talks to native code through a JavaScript bridge, and runs that
 * page inside a lazily loaded fragment. initViewsAndEvents reads the arguments, builds the title
 * bar and the WebView settings, registers the bridge handlers and installs the WebView client.
 * loadUrl then opens the page in one of several ways: a POST form, a native route, a login
 * redirect, a load with an authorization header, or a plain load. shouldOverrideUrl turns
 * app-scheme links, native_service URLs, tel links and whitelisted schemes into native actions.
 * Bridge calls pass a per-URL gate; handlers that start another screen store their callback for
 * onActivityResult or an EventBus event to answer later. currentUrl, refreshed on every page start
 * and finish, is the shared state read by the gate, the home list, the reading report and the
 * share data.
 */
package com.aldemex.activity.module.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.ProcessUtil;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.constant.Config;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.CouponManager;
import com.aldemex.activity.common.dataManager.TicketManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.dataManager.UmengPageHelper;
import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.jsbridge.BridgeHandler;
import com.aldemex.activity.common.jsbridge.BridgeWebView;
import com.aldemex.activity.common.jsbridge.BridgeWebViewClient;
import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.common.livedata.StrictLiveData;
import com.aldemex.activity.common.location.LatLng;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.oss.CompressImgFunc;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.BitmapUtils;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.utils.FileStorage;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.common.utils.ImagePickAndPreViewUtil;
import com.aldemex.activity.common.utils.JSONUtils;
import com.aldemex.activity.common.utils.MapUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.utils.WebViewManager;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.ratepackage.Detail;
import com.aldemex.activity.common.widget.view.ratepackage.RateCollectionHelper;
import com.aldemex.activity.common.zxing.CaptureActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.activity.model.host.FDHost;
import com.aldemex.activity.model.jsbridge.AppInstallResult;
import com.aldemex.activity.model.jsbridge.PayResult;
import com.aldemex.activity.model.jsbridge.UserInfo;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.activity.model.oldResponse.Auth;
import com.aldemex.activity.model.oldResponse.AuthWarnResponse;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.model.oldResponse.UserDataOld;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.calendar.CalendarReminder;
import com.aldemex.activity.module.common.fxpay.FxPayActivity;
import com.aldemex.activity.module.common.jsbridge.AlipaySigningHandler;
import com.aldemex.activity.module.common.jsbridge.BaseBridgeHandler;
import com.aldemex.activity.module.common.jsbridge.BridgeHandlerCallback;
import com.aldemex.activity.module.common.jsbridge.BridgeHandlerEnum;
import com.aldemex.activity.module.common.jsbridge.BridgeHandlerImp;
import com.aldemex.activity.module.common.jsbridge.NewChannelPayHandler;
import com.aldemex.activity.module.common.model.response.LocationZZE;
import com.aldemex.activity.module.common.model.response.OrderResponse;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.common.qr.QrParseNewAct;
import com.aldemex.activity.module.main.BindHousePop;
import com.aldemex.activity.module.main.FileIntentActivity;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.newHome.die.HistoryChild;
import com.aldemex.activity.module.newHome.die.HistoryModule;
import com.aldemex.activity.module.newHome.model.ShowMainTab;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.viewmodel.OnUserOldDataLoadListener;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.BaseSubscriber;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ShakeHelper;
import com.aldemex.libvanke.util.ShakeListener;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.sylanor.fragmentevent.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 新WebView，配合BridgeWebView，封装BridgeWebViewClient及WebChromeClient的回调，并注册JS bridge
 * <p>
 * 打开{@link HttpApiConfig#getCloseNewsUrl()}对应的链接时关闭当前页面
 * 宿主Activity可实现{@link OnWebViewAction}处理关闭按钮
 */
@Keep
public class WebViewFragment extends BaseLazyFragment implements IData {
    public static final String TAG = "WebViewFragment";

    /**
     * Request and message codes used below. onActivityResult matches results against these values
     * in a fixed order, so a new code must not equal any code listed here or the literal 1001 and
     * 4112 that it also checks.
     */
    private static final int ZXING_REQUEST_CODE = 1024;

    /**
     * Under this code onActivityResult gives the returned data URI to mUploadMessage5 as a
     * one-element array and to mUploadMessage as a single URI. On cancel it gives null to both,
     * and it clears both fields afterwards.
     */
    private static final int CAPTURE_RESULTCODE = 1026;
    private static final int HANDLE_CAPTURE = 1027;

    /**
     * albumOption and cameraOption both launch with this code. Gallery picks and camera shots
     * therefore end in the same branch, which reads the photo list and converts it in
     * setSelectImgFunction.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 7;
    private LocationUtil mLocationUtil;

    /**
     * Matches the host only and is anchored at both ends. sample-host.example and
     * a.b.sample-host.example match, but evilsample-host.example does not, because any prefix must
     * end in a dot. isHostMatch and shouldAddHeader use it to pick the origins that get
     * permissions without asking and the requests that get the Bearer header.
     */
    public static final String HOST_REGEX = "^(.+\\.)*sample-host\\.example$";
    /**
     * shouldAddHeader requires the URL path to equal this value exactly, while shouldGoLogin only
     * needs the URL to contain it. The first adds the Authorization header; the second sends a
     * signed-out user to the login route.
     */
    private static final String PARTNER_AUTH_PATH = "/api/fenvotra/oauth/app/authorize";
    /**
     * Read from the markReward argument. While it is false, initRewardTask returns at once and no
     * reading report is scheduled.
     */
    private boolean markReward = false;
    /**
     * Filled from Mobile_ShareHtmlString by h5ControlNative. Each instruction overwrites it, with
     * null when the key was absent.
     */
    String mShareHtmlString = "";

    /**
     * URL of the page the WebView last started or finished, written by the client callbacks. The
     * bridge gate, the home list, the reward report and the share metadata all read it when they
     * run.
     */
    private String currentUrl;

    /**
     * The legacy native call being served. handleMessage clears and refills it, and the scan
     * branch of onActivityResult reads its success and error names. A later native call therefore
     * replaces the function names that a pending scan will answer.
     */
    private DataParam param;
    /**
     * Handler message codes, not activity request codes. The new-instruction code sends the URL
     * through handleNativeCallNew before parsing.
     */
    private static final int HANDLE_NATIVE = 1025;
    //发布新指令
    private static final int HANDLE_NATIVE_NEW = 1088;
    /**
     * Result of openCamera. The branch decodes imageUri within 800 by 800 and returns it through
     * backImgToJS.
     */
    private static final int REQUEST_CAPTURE = 2;
    //NATIVE_METHOD前看成是每个特有指令的前缀
    private static final String NATIVE_METHOD_ZXING = "scanZxing";
    /**
     * handleMessage answers this method with the success callback only and starts nothing else.
     */
    private static final String NATIVE_METHOD_CLOSE = "closeWeb";

    /**
     * These two methods open a native screen (NeighborPlanAct, MineFeedbackAct) and send nothing
     * back to the page.
     */
    private static final String NATIVE_METHOD_NEIGHBORPLANE = "neighborPlane";
    private static final String NATIVE_METHOD_FEEDBACK = "Feedback";
    private static final String NATIVE_METHOD_INITWITHBLACKPEARL = "initWithBlackpearl";
    private static final String NATIVE_METHOD_SETTOKEN = "setToken";


    /**
     * isNativeCalled compares the whole URL path for equality. /native_service matches;
     * /native_service/ and /a/native_service do not. Query and fragment play no part.
     */
    private static final String NATIVE_SERVICE_PATH = "/native_service";
    private static final String NATIVE_SERVICE_FRAGMENT = "/#/?native_service";

    /**
     * Builds a javascript: URL that calls a page function with one quoted string. Callback cb with
     * content ok becomes javascript:cb('ok'). escapeJsArg keeps the content inside the quotes.
     */
    private static final String ON_NATIVE_COMPLETE = "javascript:%s('%s')";
    /**
     * Argument keys read in initViewsAndEvents and onCreate. A non-zero TOP_BAR hides the title
     * bar, IMMERSION pads the bar by the status bar height, and RETAIN_INSTANCE counts as true
     * when absent.
     */
    public static final String TOP_BAR = "top_bar";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String RETAIN_INSTANCE = "retain_instance";
    public static final String IMMERSION = "immersion";
    private int mFlag;
    /**
     * Camera shot for the CAPTURE bridge. The file path is kept in mCapturePath, and
     * setCaptureFunction base64-encodes the result.
     */
    private static final int REQUEST_TAKE_PHOTO = 3;
    /**
     * Child WebViewActivity opened by WV_CONTROL action 3. Its int data extra comes back to
     * mWebFunction as a PayResult.
     */
    private static final int REQUEST_WEB = 1028;
    /**
     * Share results only produce a toast, and only when the share screen returns RESULT_OK.
     */
    public static final int REQUEST_CODE_SHARE = 1029;
    /**
     * FX_PAY result. FxPayActivity.Companion.getPayResult reads the code that is sent to
     * mFxPayFunction.
     */
    public static final int REQUEST_CODE_FX_PAY = 2029;
    /**
     * CHOOSE_FILE result. The path extra is returned, or an empty path when no data came back.
     */
    private static final int REQUEST_CHOOSE_FILE = 1030;
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Output location given to the camera by openCamera and read back by the REQUEST_CAPTURE
     * branch. A second openCamera before the result replaces it.
     */
    private Uri imageUri;
    /**
     * Absolute path of the file made by createImageFile, read by setCaptureFunction. An empty
     * value means there is no capture to return.
     */
    private String mCapturePath;

    // jsbridge callback
    protected CallBackFunction mWebFunction;
    /**
     * Each of these callbacks belongs to a bridge call that finishes after another screen or SDK
     * returns. The handler that starts that screen stores the callback, and onActivityResult or an
     * event answers it. A second call before the first result overwrites the field, so only the
     * latest caller hears back. mScanFunction and mChooseFileFunction are cleared after use; the
     * others stay set.
     */
    protected CallBackFunction mCaptureFunction;
    protected CallBackFunction mPayFunction;
    protected CallBackFunction mSelectImgFunction;
    protected CallBackFunction mFxPayFunction;
    protected CallBackFunction mScanFunction;
    protected CallBackFunction mChooseFileFunction;

    /**
     * Argument key for closeType. CLOSE_TYPE_CURRENT_NO makes the back button return to the first
     * history entry instead of leaving the activity (see updateTitleBar).
     */
    public static final String CLOSE_TYPE = "close_type";
    //默认关闭页面
    public static final int CLOSE_TYPE_DEFAULT = 0;
    //仅关闭当前页
    public static final int CLOSE_TYPE_CURRENT_NO = 1;

    /**
     * Values of the hidden key read by NAVIGATION and SHOW_NATIVE_SHARE_BUTTON. A missing key
     * counts as hidden, and any other number changes nothing.
     */
    private static final int HIDDEN_TYPE_SHOW = 0;
    private static final int HIDDEN_TYPE_HIDDEN = 1;
    private static final String HIDDEN_KEY = "hidden";
    /**
     * File chooser result for onShowFileChooser. It is handled only after the pay handler declines
     * it in onActivityResult.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;


    /**
     * 关闭类型
     */
    private int closeType;
    /**
     * Set from IMMERSION. When true, the outer title bar layout gets top padding equal to the
     * status bar height.
     */
    private boolean immersion;
    // toolbar
    protected RelativeLayout mTitleBar;
    protected LinearLayout mTitleBarOuter;
    protected ImageView mTitleLeftButtonIv;
    protected ImageView mTitleCloseImageView;
    protected ImageView mTitleRightButtonIv;
    protected TextView mTitleTv;
    protected ProgressBar mProgressBar;
    // 微信回调
    protected CallBackFunction mSubscribeWxMsgFunction;
    /**
     * Shared by WECHAT_BIND and ENTRUST_BY_WECHAT. onEvent(Event.WXEntrustEvent) answers whichever
     * handler stored it last.
     */
    protected CallBackFunction mEntrustByWechatFunction;

    // 首页url记录
    private List<String> homeList;
    /**
     * Public, and replaced when the render process dies, so a reference kept elsewhere can point
     * to a destroyed view. initView finds the replacement by id and publishes it to
     * WebViewLiveData.
     */
    public BridgeWebView mWebView;
    protected BridgeWebViewClient mWebViewClient;
    private BridgeHandlerImp mBridgeHandlerImp;
    /**
     * Registered for NEW_CHANNEL_PAY in initBridgeHandler. It also gets the activity results that
     * none of the earlier branches of onActivityResult claimed.
     */
    private NewChannelPayHandler mPayHandler;
    protected String mUrl;
    private String mTitle;
    /**
     * Last Referer header seen in shouldInterceptRequest, replayed when shouldOverrideUrl loads a
     * payment page. It comes from whichever request was intercepted last, which need not be the
     * current page.
     */
    private String mReferer;
    private WxLoginEventFragment mWxLogin;

    /**
     * Legacy single-URI and array upload callbacks, answered and cleared under CAPTURE_RESULTCODE.
     * onShowFileChooser also stores its callback in mUploadMessage5.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;

    // lazyload 属性 标识web页面是否已经加载了
    private boolean isInit = false;

    //阅读量上报时间（单位：毫秒）
    private long reportDuration = 10000;
    private long currentStamp = 0;

    /**
     * One-shot timer for the reading report. initRewardTask cancels and replaces it, and onDestroy
     * cancels it. Its task runs on the Timer's own thread, not the main thread.
     */
    private Timer timer;
    private TimerTask timerTask;

    protected LinearLayout mLinearLayout;
    public RelativeLayout mContainer;
    public LinearLayout nonVideoLayout;//放置view
    public FrameLayout videoLayout;//放置全屏 view容器

    /**
     * Chrome client installed in initWebView. It handles full-screen video, camera, microphone and
     * location prompts, load progress, page titles and the file chooser.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        //构建视图
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //调整布局
            try {
                // Full screen forces landscape, hides the normal layout and moves the page's video
                // view into videoLayout; onHideCustomView undoes each step. getActivity() is null
                // once the fragment is detached, and the catch absorbs that.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                nonVideoLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                videoLayout.addView(view);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The orientation the page asks for is ignored. Both overloads end in the same
            // landscape layout.
            onShowCustomView(view, callback);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Origins whose host matches HOST_REGEX get every requested resource without a prompt.
            // Other origins are denied when there is no context to show a dialog; otherwise a
            // dialog naming the host asks the user.
            Uri origin = request.getOrigin();
            if (origin != null && isHostMatch(origin.toString())) {
                request.grant(request.getResources());
                return;
            }
            Context context = getContext();
            if (context == null) {
                request.deny();
                return;
            }
            // A null origin, or one without a host, shows an empty host in the message.
            String host = origin != null && origin.getHost() != null ? origin.getHost() : "";
            String message = host + " 请求使用摄像头或麦克风等权限";
            VkDialogHelper.showPlainMessageDialog(context, "提示", message, "允许", "拒绝", (dialog, which) -> {
                dialog.dismiss();
                request.grant(request.getResources());
            }, (dialog, which) -> {
                dialog.dismiss();
                request.deny();
            });
        }

        @Override
        public void onHideCustomView() {
            //恢复布局
            try {
                // Restores the unspecified orientation and the non-fullscreen window, then removes
                // the video view so the next full-screen request starts from an empty container.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                nonVideoLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                videoLayout.removeAllViews();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hides the bar at 100 and shows it with the current value otherwise, before the
            // platform's own handling runs.
            updateProgressBar(newProgress);

            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                // 加载完成
                LogUtils.d(BridgeWebViewClient.TAG, "onProgressChanged= 100,url = " + view.getUrl());
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.d(TAG, "onReceivedTitle title = " + title);
            // A null title, or a title that the page URL contains, blanks the bar. For example, a
            // page whose URL ends in a.html and whose title is a.html shows no title.
            if (title == null || view.getUrl().contains(title)) {
                setTitle("");
                return;
            }
            // filterTitle receives the URL, not the title, and returns false, so every other title
            // is shown.
            if (filterTitle(view.getUrl())) {
                setTitle("");
            } else {
                setTitle(title);
            }
        }

        /* ***** 调用系统文件选择 begin ***** */

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // The callback is kept in two places: mUploadMessage5 for the legacy result branch,
            // and, through startFileChooser, mFileUploadCallbackSecond for the
            // REQUEST_CODE_FILE_PICKER branch.
            mUploadMessage5 = filePathCallback;
            String mediaType = "*/*";
            fileChooserParams.getMode();

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0 && !TextUtils.isEmpty(acceptTypes[0])) {
                mediaType = acceptTypes[0];
            }
            // Multiple selection is always allowed, whatever mode the page asked for.
            startFileChooser(null, filePathCallback, true, mediaType);

            // Returning true tells the WebView that the app will deliver the result through the
            // callback later.
            return true;
        }

        @SuppressLint("NewApi")
        public void startFileChooser(ValueCallback<Uri> uploadMsgFirst, ValueCallback<Uri[]> uploadMsgSecond, boolean multiple, String mediaType) {

            // A pending single-URI callback is answered with null before it is replaced, so its
            // page is not left waiting.
            if (mFileUploadCallbackFirst != null) {
                mFileUploadCallbackFirst.onReceiveValue(null);
            }
            mFileUploadCallbackFirst = uploadMsgFirst;

            mFileUploadCallbackSecond = uploadMsgSecond;

            // Asks only for openable content, shown in a system chooser with the given title. The
            // result comes back under REQUEST_CODE_FILE_PICKER.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (multiple)
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            i.setType(mediaType);
            startActivityForResult(Intent.createChooser(i, "选择文件"), REQUEST_CODE_FILE_PICKER);
        }

        /* ***** 调用系统文件选择 end ***** */

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Same rule as onPermissionRequest: matching hosts are allowed at once, and other
            // hosts are denied without a context or asked by dialog. The third argument false
            // means the decision is not remembered, so the page is asked again next time.
            if (origin != null && isHostMatch(origin)) {
                callback.invoke(origin, true, false);
                return;
            }
            Context context = getContext();
            if (context == null) {
                callback.invoke(origin, false, false);
                return;
            }
            // Parses the origin string so the dialog text shows only its host.
            String host = origin != null && Uri.parse(origin).getHost() != null ? Uri.parse(origin).getHost() : "";
            String message = host + " 请求获取您的位置信息";
            VkDialogHelper.showPlainMessageDialog(context, "提示", message, "允许", "拒绝", (dialog, which) -> {
                dialog.dismiss();
                callback.invoke(origin, true, false);
            }, (dialog, which) -> {
                dialog.dismiss();
                callback.invoke(origin, false, false);
            });
        }
    };

    /**
     * Created on the first shakeAction call; stopped and dropped in onDestroy.
     */
    private ShakeHelper shakeHelper;
    /**
     * Set true on resume or visible and false on pause or invisible. resumeObserver forwards each
     * value to the page through the RESUME bridge.
     */
    private StrictLiveData<Boolean> resumeLivedata = new StrictLiveData<>();
    /**
     * Created and observed anew in initViewsAndEvents. The shake listener sets it true when a
     * shake starts and false when it ends, and shakeObserver sends each value to the page.
     */
    private StrictLiveData<Boolean> shakeLivedata;

    /**
     * Downloads are not handled inside the app. The URL is handed to any activity that can view
     * it, and if starting that activity throws, a toast suggests opening the page in a browser.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("可在浏览器打开此网页来下载文件。");
            }
        }
    };

    /**
     * Soft input mode saved by setUserVisibleHint when it switched to adjustResize. -1 means
     * nothing was saved, so hiding the fragment restores nothing.
     */
    private int preSoftMode = -1;

    public OnGetWebViewListener onGetWebViewListener = new OnGetWebViewListener() {
        @Override
        public void onGetWebView(BridgeWebView webView) {
        }
    };

    /**
     * Creates the subclass by reflection and attaches the bundle. If construction fails, the error
     * is logged and null is returned, so callers must check the result.
     */
    public static <T extends WebViewFragment> T newInstance(Bundle bundle, Class<T> clazz) {
        T fragment = null;
        try {
            fragment = clazz.newInstance();
            fragment.setArguments(bundle);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
        return fragment;
    }

    /**
     * Only changes what the next loadUrl opens. homeList and currentUrl keep their values until a
     * page loads.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * True when the page now shown is a recorded home page: the initial URL, or a page reached
     * with no back history (see onPageFinished).
     */
    public boolean isHome() {
        return homeList.contains(currentUrl);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.frag_webview;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs before the superclass call, so every view field is set before the base
        // class continues its setup.
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds the view fields from the layout and publishes the WebView. It runs again after a
     * render crash, so it only looks views up by id and never keeps the earlier WebView.
     */
    private void initView(View view) {
        mTitleBarOuter = (LinearLayout) view.findViewById(R.id.title_bar_outer);
        mTitleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll);
        mContainer = (RelativeLayout) view.findViewById(R.id.container);
        nonVideoLayout = (LinearLayout) view.findViewById(R.id.nonVideoLayout);
        videoLayout = (FrameLayout) view.findViewById(R.id.videoLayout);
        mTitleLeftButtonIv = (ImageView) view.findViewById(R.id.iv_back);
        mTitleLeftButtonIv.setImageResource(R.mipmap.topbar_back);
        mTitleCloseImageView = (ImageView) view.findViewById(R.id.iv_close);
        // A host activity that implements OnWebViewAction decides what closing means; any other
        // host activity is finished.
        mTitleCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof OnWebViewAction) {
                        ((OnWebViewAction) activity).onCloseRequested();
                    } else {
                        activity.finish();
                    }
                }
            }
        });
        mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mTitleRightButtonIv = (ImageView) view.findViewById(R.id.btn_right);
        mProgressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        mWebView = (BridgeWebView) view.findViewById(R.id.webView);
        // Publishes the WebView found here. After a render crash, the replacement WebView is
        // published the same way.
        WebViewLiveData.INSTANCE.getData().postValue(mWebView);
    }

    @Override
    public void initViewsAndEvents() {
        // Cleared so that initUrl and onUserVisible can load again. This matters when the method
        // reruns after a render crash.
        isInit = false;

        // On a first run markReward is still false at this point, because it is read from the
        // arguments further down. The countdown then starts with the first onPageFinished; on a
        // rerun it starts here.
        initRewardTask();

        // shakeLivedata is recreated on each run, while resumeLivedata keeps the same instance.
        // Both are observed with this fragment as the lifecycle owner.
        shakeLivedata = new StrictLiveData<>();
        shakeLivedata.observe(this, shakeObserver);
        resumeLivedata.observe(this, resumeObserver);

        // Rebuilt from scratch. It holds only the initial URL until onPageFinished adds pages that
        // have no back history.
        homeList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(TITLE);
            mUrl = arguments.getString(URL);
            immersion = arguments.getBoolean(IMMERSION, false);
            if (immersion) {
                // Only the BarUtils height is applied; the other value is just logged next to it.
                int height2 = QMUIStatusBarHelper.getStatusbarHeight(requireContext());
                int height = BarUtils.getStatusBarHeight();
                LogUtils.d(TAG, "height = " + height + "--height2 = " + height2);
                mTitleBarOuter.setPaddingRelative(0, height, 0, 0);
            }
            markReward = arguments.getBoolean("markReward", false);
            // a bind-card page (YUFU_BIND_CARD_URL, posted below) comes without a url
            Uri homeUri = Uri.parse(mUrl != null ? mUrl : "");
            // The nav bar is hidden when the query has hideNavBar=true in any case, or when the
            // fragment text contains hideNavBar=true. A query hideNavBar=TRUE hides it, and so
            // does a fragment #/home?hideNavBar=true. A fragment with hideNavBar=TRUE does not,
            // because the fragment check is case-sensitive.
            String query = homeUri.getQueryParameter("hideNavBar");
            String fragment = homeUri.getFragment();
            boolean gone = (query != null && query.equalsIgnoreCase("true")) || (fragment != null && fragment.contains("hideNavBar=true"));
            String query1 = homeUri.getQuery();
            String fragment1 = homeUri.getFragment();
            LogUtils.d("homeUri", "query = " + query1 + "--fragment = " + fragment1);
            // A non-zero TOP_BAR argument hides the bar whatever the URL says.
            boolean topbarGone = getArguments() != null && getArguments().getInt(TOP_BAR) != 0;
            LogUtils.d("homeUri", "gone = " + gone + "--topbarGone = " + topbarGone);
            if (gone || topbarGone) {
                //隐藏toolbar
                mTitleBar.setVisibility(View.GONE);
            }
            //存放首页的记录
            currentUrl = mUrl;
            // The initial URL becomes both the first home page and the current page before
            // anything has loaded.
            homeList.add(mUrl);
            // Defaults to CLOSE_TYPE_DEFAULT when the argument is missing. It must be set before
            // initWebView, because initTitleBar reads it.
            closeType = arguments.getInt(CLOSE_TYPE, CLOSE_TYPE_DEFAULT);
            // The WebView is configured in every host. In a MainActivity host, loading waits for
            // onUserVisible or initUrl. In other hosts the page loads now, and the offline error
            // view appears if there is no network.
            initWebView();
            if (!isLazyLoad()) {
                loadUrl();
                isShowErrorView();
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The title bar is set up first because updateTitleBar reads closeType and homeList, both
        // filled just before this call.
        initTitleBar();

        // Compatibility mode lets an HTTPS page load some insecure subresources, as the platform
        // decides, instead of blocking all of them.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        WebSettings webSettings = mWebView.getSettings();
        // Lets pages open windows from script without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets media start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        mWebView.setDownloadListener(downloadListener);
        //移除系统注入的searchBoxJavaBridge_接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        // File-scheme access is turned off in all three forms, so pages cannot read local files or
        // use file URLs to reach other origins.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Text zoom is fixed at 100 percent. Pinch zoom stays available, but the on-screen zoom
        // buttons are hidden.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Geolocation requests are decided in onGeolocationPermissionsShowPrompt above.
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // DOM storage and databases let pages keep local data between loads.
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Appends space-separated name/value tokens after the default user agent: app marker,
        // version code, build code, bridge version, and the device model, OS release and brand
        // joined by commas. For model M1 on release 13 of brand b the last token ends in M1,13,b.
        // Pages and servers can read these tokens to tell this app apart.
        int versionCode = AppUtils.getVersionCode(getContext());
        String jsBridgeVersion = BridgeWebView.BRIDGE_VERSION;
        StringBuilder sb = new StringBuilder(webSettings.getUserAgentString());
        sb.append(" ").append("aldemex_app").append("/").append("fenvotra");
        sb.append(" ").append("aldemex_app_version").append("/").append(versionCode);
        sb.append(" ").append("X_API_VERSION").append("/").append(CommonUtil.getBuildCode());
        sb.append(" ").append("aldemex_jsbridge_version").append("/").append(jsBridgeVersion);
        sb.append(" ").append("zze-device-model").append("/").append(Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.BRAND);
        webSettings.setUserAgentString(sb.toString());

        // Remote debugging of page content is turned on only in debug builds.
        if (LibApplication.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setWebChromeClient(webChromeClient);

        //设置Webview的cookie
        setCookie();

        // Handlers are registered before the client is installed: the pay handler first, then the
        // shared set in initJsbridge. initBridgeClient then sets the BridgeWebViewClient and a
        // default handler for unknown bridge names.
        initBridgeHandler();
        initJsbridge();
        initBridgeClient();
    }

    /**
     * Kept in mPayHandler so that onBridgeHandlerActivityResult can pass activity results to it as
     * well.
     */
    private void initBridgeHandler() {
        mPayHandler = new NewChannelPayHandler(this);
        registerHandler(BridgeHandlerEnum.NEW_CHANNEL_PAY, mPayHandler);
    }

    public void initTitleBar() {
        setTitle(mTitle);
        updateTitleBar();
    }

    /**
     * A null title leaves the text as it is; an empty string clears it.
     */
    public void setTitle(String title) {
        if (title != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * Runs at start and after every finished page. With CLOSE_TYPE_CURRENT_NO, the back button is
     * hidden on home pages and elsewhere returns to the first history entry. With any other close
     * type, it forwards to the activity's back handling.
     */
    public void updateTitleBar() {

        if (closeType == CLOSE_TYPE_CURRENT_NO) {
            //是否是首页
            if (isHome()) {
                // The right button is hidden on home pages as well, even if a bridge call showed
                // it earlier.
                mTitleLeftButtonIv.setVisibility(View.INVISIBLE);
                mTitleRightButtonIv.setVisibility(View.INVISIBLE);
            } else {
                mTitleLeftButtonIv.setVisibility(View.VISIBLE);
                mTitleLeftButtonIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back2FirstUrl();
                    }
                });
            }
        } else {
            mTitleLeftButtonIv.setVisibility(View.VISIBLE);
            mTitleLeftButtonIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Implemented by a host activity that wants to decide what the close button does instead of
     * being finished.
     */
    public interface OnWebViewAction {
        void onCloseRequested();
    }

    /**
     * Callback type stored by setOnGetWebViewListener; the default listener ignores the WebView it
     * receives.
     */
    public interface OnGetWebViewListener {
        void onGetWebView(BridgeWebView webView);
    }

    public void setOnGetWebViewListener(OnGetWebViewListener onGetWebViewListener) {
        this.onGetWebViewListener = onGetWebViewListener;
    }

    /**
     * Builds the client that routes page events into this fragment, then installs it together with
     * a fallback for bridge names that have no registered handler.
     */
    private void initBridgeClient() {
        mWebViewClient = new BridgeWebViewClient(mWebView) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The fragment hook runs before the base client and before currentUrl changes, so
                // onPageStarted can finish the activity for the close URL before anything else
                // happens.
                String s = "onPageStarted view url=" + view.getUrl() + "--url = " + url;
                LogUtils.i(TAG, s);
                WebViewFragment.this.onPageStarted(view, url);
                super.onPageStarted(view, url, favicon);
                //进入新页面的时候，记录下url
                currentUrl = url;
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The fragment hook runs while currentUrl still holds the URL from onPageStarted,
                // normally this same page. currentUrl is set to the finished URL afterwards.
                WebViewFragment.this.onPageFinished(view, url);
                super.onPageFinished(view, url);
                //进入新页面的时候，记录下url
                currentUrl = url;

                // Each finished page restarts the ten-second countdown, so a report goes out only
                // when no other page finishes within that interval.
                initRewardTask();

                String s = "onPageFinished view url = " + view.getUrl() + "--url = " + url;
                LogUtils.d(TAG, s);

                // Every finished page is recorded in HistoryModule together with its title.
                HistoryModule.INSTANCE.add(new HistoryChild(view.getTitle(), url));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After the base handling, loading is stopped for the failing page.
                view.stopLoading();
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Logger.error("asd", "onRenderProcessGone  " + view + " " + detail);
                // Returning false leaves the platform's default handling in place, which ends the
                // app process.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return false;
                }

                // Without an activity or a view there is nothing to rebuild into, so the base
                // client decides.
                if (getActivity() == null || getView() == null) {
                    return super.onRenderProcessGone(view, detail);
                }

                // Only this fragment's own WebView is rebuilt. The parent and layout params are
                // read first, because onDestroyWebView detaches the view. A new BridgeWebView with
                // the same id goes to index 0 of that parent, and initView plus initViewsAndEvents
                // rebuild the fields, settings and bridges on it. In a lazy host initUrl reloads,
                // since initViewsAndEvents left isInit false. Returning true tells the platform
                // the app survived the crash.
                if (view == mWebView) {
                    // 渲染进程崩溃后重建WebView
                    ViewGroup wp = (ViewGroup) mWebView.getParent();
                    ViewGroup.LayoutParams webViewLayoutParams = mWebView.getLayoutParams();
                    onDestroyWebView();

                    BridgeWebView bwv = new BridgeWebView(getActivity());
                    bwv.setId(R.id.webView);
                    wp.addView(bwv, 0, webViewLayoutParams);

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initView(getView());
                                initViewsAndEvents();
                                if (isLazyLoad()) {
                                    initUrl();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    return true;
                }

                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a WebView worker thread for every resource request. Any request that
                // carries a Referer overwrites mReferer, which the payment URL handling reuses.
                String urlString = request.getUrl().toString();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                if (requestHeaders != null && requestHeaders.containsKey("Referer")) {
                    mReferer = requestHeaders.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // shouldOverrideUrl decides first. Only URLs it leaves alone reach the bridge
                // client's own handling.
                boolean isInterceptor = shouldOverrideUrl(view, url);
                String s = "shouldOverrideUrlLoading url=" + url + "--isInterceptor =" + isInterceptor;
                LogUtils.i(TAG, s);
                if (isInterceptor)
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The same decision, for the request-based callback on API 24 and up.
                if (shouldOverrideUrl(view, request.getUrl().toString()))
                    return true;
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        mWebView.setWebViewClient(mWebViewClient);

        // Bridge names with no registered handler reach this default and get code -99 with an
        // upgrade message.
        mWebView.setDefaultHandler(((data, function) -> {
            WebViewResult<Void> result = new WebViewResult<>(-99);
            result.setMsg("当前App版本暂不支持，请升级到最新版");
            function.onCallBack(result.getResult());
        }));
    }

    /**
     * Loads the page once per init. Repeated calls do nothing until initViewsAndEvents clears
     * isInit.
     */
    public void initUrl() {
        if (!isInit) {
            isInit = true;
            loadUrl();
            isShowErrorView();
        }
    }

    /**
     * Checks connectivity once, right after loading starts. When offline, it shows the error view
     * with a retry button. The button loads again only if the network is back, and finishes the
     * activity if that load throws.
     */
    private void isShowErrorView() {
        boolean netWorkState = AppUtils.isNetworkAvailable(requireContext());

        if (!netWorkState) {
            showError("网络连接失败，请检查网络设置后重试", R.drawable.icon_error_nointernet, "刷新重试", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!AppUtils.isNetworkAvailable(requireContext())) {
                        ToastUtils.getInstance().show("请打开网络数据");
                    } else {
                        try {
                            loadUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getActivity().finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens mUrl in exactly one way, tested in this order: bind-card POST form, non-URL text sent
     * to the router, login redirect for a signed-out user on the authorization page, load with the
     * Bearer header for the authorization page, then a plain load. The bind-card test comes first
     * because the later tests read mUrl.
     */
    public void loadUrl() {
        Logger.debug(TAG, "loadUrl url=" + mUrl);
        // Clears any loading or error view left by an earlier attempt before loading.
        IInteractorView interactorView = mInteractorView;
        if (interactorView != null) {
            interactorView.restore();
        }
        if (isYuFuBindCard()) {
            postUrl(getArguments().getString("YUFU_BIND_CARD_URL"),
                    JSONUtils.parseMap(getArguments().getString("YUFU_BIND_CARD_URL_PARAM")));
        } else if (!StrUtil.isUrl(mUrl) && !mUrl.contains("file:///")) {
            // Anything StrUtil does not treat as a URL, other than a file URL, goes to the app
            // router as a route string, and no page loads here.
            RouteDispatch.getInstance().openRouteLegacy(getContext(), mUrl);
        } else if (shouldGoLogin(mUrl)) {
            // Opens the login route with a close button and finishes this activity, so a
            // signed-out user never sees the page.
            RouteDispatch.getInstance().openRouteLegacy(getContext(), "zze://aldemex.com/login/?showCloseButton=true");
            getActivity().finish();
        } else if (shouldAddHeader(mUrl)) {
            mWebView.loadUrl(mUrl, getHeader());
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Sends a POST by loading a small HTML page whose form submits itself on load, with one hidden
     * input per parameter. A null map loads nothing. With params {a=1}, the form posts a=1 to the
     * given url.
     */
    public void postUrl(String url, Map<String, String> params) {
        if (params == null) {
            return;
        }
        // 通过自动提交的表单发起POST请求
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head><title>Unit Card</title></head>");
        builder.append("<body onload='form1.submit()'>");
        // htmlEncode escapes quotes and angle brackets in the action, names and values so they
        // stay inside the single-quoted attributes. A null value becomes the text null through
        // String.valueOf.
        builder.append(String.format("<form id='form1' action='%s' method='%s'>",
                TextUtils.htmlEncode(String.valueOf(url)), "post"));
        for (String key : params.keySet()) {
            builder.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(String.valueOf(key)), TextUtils.htmlEncode(String.valueOf(params.get(key)))));
        }
        builder.append("</form></body></html>");
        // The wrapper page is loaded as data, so the form submission is the first real request to
        // the target host.
        mWebView.loadData(builder.toString(), "text/html", "UTF-8");
    }

    //Lazyload时注意处理子类的不同方式
    private boolean isLazyLoad() {
        // Lazy loading applies only when the host is MainActivity.
        return (getActivity() instanceof MainActivity);
    }

    /**
     * Decides, in a fixed order, whether a navigation is handled natively: app-scheme links,
     * native_service calls, the authorization page, tel links, whitelisted schemes, then payment
     * pages that need a Referer. True stops the WebView from loading the URL itself; false lets it
     * load.
     */
    private boolean shouldOverrideUrl(WebView view, String url) {
        if (childShouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // native_service calls go through mHandler, so the work runs in a later main-loop pass
        // after this callback has returned.
        if (isNativeCalled(url)) {
            sendNativeCall(url);
            return true;
        } else if (shouldAddHeader(url)) {
            // The original navigation is cancelled, and the same URL is loaded again 500 ms later
            // with the Bearer header added.
            com.aldemex.libvanke.util.AppUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl(url, getHeader());
                }
            }, 500);
            UmengManager.logEventByName(getContext(), "i_shouldAddToken");
            return true;
        } else if (url.startsWith("tel:")) {
            // tel:12345 yields 12345 for the confirmation text. The dialer opens only after the
            // user confirms, and it gets the full tel URL.
            String telNumber = url.substring(4);
            String message = "确定拨打：" + telNumber;
            VkDialogHelper.showPlainMessageDialog(getContext(), "提示", message, "确定", "取消", (dialog, which) -> {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            }, (dialog, which) -> dialog.dismiss());
            UmengManager.logEventByName(getContext(), "i_tel");
            return true;
        } else if (checkOverrideUrls(url)) {
            // A whitelisted scheme is handed to any app that can view it. If none can, the
            // exception is logged and the URL is still reported as handled, so the WebView does
            // not try to load it.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                UmengManager.logEventByName(getContext(), "i_customSchemas");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (url.startsWith("https://wx.tenpay")) {
            // The payment page is reloaded with the last seen Referer, or with no extra header
            // when none has been seen.
            Map<String, String> extraHeaders = new HashMap<>();
            if (!TextUtils.isEmpty(mReferer)) {
                LogUtils.d("refererload", mReferer);
                extraHeaders.put("Referer", mReferer);
            }
            view.loadUrl(url, extraHeaders);
            return true;
        }
        return false;
    }

    /**
     * 拼装授权请求的header
     */
    private Map<String, String> getHeader() {
        // An access token abc gives Authorization: Bearer abc. The token is read when this runs,
        // so the delayed load in shouldOverrideUrl picks up a token refreshed in the meantime.
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", "Bearer " + ZZEContext.getInstance().getAccessToken());
        return requestHeaders;
    }

    /**
     * 是否是内部的地址, 注意是host
     */
    public boolean isHostMatch(String url) {
        // Compares only the parsed host against HOST_REGEX. A URL without a host, such as a
        // relative path, never matches.
        String host = Uri.parse(url).getHost();
        return host != null && host.matches(HOST_REGEX);
    }

    /**
     * 是否匹配配置的scheme白名单
     */
    private boolean checkOverrideUrls(String url) {
        UserStore userStore = UserStore.instance;
        if (userStore.getAppInfo() != null) {
            List<String> strings = userStore.getAppInfo().getSchemeWhitelist();
            if (strings != null) {
                for (String scheme : strings) {
                    if (!TextUtils.isEmpty(url) && url.startsWith(scheme)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles links in the app's own scheme and host, chosen by the first path segment: openWeb
     * with a url parameter opens that route, and closeWeb finishes the activity. Another action,
     * another scheme or host, or openWeb without url returns false, and the caller goes on with
     * its checks.
     */
    public boolean childShouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        List<String> pathSegments = uri.getPathSegments();
        String action = "";
        // A URL with no path segments leaves action empty, which the switch treats as unknown.
        if (null != pathSegments && !pathSegments.isEmpty()) {
            action = pathSegments.get(0);
        }
        if (TextUtils.equals(scheme, "zze") && TextUtils.equals(host, "aldemex.com")) {
            String content;
            switch (action) {
                case "openWeb":
                    String route = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(route)) {
                        RouteDispatch.getInstance().openRouteLegacy(getContext(), route);
                        return true;
                    }
                    // openWeb without a url only logs the event and then falls out with false, so
                    // the WebView handles the link itself.
                    UmengManager.logEventByName(getContext(), "i_fenvoTraRounter");
                    break;
                case "closeWeb":
                    // With result=1, the activity finishes with RESULT_OK and the int 1 in the
                    // data extra, the same extra the opener's REQUEST_WEB branch reads. Without
                    // result it just finishes.
                    content = uri.getQueryParameter("result");
                    if (!TextUtils.isEmpty(content)) {
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("data", DigitalUtil.parseIntSafe(content));
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    } else {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    UmengManager.logEventByName(getContext(), "i_shouldClose");
                    return true;
                default:
                    break;
            }
            return false;
        }
        return false;
    }

    /**
     * 修改当前主房屋（有房屋编码时设置房屋，否则设置项目）
     */
    private void changeHouse(WebViewResult<Void> result, CallBackFunction function, String projectCode, String houseCode) {
        // A non-empty houseCode sets a concrete house; otherwise projectCode sets a virtual main
        // house for the project. The CHANGE_HOUSE handler makes sure at least one of them is
        // non-empty.
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> rawBody = new HashMap<>();

        Observable changeHouse;

        if (!TextUtils.isEmpty(houseCode)) {
            rawBody.put("houseCode", houseCode);
            changeHouse = userApiService.setCommonMainHouse(rawBody);
        } else {
            rawBody.put("projectCode", projectCode);
            changeHouse = userApiService.setVirtualMainHouse(rawBody);
        }

        // The subscription is tied to mRxManager. On success, the user reload and main-screen
        // opening start before the page receives code 0; on failure the page gets -1.
        mRxManager.add(changeHouse, new RxSubscriber<HttpResultNew>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew data) {
                changeHouseAndUser(projectCode);

                result.setCode(0);
                function.onCallBack(result.getResult());
            }

            @Override
            public void onFail(Throwable e) {
                result.setCode(-1);
                function.onCallBack(result.getResult());
            }
        });
    }

    /**
     * Refetches the user, opens the main screen and checks the project's street data. The project
     * code is empty when only a houseCode was given.
     */
    private void changeHouseAndUser(String projectCode) {
        ZZEContext.getInstance().fetchUserAndOpenMain(getContext(), this, null);
        UserStore.instance.checkProjectStreet(projectCode);
    }


    /**
     * 触发原生方法
     */
    private void handleMessage(String url) {
        // Clears the previous call first, so a parse failure never leaves stale callback names.
        // The data query parameter holds a JSON object; when it is missing, the page's global
        // error function gets an error message.
        param = null;

        Uri uri = Uri.parse(url);
        String content = uri.getQueryParameter("data");
        if (content == null) {
            onNativeError(null, "data参数格式有误");
            return;
        }
        // The initWithBlackpearl text anywhere in the JSON, not only as the method value, selects
        // the newer format. Parse errors on that path are logged, and nothing is sent back to the
        // page.
        if (content.contains(NATIVE_METHOD_INITWITHBLACKPEARL)) {
            try {
                DataParamNew dataParam = toDataParamNew(content);
                h5ControlNative(dataParam.h5Control);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            // Older format with method, content, success and error fields. success and error name
            // the page functions that receive the result.
            param = toDataParam(content);

            if (param == null) {
                onNativeError(null, "data参数格式有误");
                return;
            }
            if (TextUtils.isEmpty(param.method)) {
                onNativeError(null, "method为空");
                return;
            }
            if (param.method.equals(NATIVE_METHOD_CLOSE)) {
                onNativeSuccess(param.success, "closeWeb call success");
            } else if (param.method.equals(NATIVE_METHOD_ZXING)) {
                // The scan result is sent later from onActivityResult, using this param's callback
                // names.
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, ZXING_REQUEST_CODE);
            } else if (param.method.equals(NATIVE_METHOD_NEIGHBORPLANE)) {
                Intent intent = new Intent(getContext(), NeighborPlanAct.class);
                startActivity(intent);
            } else if (param.method.equals(NATIVE_METHOD_FEEDBACK)) {
                Intent intent = new Intent(getContext(), MineFeedbackAct.class);
                startActivity(intent);
            } else if (param.method.equals(NATIVE_METHOD_INITWITHBLACKPEARL)) {
                DataParamNew dataParam = toDataParamNew(content);
                h5ControlNative(dataParam.h5Control);
            } else if (param.method.equals(NATIVE_METHOD_SETTOKEN)) {
                loadMallToken();
            }
        }
    }

    /**
     * Applies page instructions to the title bar. It stores the share HTML. showShareButton true
     * or yes, in any case, shows the right button wired to share goodSid. Any other non-null value
     * hides it, and null leaves the button as it was.
     */
    private void h5ControlNative(DataH5ControlNative dhcn) {
        if (dhcn != null) {
            mShareHtmlString = dhcn.shareHtmlString;
            String _showShareButton = dhcn.showShareButton;
            String goodSid = dhcn.goodSid;


            if (_showShareButton != null) {
                if (_showShareButton.equalsIgnoreCase("true") ||
                        _showShareButton.equalsIgnoreCase("Yes")) {
                    mTitleRightButtonIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ShareUtils.getInstance().shareGoods(goodSid, WebViewFragment.this);
                            // The button is disabled after one tap, so repeated taps do not start
                            // several shares; showShareButton(true) enables it again.
                            mTitleRightButtonIv.setEnabled(false);
                        }
                    });
                    showShareButton(true);
                } else {
                    showShareButton(false);
                }
            }
        }
    }

    /**
     * 初始化阅读上报任务
     */
    private void initRewardTask() {
        // Does nothing unless markReward is set. Each call cancels the pending timer and schedules
        // one report reportDuration ms (10 s) later.
        if (!markReward) return;

        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // currentUrl is read when the task fires, on the timer thread, so the report names
                // the page shown at that moment, not the one that scheduled it.
                RewardHelper.INSTANCE.browseWeb(mRxManager, "", "", currentUrl);
            }
        };

        if (null != timer && null != timerTask) {
            timer.schedule(timerTask, reportDuration);
        }
    }

    /**
     * Wraps the URL in a HANDLE_NATIVE message; mHandler runs handleMessage on its looper later.
     */
    private void sendNativeCall(String url) {
        Message message = new Message();
        message.what = HANDLE_NATIVE;
        message.obj = url;
        mHandler.sendMessage(message);
    }

    /**
     * 发布新指令
     *
     * @param url
     */
    private void sendNativeCallNew(String url) {
        // Same as sendNativeCall, but tagged HANDLE_NATIVE_NEW so handleNativeCallNew cleans the
        // URL before parsing.
        Message message = new Message();
        message.what = HANDLE_NATIVE_NEW;
        message.obj = url;
        mHandler.sendMessage(message);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment, normally the main thread, where views may be changed.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_NATIVE:
                    handleNativeCall((String) msg.obj);
                    break;
                case HANDLE_NATIVE_NEW:
                    handleNativeCallNew((String) msg.obj);
                    break;
                default:
                    break;
            }

        }
    };

    private void handleNativeCall(String url) {
        handleMessage(url);
    }

    /**
     * 发布新指令
     *
     * @param url
     */
    private void handleNativeCallNew(String url) {
        // Removes every occurrence of #/? from the URL, then parses it like a legacy call.
        handleMessage(url.replace("#/?", ""));
    }


    /**
     * Logs an analytics event named after every allowed bridge call; nothing is logged when no
     * page URL is known yet. For SHOW_AUTH_GUIDE with a parsed notify_method of 99, an extra event
     * carrying the page host and bridge name is sent first. A parse error only skips that extra
     * event.
     */
    private void handleLogEvent(String bridgeId, String data) {
        String currentUrl = this.currentUrl;
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }

        if (bridgeId.equals(BridgeHandlerEnum.SHOW_AUTH_GUIDE.getValue())) {
            try {
                AuthWarnResponse response = JsonUtil.fromJson(data, AuthWarnResponse.class);
                if (response.result.notify_method == 99) {
                    Uri uri = Uri.parse(currentUrl);
                    Map<String, String> map = new HashMap<>();
                    map.put("host", uri.getHost());
                    map.put("name", bridgeId);
                    UmengManager.logEventNameWithParams(getContext(), "109", map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UmengManager.logEventByName(getContext(), bridgeId);
    }

    /**
     * Always returns a DataParam. Malformed JSON is logged and leaves the empty-string defaults,
     * so a bad payload shows up as an empty method.
     */
    private DataParam toDataParam(String content) {
        DataParam param = new DataParam();
        try {
            JSONObject json = new JSONObject(content);

            if (json.has("method")) {
                param.method = json.getString("method");
            }

            if (json.has("content")) {
                param.content = json.getString("content");
            }

            if (json.has("success")) {
                param.success = json.getString("success");
            }

            if (json.has("error")) {
                param.error = json.getString("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 发布新指令
     *
     * @param content
     * @return
     */
    private DataParamNew toDataParamNew(String content) {
        // Copies the top-level method, success and error when present. h5Control is created only
        // when a content key exists, so without it h5ControlNative receives null and does nothing.
        // A content value that is not an object throws; the error is logged and h5Control stays
        // null.
        DataParamNew param = new DataParamNew();
        try {
            JSONObject json = new JSONObject(content);

            if (json.has("method")) {
                param.method = json.getString("method");
            }

            if (json.has("success")) {
                param.success = json.getString("success");
            }

            if (json.has("error")) {
                param.error = json.getString("error");
            }

            if (!json.has("content")) {
                return param;
            }

            JSONObject contentObject = json.getJSONObject("content");
            param.h5Control = new DataH5ControlNative();
            if (contentObject.has("Mobile_ConfigTitle")) {
                param.h5Control.configTitle = contentObject.getString("Mobile_ConfigTitle");
            }

            if (contentObject.has("Mobile_ShareHtmlString")) {
                param.h5Control.shareHtmlString = contentObject.getString("Mobile_ShareHtmlString");
            }

            if (contentObject.has("Mobile_ShowShareButton")) {
                param.h5Control.showShareButton = contentObject.getString("Mobile_ShowShareButton");
            }
            if (contentObject.has("Mobile_GoodSid")) {
                param.h5Control.goodSid = contentObject.getString("Mobile_GoodSid");
            }
            if (contentObject.has("Html_ProjectCod")) {
                param.h5Control.projectCode = contentObject.getString("Html_ProjectCod");
            }

            if (contentObject.has("Html_token")) {
                param.h5Control.token = contentObject.getString("Html_token");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    public RelativeLayout getTitleBar() {
        return mTitleBar;
    }

    public ImageView getTitleRightButtonIv() {
        return mTitleRightButtonIv;
    }


    /**
     * Without a callback name, the page's global error function is called. The message is escaped
     * by escapeJsArg.
     */
    private void onNativeError(String callback, String content) {
        String nativeCallback = String.format(ON_NATIVE_COMPLETE, callback == null ? "error" : callback, escapeJsArg(content));
        mWebView.loadUrl(nativeCallback);
    }

    /**
     * Same as onNativeError, with success as the default function name.
     */
    private void onNativeSuccess(String callback, String content) {
        String nativeCallback = String.format(ON_NATIVE_COMPLETE, callback == null ? "success" : callback, escapeJsArg(content));
        mWebView.loadUrl(nativeCallback);
    }

    /**
     * Replaces percent signs and single quotes with JavaScript hex escapes: it's 50% becomes
     * it\x27s 50\x25. The quote escape keeps the text inside the quoted argument of
     * ON_NATIVE_COMPLETE. Null stays null.
     */
    private static String escapeJsArg(String content) {
        return content == null ? null : content.replace("%", "\\x25").replace("'", "\\x27");
    }

    private boolean isNativeCalled(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return NATIVE_SERVICE_PATH.equals(path);
    }

    /**
     * True only for the authorization path on a host that matches HOST_REGEX. shouldOverrideUrl
     * and loadUrl then load with the Bearer header.
     */
    private boolean shouldAddHeader(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return TextUtils.equals(PARTNER_AUTH_PATH, uri.getPath()) && host != null && host.matches(HOST_REGEX);
    }

    /**
     * 授权地址且未登录时需要先登录
     */
    private boolean shouldGoLogin(String url) {
        // True when the URL starts with the configured base host, contains the authorization path,
        // and the stored identity is -1; loadUrl then sends the user to login. An empty URL is
        // never redirected.
        String baseHost = HttpApiConfig.getHost2(FDHost.class);
        return !StrUtil.isEmpty(url)
                && url.startsWith(baseHost)
                && url.contains(PARTNER_AUTH_PATH)
                && ZZEContext.getInstance().getIdentity() == -1;
    }

    private void loadMallToken() {
    }

    /**
     * Maps 1 to 3, 2 to 4, and every other value to 0.
     */
    private int getBusinessType(int type) {
        if (type != 1) {
            if (type != 2) {
                return 0;
            }
            return 4;
        }
        return 3;
    }

    /**
     * For business id B1 and fee 100, builds business_type market:pay.create with relevant
     * {business_id: B1, order_fee: 100} and hands it to CouponManager.
     */
    private void loadCoupon(String businessId, int orderFee) {
        JsonObject relevant = new JsonObject();
        relevant.addProperty("business_id", businessId);
        relevant.addProperty("order_fee", Integer.valueOf(orderFee));
        JsonObject body = new JsonObject();
        body.addProperty("business_type", "market:pay.create");
        body.add("relevant", relevant);
        CouponManager.getInstance().requestMission(body);
    }

    @Override
    public void clearCache() {

    }

    /**
     * Part of IData. The fragment is registered with AppModel in onCreate and removed in
     * onDestroy. Logging out removes every WebView cookie, not only this page's.
     */
    @Override
    public void logout() {
        clearCookie(getContext());
    }

    public void clearCacheByUser(String userId) {

    }

    private void clearCookie(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts cookies in general and third-party cookies for this WebView;
     * setAcceptThirdPartyCookies applies per WebView instance.
     */
    private void setCookie() {
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            cookieManager.setAcceptCookie(true);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 9 and up, a process other than the main one gets its own WebView data directory
     * suffix, which must be set before any WebView is created in that process. The platform throws
     * IllegalStateException if one already was, and that is logged. The fragment then registers
     * with AppModel and applies the retain-instance argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //处理Android9.0多进程WebView的异常
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取当前进程名
            String processName = ProcessUtil.getProcessName(getContext());
            if (!getContext().getApplicationInfo().packageName.equals(processName)) {
                //如果当前进程名和包名不一样（说明不在主进程中），为每个进程的 WebView 设置不同的数据目录
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onCreate(savedInstanceState);
        AppModel.getInstance().addData(this);
        setRetainInstance(matchRetainInstance());
        mWxLogin = (WxLoginEventFragment) FragmentEvent.getInstance().getFragment(this, WeixinLoginEvent.class);
    }

    /**
     * Missing arguments throw inside the try and fall back to true, the same as an absent key.
     */
    private boolean matchRetainInstance() {
        try {
            return getArguments().getBoolean(RETAIN_INSTANCE, true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 回退到第一个页面并刷新
     */
    public void back2FirstUrl() {
        // Jumps back by the largest allowed number of steps, clears the history and reloads. For
        // history A, B, C at C, maxCanGoBackSteps gives -2, so the jump targets A.
        int maxCanGoBackSteps = maxCanGoBackSteps();
        mWebView.goBackOrForward(maxCanGoBackSteps);
        mWebView.clearHistory();
        mWebView.reload();
    }

    /**
     * 最大可回退的步数（负数）
     */
    private int maxCanGoBackSteps() {
        // Counts back one step at a time while the WebView allows it. For entries A, B, C at C, -1
        // and -2 are allowed and -3 is not, so the result is -2. Zero means there is no back
        // history.
        int i = 0;
        if (mWebView.canGoBack()) {
            while (mWebView.canGoBackOrForward(i - 1)) {
                i--;
            }
        }
        return i;
    }

    public void goBack() {
        mWebView.goBack();
    }


    @Override
    public void onResume() {
        // Tells the page it is in the foreground and starts analytics page time for the initial
        // URL. onPause ends it for the same initial URL, whatever page is shown.
        super.onResume();
        resumeLivedata.setData(true);
        UmengPageHelper.onH5PageStart(getContext(), mUrl);
    }


    @Override
    public void onPause() {
        super.onPause();
        resumeLivedata.setData(false);
        UmengPageHelper.onH5PageEnd(getContext(), mUrl);
    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {
        // In a paged host, becoming invisible counts as a pause for the page; onUserVisible
        // reverses it.
        resumeLivedata.setData(false);
    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {
        // In a lazy host the page loads the first time the fragment becomes visible, unless
        // initUrl already loaded it.
        if (isFirstVisible && isLazyLoad() && mWebView != null && !isInit) {
            isInit = true;
            loadUrl();
            isShowErrorView();
        }
        Logger.log("onUserVisible isFirstVisible ->" + isFirstVisible);
        resumeLivedata.setData(true);
    }

    /**
     * Detaches the WebView from its parent before destroying it, turns off script and drops
     * history. Errors are logged so the rest of the teardown continues.
     */
    private void onDestroyWebView() {
        try {
            mWebView.removeAllViews();
            if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Teardown order: the ticket listener is cleared, the fragment leaves AppModel, and the
        // WebView is destroyed. Then the location client, the shake listener and the report timer
        // stop.
        TicketManager.getInstance().clearListener();
        super.onDestroy();

        AppModel.getInstance().removeData(this);
        onDestroyWebView();

        if (mLocationUtil != null) {
            mLocationUtil.release();
        }

        if (shakeHelper != null) {
            shakeHelper.stopListening();
            shakeHelper = null;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 新方法替代onBackPress
    public boolean onBackPress() {
        // Reports whether the WebView has back history; it does not navigate.
        if (mWebView != null && mWebView.canGoBack()) {
            return true;
        }
        return false;
    }

    /**
     * Encodes the bitmap as JPEG and sends it to the page's global success function as a JSON
     * string holding a data URL. Quality 100 is tried first; above 100 KB the image is
     * recompressed at quality 50. Sizes use integer division: 104,448 bytes count as 102 KB and
     * are recompressed, while 102,400 bytes count as 100 KB and are kept.
     */
    private void backImgToJS(Bitmap bitmap) {
        if (bitmap == null) {
            showToast("图片处理失败，请重试！");
            return;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        Logger.debug(TAG, "before compress-> " + (out.toByteArray().length / 1024) + " kb");
        if (out.toByteArray().length / 1024 > 100) {
            //图片大于100k，降低压缩质量
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
        Logger.debug(TAG, "after compress-> " + (out.toByteArray().length / 1024) + " kb");
        byte[] bytes = out.toByteArray();
        String imgBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        // The data URL always says image/jpg, because the bytes are always JPEG here.
        onNativeSuccess("success", JsonUtil.toJson("data:image/jpg;base64," + imgBase64));
    }


    /**
     * Hiding uses INVISIBLE, so the button keeps its space in the layout, and enabled follows
     * visibility.
     */
    private void showShareButton(boolean show) {
        mTitleRightButtonIv.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mTitleRightButtonIv.setEnabled(show);
    }

    /**
     * Bridge names are trimmed before registering, so stray spaces in enum values do not change
     * the name the page must call.
     */
    private void registerHandler(BridgeHandlerEnum bhe, BridgeHandler handler) {
        registerHandler(bhe.getValue().trim(), handler);
    }

    /**
     * Every handler is wrapped in a gate that is checked when the call arrives:
     * WebViewManager.isBridgeAllowed decides from the current page URL and the bridge name. Denied
     * calls get code -2 and nothing runs. Allowed calls run the handler and then log the bridge
     * name for analytics.
     */
    public void registerHandler(String bridgeId, final BridgeHandler handler) {
        mWebView.registerHandler(bridgeId, new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                if (WebViewManager.isBridgeAllowed(currentUrl, bridgeId)) {
                    handler.handler(data, function);
                    handleLogEvent(bridgeId, data);
                } else {
                    WebViewResult<Void> result = new WebViewResult<>();
                    result.setCode(-2);
                    function.onCallBack(result.getResult());
                }
            }
        });
    }

    /**
     * Legacy native call payload. Its fields default to empty strings, and content carries the
     * scan result back to the page.
     */
    public class DataParam {
        public String method = "";
        public String content = "";
        public String success = "";
        public String error = "";
    }

    /**
     * Newer payload. Its fields stay null when the keys are missing.
     */
    public class DataParamNew {
        public String method;
        public DataH5ControlNative h5Control;
        public String success;
        public String error;
    }

    /**
     * Page instructions read from the content object's Mobile_* and Html_* keys; h5ControlNative
     * uses the share fields.
     */
    public class DataH5ControlNative {
        public String configTitle;
        public String shareHtmlString;
        public String showShareButton;
        public String goodSid;
        public String projectCode;
        public String token;
    }

    /**
     * A null result means no fix was obtained.
     */
    private boolean checkLocation(LocationResult result) {
        return result != null;
    }

    /**
     * 定位并把结果回调给H5，定位失败返回经纬度0
     */
    private void locateFun(final CallBackFunction function, final LocationZZE zze, final WebViewResult<LocationZZE> zzeResult) {
        // The location helper is created once, and a running request is stopped before a new one
        // starts. AppUtils.requestLocation asks for fine and coarse location permission and
        // reports to the listener below.
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil();
        }
        //正在定位时先停止
        if (mLocationUtil.getStarted()) {
            mLocationUtil.stop();
        }
        AppUtils.requestLocation(this, new LocationUtil.OnLocationComplete() {
            @Override
            public void onComplete(LocationResult result) {
                try {//防止回调没执行完，Activity已被销毁
                    Logger.log("onComplete result = " + (result == null));
                    if (checkLocation(result)) {
                        onLocationSuccess(function, result, zze, zzeResult);
                    } else {
                        onLocationFail(function, zze, zzeResult, "定位失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                try {
                    Logger.log("onFail msg=" + msg);
                    onLocationFail(function, zze, zzeResult, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Copies both coordinate pairs, the city and the address into the result and answers with code
     * 0. A null result would answer code 0 with zero coordinates and an empty city, but locateFun
     * sends null results to onLocationFail instead.
     */
    private void onLocationSuccess(CallBackFunction function, LocationResult result, LocationZZE zze, WebViewResult<LocationZZE> zzeResult) {
        if (result != null) {
            zze.longitude = result.getLongitude();
            zze.latitude = result.getLatitude();
            zze.aLongitude = result.getALongitude();
            zze.aLatitude = result.getALatitude();
            zze.cityName = result.getCityName();
            zze.address = result.getAddress();
        } else {
            zze.longitude = 0d;
            zze.latitude = 0d;
            zze.aLatitude = 0d;
            zze.aLongitude = 0d;
            zze.cityName = "";
        }
        zzeResult.setData(zze);
        zzeResult.setCode(0);
        function.onCallBack(zzeResult.getResult());
    }

    /**
     * The page is answered first; the toast is then posted to the UI thread.
     */
    private void onLocationFail(final CallBackFunction function, final LocationZZE zze, final WebViewResult<LocationZZE> zzeResult, final String msg) {
        locationFailCallback(zze, zzeResult, function, msg);
        com.aldemex.libvanke.util.AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().show(msg);
            }
        });
    }

    /**
     * Only longitude and latitude are reset to 0; the other fields of zze keep whatever they held.
     */
    private void locationFailCallback(LocationZZE zze, WebViewResult<LocationZZE> zzeResult, CallBackFunction function, String msg) {
        zze.longitude = 0d;
        zze.latitude = 0d;
        zzeResult.setData(zze);
        zzeResult.setCode(-1);
        zzeResult.setMsg(msg);
        function.onCallBack(zzeResult.getResult());
    }

    /**
     * State 1 gives 0, state 3 gives -2, and every other state, including the default 2, gives -1.
     */
    private int getPayResult(int state) {
        int payResult;
        if (state != 1) {
            payResult = -1;
            if (state != 2 && state == 3) {
                payResult = -2;
            }
        } else {
            payResult = 0;
        }
        return payResult;
    }

    /**
     * Routes each result by request code, tested in the order written. Some branches also require
     * data to be non-null; when it is null, the result falls through to the later tests. Only
     * codes no branch claims reach the pay handler, and after it the scan, file and chooser
     * branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZXING_REQUEST_CODE) { //扫描后结果
            if (resultCode == Activity.RESULT_OK) {
                //返回给H5
                param.content = data.getStringExtra("input");
                // Puts the scan text into the stored param and sends the whole param (method,
                // content, success, error) as JSON to its success function. A cancelled scan goes
                // to its error function instead.
                String jsonReturn = JsonUtil.toJson(param);
                onNativeSuccess(param.success, jsonReturn);

            } else {
                onNativeError(param.error, "扫码取消");
            }
        } else if (requestCode == CAPTURE_RESULTCODE) {
            if (mUploadMessage5 != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri result = data.getData();
                    mUploadMessage5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessage5.onReceiveValue(null);
                }
            }
            if (mUploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri result = data.getData();
                    mUploadMessage.onReceiveValue(result);
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
            }
            mUploadMessage5 = null;
            mUploadMessage = null;
        } else if (requestCode == 1001 && data != null) {
            if (mPayFunction != null) {
                WebViewResult<PayResult> webViewResult = new WebViewResult<>();

                // Answers with code 0 and the pay result read through NewPayActivity.
                int payResult = NewPayActivity.getPayResultCode(data);
                String orderNo = NewPayActivity.readPayOrder(data);
                webViewResult.setCode(0);
                webViewResult.setData(new PayResult(payResult));
                LogUtils.i("payResult:", webViewResult.getResult());
                mPayFunction.onCallBack(webViewResult.getResult());
            }
        } else if (requestCode == REQUEST_CODE_FX_PAY && data != null) {
            if (mFxPayFunction != null) {
                WebViewResult<PayResult> webViewResult = new WebViewResult<>();
                int payResult = FxPayActivity.Companion.getPayResult(data);
                webViewResult.setCode(0);
                webViewResult.setData(new PayResult(payResult));
                mFxPayFunction.onCallBack(webViewResult.getResult());
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            // With no data or no URI, a toast is shown and the page is not answered.
            if (data == null || data.getData() == null) {
                showToast("选取图片失败");
                return;
            }

            // Decodes the image bytes within 800 by 800 to limit memory, then sends the bitmap
            // through backImgToJS.
            byte[] bytes = FileUtils.readBytes(getContext(), data.getData());
            Bitmap srcBitmap = BitmapUtils.decodeBytes(bytes, 800, 800);
            backImgToJS(srcBitmap);

        } else if (requestCode == REQUEST_CAPTURE) {
            //给bitmap减缩，不减缩，当图片过大，内存溢出
            Bitmap bitmap = BitmapUtils.decodeUri(getContext(), imageUri, 800, 800);
            backImgToJS(bitmap);

        } else if (requestCode == REQUEST_WEB && data != null) {
            // Wraps the child's data extra (see WEB_PAY_RESULT and closeWeb) as a PayResult with
            // code 0; a missing extra gives 0.
            if (mWebFunction != null) {
                WebViewResult<PayResult> webViewResult = new WebViewResult<>();
                webViewResult.setCode(0);
                webViewResult.setData(new PayResult(data.getIntExtra("data", 0)));
                mWebFunction.onCallBack(webViewResult.getResult());
            }
        } else if (requestCode == PICK_PHOTO_REQUEST_CODE && data != null) {
            // The picker's selected paths are compressed and encoded in setSelectImgFunction
            // before mSelectImgFunction is answered.
            if (mSelectImgFunction != null) {
                List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                setSelectImgFunction(photos, mSelectImgFunction);
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // Encodes the file at mCapturePath for mCaptureFunction.
            if (mCaptureFunction != null) {
                setCaptureFunction();
            }
        } else if (requestCode == REQUEST_CODE_SHARE && resultCode == Activity.RESULT_OK) {
            ToastUtils.getInstance().show("发送成功", R.mipmap.toast_right);
        } else {
            // Codes not matched above go to the pay handler first; if it claims the result,
            // nothing else runs.
            if (onBridgeHandlerActivityResult(requestCode, resultCode, data)) {
                LogUtils.i("onBridgeHandlerActivityResult");
                return;
            }
            // Result of the SCAN bridge. RESULT_OK gives code 0 and scanResult from the result
            // extra; anything else gives -1 with an empty map. The callback is cleared, so a
            // second result is ignored.
            if (requestCode == 4112) {
                if (mScanFunction != null) {
                    WebViewResult<Map<String, String>> result = new WebViewResult<>();
                    Map<String, String> data1 = new HashMap<>();
                    result.setCode(resultCode == Activity.RESULT_OK ? 0 : -1);
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        data1.put("scanResult", data.getStringExtra("result"));
                    }
                    result.setData(data1);
                    mScanFunction.onCallBack(result.getResult());
                    mScanFunction = null;
                }

                return;
            }

            // path is read from the returned intent even when the result is not OK; the code field
            // tells the page which case it is.
            if (requestCode == REQUEST_CHOOSE_FILE) {
                String path = data == null ? "" : data.getStringExtra("path");
                if (mChooseFileFunction != null) {
                    WebViewResult<Map<String, String>> result = new WebViewResult<>();
                    Map<String, String> data1 = new HashMap<>();
                    result.setCode(resultCode == Activity.RESULT_OK ? 0 : -1);

                    data1.put("path", path);
                    result.setData(data1);
                    mChooseFileFunction.onCallBack(result.getResult());
                    mChooseFileFunction = null;
                }

                return;
            }

            //选取文件
            if (requestCode == REQUEST_CODE_FILE_PICKER) {
                if (resultCode == Activity.RESULT_OK) {

                    if (data == null) {
                        return;
                    }

                    // A single-URI callback gets the data URI. Otherwise the array callback gets
                    // every URI of a multi-selection from the clip data, or the data string as a
                    // single entry. Each callback is cleared after answering, so the next chooser
                    // starts clean.
                    if (mFileUploadCallbackFirst != null) {

                        mFileUploadCallbackFirst.onReceiveValue(data.getData());
                        mFileUploadCallbackFirst = null;

                    } else if (mFileUploadCallbackSecond != null) {

                        Uri[] dataUris = null;
                        try {
                            if (data.getClipData() != null) {
                                // handle multiple-selected files
                                dataUris = new Uri[data.getClipData().getItemCount()];
                                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                    dataUris[i] = data.getClipData().getItemAt(i).getUri();
                                }
                            } else if (data.getDataString() != null) {
                                dataUris = new Uri[]{Uri.parse(data.getDataString())};
                            }
                        } catch (Exception e) {
                        }

                        // If reading the URIs throws, null is delivered, which the WebView treats
                        // as a cancelled choice.
                        mFileUploadCallbackSecond.onReceiveValue(dataUris);
                        mFileUploadCallbackSecond = null;
                    }
                } else {

                    // On cancel, the pending callback gets null so the page's file input is
                    // released.
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst.onReceiveValue(null);
                        mFileUploadCallbackFirst = null;
                    } else if (mFileUploadCallbackSecond != null) {
                        mFileUploadCallbackSecond.onReceiveValue(null);
                        mFileUploadCallbackSecond = null;
                    }
                }
            }
        }
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {

        // Writes the shot to tempTake.jpg in the image cache directory, replacing the previous
        // one. From Android 7.0 the file is shared as a FileProvider content URI with read
        // permission, because file URIs given to other apps are rejected there.
        File file = new FileStorage(ConstantValue.CacheConfig.imageDir).getFile("tempTake.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            imageUri = FileProvider.getUriForFile(getContext(), ActUtil.getFileProviderAuthority(getContext()), file);

        else
            imageUri = Uri.fromFile(file);

        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍照结果保存至photo_file的Uri中，不保留在相册中
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    /**
     * 打开相册
     */
    private void selectFromAlbum() {
        // The result arrives under REQUEST_PICK_IMAGE.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Opens the album only after both storage permissions are granted; a refusal does nothing.
     */
    private void checkExternalPermission() {
        AppUtils.checkPermissions(getActivity(),
                new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void onResult(boolean isGranted, String deniedPermissions) {
                        if (isGranted) {
                            selectFromAlbum();
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Refusing the camera or storage permission finishes the host activity.
     */
    private void checkCameraPermission() {
        AppUtils.checkPermissions(getActivity(),
                new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void onResult(boolean isGranted, String deniedPermissions) {
                        if (isGranted) {
                            openCamera();
                        } else {
                            getActivity().finish();
                        }
                    }
                }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Bottom sheet with the camera at index 0 and the album at index 1; the sheet closes after
     * either choice.
     */
    public void uploadPicture() {
        VkBottomSheetHelper.showTwoItemSheet(getActivity(), "拍照", 0, "选取照片", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
            @Override
            public void onItemClick(DialogFragment view, View item, int index, String text) {
                switch (index) {
                    case 0:
                        checkCameraPermission();
                        break;
                    case 1:
                        checkExternalPermission();
                        break;
                }
                view.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread. It answers the stored WeChat entrust callback with a fresh result
     * object whose code is not set here, and the callback stays stored afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.WXEntrustEvent event) {
        LogUtils.d("WXEntrustEvent", "function = " + mEntrustByWechatFunction);
        if (mEntrustByWechatFunction != null) {
            WebViewResult<Void> result = new WebViewResult<>();
            mEntrustByWechatFunction.onCallBack(result.getResult());
        }
    }

    /**
     * Sends the whole WXMsgEvent as data to the stored subscription callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.WXMsgEvent event) {
        LogUtils.d("WXMsgEvent", "function = " + mSubscribeWxMsgFunction);
        if (mSubscribeWxMsgFunction != null) {
            WebViewResult<Event.WXMsgEvent> result = new WebViewResult<>();
            result.setData(event);
            mSubscribeWxMsgFunction.onCallBack(result.getResult());
        }
    }

    /**
     * Only the NEW_CHANNEL_PAY handler is asked; it returns true when the result was its own.
     */
    private boolean onBridgeHandlerActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPayHandler != null) {
            return mPayHandler.handleActivityResult(requestCode, resultCode, data);
        }

        return false;
    }

    public void onMainHouseChanged() {

    }

    /**
     * 打开关闭地址时结束当前页面
     */
    public void onPageStarted(WebView view, String newUrl) {
        // Tests containment, not equality: any URL that contains the configured close URL,
        // including in its query or fragment, finishes the activity.
        if (newUrl != null && newUrl.contains(HttpApiConfig.getCloseNewsUrl())) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 无法回退时把当前url记为首页，并刷新标题栏
     */
    public void onPageFinished(WebView view, String newUrl) {
        // A finished page with no back history counts as a home page, added only once. The title
        // bar is refreshed in either case.
        if (maxCanGoBackSteps() == 0) {
            if (!homeList.contains(currentUrl)) {
                homeList.add(currentUrl);
            }
        }
        updateTitleBar();
    }


    /**
     * Slides the title bar up by its own height over 500 ms and sets it GONE at once. NAVIGATION
     * and WV_CONTROL show it again with a plain VISIBLE.
     */
    public void hideTopBar() {
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        trans.setDuration(500);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTitleBar.startAnimation(trans);
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * 可见时把软键盘模式设为adjustResize，不可见时恢复原来的模式
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // While visible, the window switches to adjustResize so it resizes around the keyboard,
        // and the earlier mode is saved; hiding restores the saved mode. If the window already
        // used adjustResize, nothing is saved and preSoftMode keeps its earlier value.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                return;
            }
            preSoftMode = getActivity().getWindow().getAttributes().softInputMode;
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            if (getActivity() == null || getActivity().getWindow() == null || preSoftMode == -1) {
                return;
            }
            getActivity().getWindow().setSoftInputMode(preSoftMode);
        }
    }

    /**
     * Posts on LiveEventBus only when the host is NewMainActivity; in other hosts nothing happens.
     */
    public void showOrHideMainActTab(boolean show) {
        if (getContext() instanceof NewMainActivity) {
            LiveEventBus.get(ShowMainTab.class).post(new ShowMainTab(show));
        }
    }

    /**
     * 是否过滤当前页面的title
     */
    private boolean filterTitle(String title) {
        return false;
    }

    /**
     * 更新ProgressBar状态
     *
     * @param progress 加载进度
     */
    private void updateProgressBar(int progress) {
        if (progress == 100) {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
            }
        }
    }

    /**
     * Starting registers a listener that sets shakeLivedata true when a shake starts and false
     * when it ends. Stopping keeps the helper for later reuse.
     */
    private void shakeAction(boolean start) {
        if (shakeHelper == null) {
            shakeHelper = new ShakeHelper(requireContext());
        }

        if (start) {
            shakeHelper.startListening(new ShakeListener() {
                @Override
                public void onShakeEnd() {
                    shakeLivedata.setData(false);
                }

                @Override
                public void onShakeStart() {
                    shakeLivedata.setData(true);
                }
            });
        } else {
            shakeHelper.stopListening();
        }
    }


    /**
     * Sends code 0 with data true or false to the page's RESUME handler and expects no answer.
     * Errors, for example after the WebView is destroyed, are logged.
     */
    private final Observer<Boolean> resumeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            try {
                LogUtils.i("resume ddd " + aBoolean + " " + String.valueOf(this));
                WebViewResult<Boolean> result = new WebViewResult<>();
                result.setData(aBoolean);
                result.setCode(0);
                mWebView.callHandler(BridgeHandlerEnum.RESUME.getValue(), JsonUtil.toJson(result), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends code 0 with {shaking: true or false} to the page's SHAKE_ACTION handler.
     */
    private Observer<Boolean> shakeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            try {
                Logger.log("shakeObserver " + aBoolean);
                WebViewResult<Map<String, Boolean>> result = new WebViewResult<>();
                Map<String, Boolean> map = new HashMap<>();
                map.put("shaking", aBoolean);
                result.setCode(0);
                result.setData(map);
                mWebView.callHandler(BridgeHandlerEnum.SHAKE_ACTION.getValue(), JsonUtil.toJson(result), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Pushes a non-null new access token to the page's TOKEN_CHANGED handler; null tokens are
     * ignored.
     */
    private Observer<UserToken> tokenChangedObserver = new Observer<UserToken>() {
        @Override
        public void onChanged(UserToken userToken) {
            if (userToken != null) {
                try {
                    Logger.log("token ddd " + String.valueOf(this));
                    WebViewResult<Map<String, String>> result = new WebViewResult<>();
                    Map<String, String> map = new HashMap<>();
                    map.put("token", userToken.accessToken);
                    result.setData(map);
                    result.setCode(0);
                    mWebView.callHandler(BridgeHandlerEnum.TOKEN_CHANGED.getValue(), JsonUtil.toJson(result), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Needs a context and an app that can take pictures. The photo goes to a new file from
     * createImageFile, shared as a FileProvider content URI. If the file cannot be made, nothing
     * is launched.
     */
    private void dispatchTakePictureIntent() {

        if (getContext() == null) {
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getContext(), ActUtil.getFileProviderAuthority(getContext()), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp plus _, and createTempFile adds a
        // unique number and .jpg inside the app's external Pictures directory. The path is kept in
        // mCapturePath for the result branch.
        String timeStamp = TimeUtil.formatDate(new Date(), "yyyyMMdd_HHmmss");
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        mCapturePath = imageF.getAbsolutePath();
        return imageF;
    }

    /**
     * Compresses the captured file and base64-encodes it into a data URL on the Rx chain. The page
     * gets code 0 with the data URL, or -1 on failure. An empty path means nothing was captured,
     * and no answer is sent.
     */
    private void setCaptureFunction() {
        if (TextUtils.isEmpty(mCapturePath)) {
            return;
        }

        Observable<String> rx = Observable.just(new File(mCapturePath))
                .map(new CompressImgFunc())
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) {
                        FileInputStream fis = null;

                        String base64 = null;
                        try {
                            fis = new FileInputStream(file);
                            int bufLen = fis.available();
                            byte[] buf = new byte[bufLen];
                            base64 = Base64.encodeToString(buf, 0, fis.read(buf), 0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        Logger.log("capture: " + "base64Chars=" + (base64 != null ? base64.length() : 0));
                        // The data URL's subtype is the file extension: /x/a.jpg gives
                        // data:image/jpg;base64, followed by the encoded bytes.
                        String mimeType = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                        return "data:image/" + mimeType + ";base64," + base64;
                    }
                });
        mRxManager.add(rx, new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                WebViewResult<String> webViewResult = new WebViewResult<>();
                webViewResult.setCode(0);
                webViewResult.setData(data);
                mCaptureFunction.onCallBack(webViewResult.getResult());
            }

            @Override
            public void onFail(Throwable e) {
                WebViewResult<Void> webViewResult = new WebViewResult<>();
                webViewResult.setCode(-1);
                mCaptureFunction.onCallBack(webViewResult.getResult());
            }
        });
    }

    /**
     * Converts each selected photo the same way as setCaptureFunction and sends the list once all
     * are done. A null or empty list sends nothing.
     */
    private void setSelectImgFunction(List<String> photoList, CallBackFunction function) {
        if (photoList == null || photoList.isEmpty()) {
            return;
        }

        Logger.log("selectImg: " + "imageCount=" + photoList.size());
        List<Observable<String>> rxList = new ArrayList<>(photoList.size());
        for (String photo : photoList) {
            Observable<String> rx = Observable.just(new File(photo))
                    .map(new CompressImgFunc())
                    .map(new Function<File, String>() {
                        @Override
                        public String apply(File file) {
                            FileInputStream fis = null;

                            String base64 = null;
                            try {
                                fis = new FileInputStream(file);
                                int bufLen = fis.available();
                                byte[] buf = new byte[bufLen];
                                base64 = Base64.encodeToString(buf, 0, fis.read(buf), 0);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            Logger.log("selectImg: " + "base64Chars=" + (base64 != null ? base64.length() : 0));
                            String mimeType = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                            return "data:image/" + mimeType + ";base64," + base64;
                        }
                    });
            rxList.add(rx);
        }

        // combineLatestDelayError emits once every source has emitted. With one value per photo,
        // that is a single list in selection order. If any photo fails, no list is emitted, and
        // the page gets -1 after the other photos finish.
        Observable<List<String>> rxSelectImg = Observable.combineLatestDelayError(rxList,
                new Function<Object[], List<String>>() {
                    @Override
                    public List<String> apply(Object[] list) {
                        List<String> imgs = new ArrayList<>();
                        for (Object bean : list) {
                            if (bean instanceof String) {
                                imgs.add((String) bean);
                            }
                        }
                        return imgs;
                    }
                });
        mRxManager.add(rxSelectImg, new BaseSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                WebViewResult<List<String>> webViewResult = new WebViewResult<>();
                webViewResult.setCode(0);
                webViewResult.setData(data);
                function.onCallBack(webViewResult.getResult());
            }

            @Override
            public void onFail(Throwable e) {
                WebViewResult<Void> webViewResult = new WebViewResult<>();
                webViewResult.setCode(-1);
                function.onCallBack(webViewResult.getResult());
            }
        });
    }


    /**
     * Chooser callbacks set by startFileChooser and answered in the REQUEST_CODE_FILE_PICKER
     * branch. Each result answers at most one of them.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;

    /**
     * After the storage permissions, opens the photo picker with a limit of max images; the result
     * arrives under PICK_PHOTO_REQUEST_CODE.
     */
    private void albumOption(int max) {
        AppUtils.checkPermissions(getActivity(), new PermissionAction.ApplyPermissionResultListener() {

            @Override
            public void onResult(boolean isGranted, String deniedPermissions) {
                if (isGranted) {
                    Intent intent = ImagePickAndPreViewUtil.getPhotoPickerIntent(getContext(), max, false);
                    startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
                } else {
                    ToastUtils.getInstance().show("您拒绝了「图片选择」所需要的相关权限!");
                }
            }
        },
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void cameraOption() {
        AppUtils.checkPermissions(getActivity(), new PermissionAction.ApplyPermissionResultListener() {

            @Override
            public void onResult(boolean isGranted, String deniedPermissions) {
                if (isGranted) {
                    Intent intent = ImagePickAndPreViewUtil.getCameraIntent(getContext());
                    // The camera intent reuses PICK_PHOTO_REQUEST_CODE, so a shot comes back
                    // through the same picker branch.
                    startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
                } else {
                    ToastUtils.getInstance().show("您拒绝了「拍照选择」所需要的相关权限!");
                }
            }
        },
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Requires both the bind-card URL and its parameter string; getArguments() must not be null
     * here.
     */
    private boolean isYuFuBindCard() {
        return !TextUtils.isEmpty(getArguments().getString("YUFU_BIND_CARD_URL"))
                && !TextUtils.isEmpty(getArguments().getString("YUFU_BIND_CARD_URL_PARAM"));
    }

    /**
     * Without capture, the album opens directly; with capture, a sheet offers the camera or the
     * album. Both paths answer mSelectImgFunction, which SELECT_IMG set.
     */
    private void showPicOptions(int max, boolean isIncludeCapture) {
        if (!isIncludeCapture) {
            albumOption(max);
        } else {
            VkBottomSheetHelper.showTwoItemSheet(mContext, "拍照", 0, "选取照片", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                @Override
                public void onItemClick(DialogFragment view,
                                        View item, int index, String text) {
                    switch (index) {
                        case 0:
                            cameraOption();
                            break;
                        case 1:
                            albumOption(max);
                            break;
                    }
                    view.dismiss();
                }
            });
        }
    }


    // 公用注册js通信
    public void initJsbridge() {
        // BridgeHandlerImp registers its handlers through this callback, so they pass the same URL
        // gate as the handlers below.
        mBridgeHandlerImp = new BridgeHandlerImp(this, new BridgeHandlerCallback() {
            @Override
            public void registerHandler(@NonNull String bridgeId, @NonNull BridgeHandler handler) {
                WebViewFragment.this.registerHandler(bridgeId, handler);
            }
        });
        mBridgeHandlerImp.registerHandlers();

        registerHandler(BridgeHandlerEnum.ALIPAY_SIGNING, new AlipaySigningHandler(getActivity()));

        // Answers 0 when showWarnFromJson returns true and -1 otherwise; handleLogEvent also gives
        // this bridge special logging.
        registerHandler(BridgeHandlerEnum.SHOW_AUTH_GUIDE, new BaseBridgeHandler<Void>() {
            @Override
            public void handle(String data, WebViewResult<Void> result, CallBackFunction function) {
                boolean checkResult = AuthWarnManager.getInstance().showWarnFromJson(getActivity(), null, data);
                result.setCode(checkResult ? 0 : -1);

                function.onCallBack(result.getResult());
            }
        });
        //WebView控制：TabBar、关闭页面、打开新页面、导航栏
        registerHandler(BridgeHandlerEnum.WV_CONTROL, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // actionType 3 with a url opens WebViewActivity for a result and answers later
                // through mWebFunction. Every other case answers from the finally block below.
                int actionType = JSONUtils.getInt(data, "actionType", -1);
                if (actionType == 3) {
                    String url = JSONUtils.getStringFromString(data, "url", "");
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivityForResult(intent, REQUEST_WEB);
                        mWebFunction = function;
                        return;
                    }
                }

                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    switch (actionType) {
                        // Showing or hiding the tab only works in NewMainActivity. Elsewhere, the
                        // return inside try still runs the finally block, which answers with -1.
                        case 0://显示TabBar
                        case 1://隐藏TabBar
                            if (getContext() instanceof NewMainActivity) {
                                boolean show = actionType == 0;
                                showOrHideMainActTab(show);
                            } else {
                                result.setCode(-1);
                                return;
                            }
                            break;

                        // Closing is refused with a message in NewMainActivity; in any other host
                        // the activity finishes and the page is answered with 0.
                        case 2:// 关闭H5
                            if (getActivity() != null) {
                                if (getContext() instanceof NewMainActivity) {
                                    result.setCode(-1);
                                    result.setMsg("首页禁止调用关闭当前页面");
                                    function.onCallBack(result.getResult());
                                    return;
                                } else
                                    getActivity().finish();
                            }
                            break;
                        case 4://隐藏导航

                            hideTopBar();
                            break;
                        case 5://显示导航
                            mTitleBar.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Missing or unknown action types, and action 3 without a url, end here with
                    // code 0.
                    result.setCode(0);

                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });


        //跳转到不同活动
        registerHandler(BridgeHandlerEnum.ROUTE, new BaseBridgeHandler<Void>() {
            @Override
            public void handle(String data, WebViewResult<Void> result, CallBackFunction function) {
                // Opens the url field through RouteManager and answers at once; an empty route is
                // passed on as it is.
                String route = JSONUtils.getStringFromString(data, "url", "");
                RouteManager.open(getContext(), route);
                function.onCallBack(result.getResult());
            }
        });
        //分享调用
        registerHandler(BridgeHandlerEnum.SHARE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Reads the share fields, each defaulting to empty, and records the current page
                // in originWebUrl.
                String title = JSONUtils.getStringFromString(data, "title", "");
                String desc = JSONUtils.getStringFromString(data, "desc", "");
                String imgUrl = JSONUtils.getStringFromString(data, "imgUrl", "");
                String link = JSONUtils.getStringFromString(data, "link", "");
                String route = JSONUtils.getStringFromString(data, "route", "");
                String webpageUrl = JSONUtils.getStringFromString(data, "webpageUrl", "");

                String program_id = JSONUtils.getStringFromString(data, "program_id", "");
                int program_type = JSONUtils.getInt(data, "program_type", 0);

                String path = JSONUtils.getStringFromString(data, "path", "");
                String agentId = JSONUtils.getStringFromString(data, "agentId", "");

                ShareInfo shareInfo = ShareInfo.create(title, desc, imgUrl, link, route, webpageUrl, program_id, program_type, path, agentId);
                shareInfo.originWebUrl = currentUrl;
                // platform defaults to WECHAT_CHAT. A platform that ShareUtils recognises is
                // shared to directly; otherwise type, which defaults to webpage, picks the kind of
                // share.
                String platform = JSONUtils.getStringFromString(data, "platform", "WECHAT_CHAT");
                String miniType = JSONUtils.getStringFromString(data, "type", "webpage");
                if (ShareUtils.isPlatformShare(platform)) {
                    ShareUtils.getInstance().shareToPlatform(WebViewFragment.this, shareInfo, platform, REQUEST_CODE_SHARE);
                } else {
                    ShareUtils.getInstance().shareByType(WebViewFragment.this, shareInfo, miniType, REQUEST_CODE_SHARE);
                }


                // The page is answered with 0 as soon as sharing starts; the share outcome only
                // shows a toast through REQUEST_CODE_SHARE.
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });
        registerHandler(BridgeHandlerEnum.SHARE_BY_APP_DIALOG, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String title = JSONUtils.getStringFromString(data, "title", "");
                String desc = JSONUtils.getStringFromString(data, "desc", "");
                String imgUrl = JSONUtils.getStringFromString(data, "imgUrl", "");
                String link = JSONUtils.getStringFromString(data, "link", "");
                String route = JSONUtils.getStringFromString(data, "route", "");
                String webpageUrl = JSONUtils.getStringFromString(data, "webpageUrl", "");

                String program_id = JSONUtils.getStringFromString(data, "program_id", "");
                int program_type = JSONUtils.getInt(data, "program_type", 0);

                String path = JSONUtils.getStringFromString(data, "path", "");
                String agentId = JSONUtils.getStringFromString(data, "agentId", "");

                ShareInfo shareInfo = ShareInfo.create(title, desc, imgUrl, link, route, webpageUrl, program_id, program_type, path, agentId);
                shareInfo.originWebUrl = currentUrl;
                // Falls back to three platforms when the page lists none; the dialog lets the user
                // pick one.
                String[] platforms = JSONUtils.getStringArrayFromString(data, "platform",
                        new String[]{"WECHAT_CHAT", "WECHAT_TIMELINE", "APP_CHAT"});

                String miniType = JSONUtils.getStringFromString(data, "type", "webpage");

                ShareUtils.getInstance().showShareDialog(WebViewFragment.this, shareInfo, miniType, platforms, REQUEST_CODE_SHARE);

                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });
        //调起小程序
        registerHandler(BridgeHandlerEnum.OPEN_MINI_PROGRAM, new BaseBridgeHandler<Void>() {
            @Override
            public void handle(String data, WebViewResult<Void> result, CallBackFunction function) {
                // Opens the mini program given by id and path and answers at once.
                String program_id = JSONUtils.getStringFromString(data, "program_id", "");
                String path = JSONUtils.getStringFromString(data, "path", "");
                ShareUtils.getInstance().openMiniProgram(program_id, path);
                function.onCallBack(result.getResult());
            }
        });
        //获取项目信息
        registerHandler(BridgeHandlerEnum.GET_PROJECT, new BaseBridgeHandler<UserInfo>() {
            @Override
            public void handle(String data, WebViewResult<UserInfo> result, CallBackFunction function) {
                // Answers after the user data loads with the main project code, name and
                // coordinates. projectType is 0 when the user record's flag field read here is
                // positive, and 1 otherwise. A failed load gives -1.
                UserStore.instance.requestUserDataOld(new OnUserOldDataLoadListener() {
                    @Override
                    public void onLoadFailed() {
                        result.setCode(-1);
                        function.onCallBack(result.getResult());
                    }

                    @Override
                    public void onLoaded(@NonNull UserDataOld userData) {
                        UserInfo info = new UserInfo();
                        info.projectCode = userData.getUser().mainProjectCode;
                        info.projectName = userData.getUser().mainProjectName;
                        info.projectType = userData.getUser().isFromAldemex > 0 ? 0 : 1;
                        info.project_mid_latitude = userData.getUser().projectMidLatitude;
                        info.project_mid_longitude = userData.getUser().projectMidLongitude;
                        result.setData(info);

                        result.setCode(0);
                        function.onCallBack(result.getResult());
                    }
                });
            }
        });
        //获取用户基础信息
        registerHandler(BridgeHandlerEnum.GET_USER_BASIC, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Once the user data loads, sends avatar, mobile, nickname, access token, user id
                // and main house identity. A failed load, or an exception while requesting, gives
                // -1.
                WebViewResult<UserInfo> result = new WebViewResult<>();
                try {
                    final UserInfo info = new UserInfo();
                    UserStore.instance.requestUserDataOld(new OnUserOldDataLoadListener() {
                        @Override
                        public void onLoaded(@NonNull UserDataOld userData) {
                            info.avatar = userData.getUser().avatarUrl;
                            info.mobile = userData.getUser().mobile;
                            info.name = userData.getUser().nickname;
                            info.token = userData.getToken().accessToken;
                            info.userId = userData.getUser().id;
                            info.role = userData.getUser().mainHouseIdentity;
                            result.setData(info);

                            result.setCode(0);
                            function.onCallBack(result.getResult());
                        }

                        @Override
                        public void onLoadFailed() {
                            result.setCode(-1);
                            function.onCallBack(result.getResult());
                        }
                    });
                } catch (Exception e) {
                    result.setCode(-1);
                    function.onCallBack(result.getResult());
                }
            }
        });

        //h5导航
        registerHandler(BridgeHandlerEnum.NAVIGATION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "NAVIGATION: " + data);
                // The hidden key defaults to hidden, so a call with no data hides the bar.
                int hidden = JSONUtils.getInt(data, HIDDEN_KEY, HIDDEN_TYPE_HIDDEN);
                WebViewResult<Void> result = new WebViewResult<>();
                try {

                    if (hidden == HIDDEN_TYPE_HIDDEN) {//隐藏导航
                        hideTopBar();
                    } else if (hidden == HIDDEN_TYPE_SHOW) {//显示导航
                        mTitleBar.setVisibility(View.VISIBLE);
                    }
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });


        //获取用户token
        registerHandler(BridgeHandlerEnum.GET_USER_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers with only the token field of UserInfo filled.
                WebViewResult<UserInfo> result = new WebViewResult<>();
                final UserInfo info = new UserInfo();
                UserStore.instance.requestUserDataOld(new OnUserOldDataLoadListener() {
                    @Override
                    public void onLoaded(@NonNull UserDataOld userData) {
                        info.token = userData.getToken().accessToken;
                        result.setData(info);
                        result.setCode(0);
                        function.onCallBack(result.getResult());
                    }

                    @Override
                    public void onLoadFailed() {
                        result.setCode(-1);
                        function.onCallBack(result.getResult());
                    }
                });
            }
        });


        //图片选择
        registerHandler(BridgeHandlerEnum.SELECT_IMG, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is stored before the picker opens; maxCount defaults to 6 and
                // withCapture to true.
                mSelectImgFunction = function;
                int maxCount = JSONUtils.getInt(data, "maxCount", 6);
                boolean withCapture = JSONUtils.getBooleanFromString(data, "withCapture", true);
                showPicOptions(maxCount, withCapture);
            }
        });
        //拍照
        registerHandler(BridgeHandlerEnum.CAPTURE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is stored before asking for permissions. A refusal shows a toast,
                // and the page is not answered.
                mCaptureFunction = function;
                AppUtils.checkPermissions(getActivity(),
                        new PermissionAction.ApplyPermissionResultListener() {
                            @Override
                            public void onResult(boolean isGranted, String deniedPermissions) {
                                if (isGranted) {
                                    dispatchTakePictureIntent();
                                } else {
                                    ToastUtils.getInstance().showRes(R.string.permission_tips_camera_and_access_content);
                                }
                            }
                        },
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        //获取APP能力
        registerHandler(BridgeHandlerEnum.GET_APP_FEATURES, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Object> result = new WebViewResult<>();
                try {
                    // Answers with Config.buildHeaders() as data.
                    result.setData(Config.buildHeaders());
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }

            }
        });
        //加载优惠券
        registerHandler(BridgeHandlerEnum.LOAD_COUPON_ACTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // Parses the page's JSON and hands it to CouponManager as it is; a parse error
                    // gives -1.
                    JsonObject jsonObject = HttpUtil.parseJsonObject(data);
                    CouponManager.getInstance().requestMission(jsonObject);
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });
        //获取主房屋
        registerHandler(BridgeHandlerEnum.GET_MAIN_HOUSE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<UserHouse> result = new WebViewResult<>();
                UserStore.instance.requestUserDataOld(new OnUserOldDataLoadListener() {
                    @Override
                    public void onLoadFailed() {
                        result.setCode(-1);
                        function.onCallBack(result.getResult());
                    }

                    @Override
                    public void onLoaded(@NonNull UserDataOld userData) {
                        // A user without a main house gets an empty UserHouse with code 0. With a
                        // main house, the project's street data is checked as well.
                        UserHouse mainHouse = userData.getUser().getMainHouse();
                        if (mainHouse != null) {
                            result.setData(mainHouse);

                            UserStore.instance.checkProjectStreet(mainHouse.projectCode);

                        } else {
                            result.setData(new UserHouse());
                        }
                        result.setCode(0);
                        function.onCallBack(result.getResult());
                    }
                });
            }
        });

        //分享按钮是否隐藏
        registerHandler(BridgeHandlerEnum.SHOW_NATIVE_SHARE_BUTTON, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Once shown, the share button asks the page's START_SHARE_BY_APP handler to share
                // when tapped; the reply is only logged.
                int hidden = JSONUtils.getInt(data, HIDDEN_KEY, HIDDEN_TYPE_HIDDEN);
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    if (hidden == HIDDEN_TYPE_HIDDEN) {//隐藏按钮
                        mTitleRightButtonIv.setVisibility(View.INVISIBLE);
                    } else if (hidden == HIDDEN_TYPE_SHOW) {//显示按钮
                        mTitleRightButtonIv.setVisibility(View.VISIBLE);
                        mTitleRightButtonIv.setImageResource(R.drawable.topbar_share);
                        mTitleRightButtonIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mWebView.callHandler(BridgeHandlerEnum.START_SHARE_BY_APP.getValue(), "", new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                        LogUtils.i(TAG, data);
                                    }
                                });
                            }
                        });
                    }
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        registerHandler(BridgeHandlerEnum.PUBLISH_SECONDARY, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // Opens the publish screen and expects no result back.
                    startActivity(new Intent(getContext(), com.aldemex.activity.module.secondary.SecondaryPublishActivity.class));
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });
        //回到首页，index为要显示的tab
        registerHandler(BridgeHandlerEnum.GOBACK_HOME, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                // index defaults to 1. CLEAR_TOP brings an existing NewMainActivity forward and
                // removes the activities above it.
                int mTabId = JSONUtils.getInt(data, "index", 1);
                try {
                    Intent intent = new Intent(getContext(), NewMainActivity.class);
                    intent.putExtra("tab", mTabId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        registerHandler(BridgeHandlerEnum.UPDATE_USER_AUTH_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // Saves the parsed Auth; the code follows the return value of saveAuth.
                    Auth auth = JsonUtil.fromJson(data, Auth.class);
                    boolean isSave = UserModel.getInstance().saveAuth(auth);
                    result.setCode(isSave ? 0 : -1);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        registerHandler(BridgeHandlerEnum.UPDATE_USER_AGREEMENTS, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // The whole data string is parsed as an int. 123 gives code 0. 0, a negative
                    // number, or text that does not parse (default 0) gives -1, although
                    // addHouseId is still called with that value.
                    int cmntyId = StrUtil.toInt(data, 0);
                    UserModel.getInstance().addHouseId(cmntyId);
                    result.setCode(cmntyId > 0 ? 0 : -1);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        registerHandler(BridgeHandlerEnum.NEW_PAY, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // Starts payment with the order id, the skip-success flag and the pay type;
                    // mPayFunction is answered under request code 1001. A parse error answers -1
                    // at once.
                    OrderResponse orderResponse = JsonUtil.fromJson(data, OrderResponse.class);
                    NewPayActivity.Companion.startPayFromFragment(WebViewFragment.this, orderResponse.orderId, orderResponse.skipSuccessPage, orderResponse.payType);

                    mPayFunction = function;
                } catch (Exception e) {
                    result.setCode(-1);
                    function.onCallBack(result.getResult());
                }
            }
        });
        registerHandler(BridgeHandlerEnum.FX_PAY, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    // payType stays null when the page omits it.
                    String orderNo = JSONUtils.getStringFromString(data, "orderNo", "");
                    String payType = JSONUtils.getStringFromString(data, "payType", null);
                    Intent intent = FxPayActivity.createIntent(getActivity(), orderNo, payType);
                    startActivityForResult(intent, REQUEST_CODE_FX_PAY);

                    mFxPayFunction = function;
                } catch (Exception e) {
                    result.setCode(-1);
                    function.onCallBack(result.getResult());
                }
            }
        });

        //当前Activity关闭时，把state结果传回到原webView
        registerHandler(BridgeHandlerEnum.WEB_PAY_RESULT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Sends the mapped state back to the opener as the data extra and finishes; the
                // calling page itself gets no answer. For example, state 3 returns -2.
                int state = JSONUtils.getInt(data, "state", 2);
                int payResult = getPayResult(state);

                Activity act = getActivity();
                if (act != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", payResult);
                    act.setResult(Activity.RESULT_OK, intent);
                    act.finish();
                }
            }
        });

        registerHandler(BridgeHandlerEnum.WEB_LOCATE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // locateFun's success or failure path fills this result and answers the page.
                WebViewResult<LocationZZE> result = new WebViewResult<>();
                try {
                    LocationZZE zze = new LocationZZE();
                    locateFun(function, zze, result);

                } catch (Exception e) {
                    result.setCode(-1);
                    function.onCallBack(result.getResult());
                }
            }
        });

        // 微信绑卡handler
        registerHandler(BridgeHandlerEnum.WECHAT_BIND, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Requires pre_entrustweb_id. With it, the callback is stored and a WeChat
                // business web view request of type 12 goes out through the shared API;
                // onEvent(Event.WXEntrustEvent) gives the answer.
                String preEntrustwebId = JSONUtils.getStringFromString(data, "pre_entrustweb_id", null);
                WebViewResult<Void> result = new WebViewResult<>();
                if (TextUtils.isEmpty(preEntrustwebId)) {
                    result.setCode(-1);
                    result.setMsg("参数异常");
                    function.onCallBack(result.getResult());
                } else {
                    // 保存function
                    mEntrustByWechatFunction = function;
                    WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                    req.businessType = 12;
                    HashMap<String, String> queryInfo = new HashMap<>();
                    queryInfo.put("pre_entrustweb_id", preEntrustwebId);
                    req.queryInfo = queryInfo;
                    ShareUtils.getInstance().api.sendReq(req);
                }
            }
        });


        //POST请求
        registerHandler(BridgeHandlerEnum.POST_URL, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts data as the request body to url through the WebView, encoded with the
                // default charset, and answers 0 once the load has started.
                String postUrl = JSONUtils.getStringFromString(data, "url", "");
                String param = JSONUtils.getStringFromString(data, "data", "");
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    mWebView.postUrl(postUrl, param.getBytes());
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        // Finishes the activity and answers with the result object that BaseBridgeHandler
        // supplied, unchanged.
        registerHandler(BridgeHandlerEnum.CLOSE_WEBVIEW, new BaseBridgeHandler<Void>() {
            @Override
            public void handle(String data, WebViewResult<Void> result, CallBackFunction function) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                function.onCallBack(result.getResult());
            }
        });

        // 友盟统计
        registerHandler(BridgeHandlerEnum.LOG_EVENT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String id = JSONUtils.getStringFromString(data, "id", "");
                Map<String, String> extra = JSONUtils.getMapFromString(data, "extra");
                WebViewResult<Void> result = new WebViewResult<>();
                try {
                    UmengManager.logEventNameWithParams(getContext(), id, extra);
                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                    function.onCallBack(result.getResult());
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });

        //获取deviceID，sessionID，注册日期等
        registerHandler(BridgeHandlerEnum.GET_DEVICE_FEATURE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Collects the device id, device type 1, the IPv4 address, and the impression id
                // as session id. For a known user it adds the registration date, rewritten from
                // yyyy-MM-dd HH:mm:ss to yyyyMMdd.
                Map<String, String> feature = new HashMap<>();
                WebViewResult<Map<String, String>> result = new WebViewResult<>();

                feature.put("deviceID", CommonUtil.getDeviceId());
                feature.put("deviceType", String.valueOf(1));
                feature.put("sourceIP", NetworkUtils.getIPAddress(true));
                feature.put("sessionId", UserStore.instance.getImpressionId());
                com.aldemex.activity.model.oldResponse.UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
                if (userInfo != null) {
                    String dateTime = TimeUtil.formatDate(TimeUtil.parseDateTime(userInfo.created, "yyyy-MM-dd HH:mm:ss"), "yyyyMMdd");
                    feature.put("usrRgstrDt", dateTime);
                }
                try {
                    result.setData(feature);

                    result.setCode(0);
                } catch (Exception e) {
                    result.setCode(-1);
                } finally {
                    function.onCallBack(result.getResult());
                }
            }
        });
        //保存图片到系统相册
        registerHandler(BridgeHandlerEnum.SAVE_IMG, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // After the storage permission, decodes the img field and saves it to the gallery
                // on the Rx chain, followed by a toast and code 0 or -1. An empty img gives -1 at
                // once.
                AppUtils.checkPermission(requireActivity(), new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void onResult(boolean isGranted, String deniedPermissions) {
                        if (isGranted) {
                            String path = JSONUtils.getStringFromString(data, "img", "");
                            WebViewResult<Void> result = new WebViewResult<>();
                            if (TextUtils.isEmpty(path)) {
                                result.setCode(-1);
                                function.onCallBack(result.getResult());
                            } else {
                                Observable<Bitmap> saveImg = Observable.just(path)
                                        .map(new Function<String, Bitmap>() {
                                            @Override
                                            public Bitmap apply(@NotNull String s) throws Exception {
                                                return BitmapUtils.decodeImage(s);
                                            }
                                        }).doOnNext(new Consumer<Bitmap>() {
                                            @Override
                                            public void accept(Bitmap map) throws Exception {
                                                BitmapUtils.saveBitmap(requireActivity(), map);
                                            }
                                        });

                                mRxManager.add(saveImg, new BaseSubscriber<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap o) {
                                        ToastUtils.getInstance().show(getString(R.string.warn_save_suc));
                                        result.setCode(0);
                                        function.onCallBack(result.getResult());
                                    }

                                    @Override
                                    public void onFail(Throwable e) {
                                        ToastUtils.getInstance().show("保存失败");
                                        result.setCode(-1);
                                        function.onCallBack(result.getResult());
                                    }
                                });
                            }
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });

        //摇一摇事件
        registerHandler(BridgeHandlerEnum.SHAKE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // start defaults to false, which stops listening. Shake events reach the page
                // through SHAKE_ACTION, and this call itself is not answered.
                boolean sta = JSONUtils.getBooleanFromString(data, "start", false);
                shakeAction(sta);
            }
        });

        //SCAN
        registerHandler(BridgeHandlerEnum.SCAN, (data, function) -> {
            // QrParseNewAct.simpleScan returns through the 4112 branch of onActivityResult, which
            // answers and clears mScanFunction.
            mScanFunction = function;
            QrParseNewAct.simpleScan(this);
        });
        //微信签约
        registerHandler(BridgeHandlerEnum.ENTRUST_BY_WECHAT, (data, function) -> {
            // Same flow as WECHAT_BIND: the callback is stored and answered by
            // onEvent(Event.WXEntrustEvent).
            String preEntrustwebId = JSONUtils.getStringFromString(data, "pre_entrustweb_id", null);
            WebViewResult<Void> result = new WebViewResult<>();
            if (TextUtils.isEmpty(preEntrustwebId)) {
                result.setCode(-1);
                result.setMsg("参数异常");
                function.onCallBack(result.getResult());
            } else {
                // 保存function
                mEntrustByWechatFunction = function;

                // 授权
                WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                req.businessType = 12;
                HashMap<String, String> queryInfo = new HashMap<>();
                queryInfo.put("pre_entrustweb_id", preEntrustwebId);
                req.queryInfo = queryInfo;
                ShareUtils.getInstance().api.sendReq(req);
            }
        });


        //选择文件
        registerHandler(BridgeHandlerEnum.CHOOSE_FILE,
                (data, function) -> {
                    // extension may be null and is passed to FileIntentActivity as given; the path
                    // comes back under REQUEST_CHOOSE_FILE.
                    String[] extension = JSONUtils.getStringArrayFromString(data, "extension", null);
                    mChooseFileFunction = function;

                    Intent pickerIntent = new Intent(getActivity(), FileIntentActivity.class);
                    pickerIntent.putExtra("filePicker", true);
                    pickerIntent.putExtra("extension", extension);
                    startActivityForResult(pickerIntent, REQUEST_CHOOSE_FILE);
                });

        //文件上传
        registerHandler(BridgeHandlerEnum.UPLOAD_FILE,
                (data, function) -> {
                    // Uploads filePath to url with the optional header and formData maps. The
                    // callback returns the upload response and message, with code 0 on success.
                    String url = JSONUtils.getStringFromString(data, "url", null);
                    String filePath = JSONUtils.getStringFromString(data, "filePath", null);
                    String name = JSONUtils.getStringFromString(data, "name", null);
                    Map<String, String> header = JSONUtils.getMapFromString(data, "header");
                    Map<String, String> formData = JSONUtils.getMapFromString(data, "formData");
                    SimpleUpload.upload(url, filePath, name, header, formData, (success, data1, msg) -> {
                        WebViewResult<String> result = new WebViewResult<>();
                        result.setCode(success ? 0 : -1);
                        result.setData(data1);
                        result.setMsg(msg);
                        if (function != null) {
                            LogUtils.i("upload callback");
                            function.onCallBack(result.getResult());
                        }
                    });
                });

        registerHandler(BridgeHandlerEnum.GET_NOTIFICATION_AUTHORIZATION_STATUS, (data, function) -> {
            WebViewResult<Map<String, Object>> result = new WebViewResult<>();
            Map<String, Object> map = new HashMap<>();

            try {
                // needGuideTips defaults to true. When notifications are on, or no guide is
                // wanted, the page gets isAuthorized with guideTipsHasPopped false at once.
                // Otherwise the dialog answers through onConfirm with false or through onShow2
                // with true.
                boolean needGuideTips = JSONUtils.getBooleanFromString(data, "needGuideTips", true);
                String sceneID = JSONUtils.getStringFromString(data, "sceneID", "");
                String sceneChannel = JSONUtils.getStringFromString(data, "sceneChannel", "");
                String notifyTips = JSONUtils.getStringFromString(data, "notifyTips", "");

                NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
                boolean enabled = manager.areNotificationsEnabled();

                result.setCode(0);
                map.put("isAuthorized", enabled);
                if (!needGuideTips || enabled) {//无需引导或通知已开启，直接返回
                    map.put("guideTipsHasPopped", false);
                    result.setData(map);
                    function.onCallBack(result.getResult());
                } else {//弹出开启通知的引导
                    DialogUtil.showNotificationDialog(getActivity(), sceneID, sceneChannel, notifyTips, new DialogUtil.Callback3() {
                        @Override
                        public void onConfirm() {
                            map.put("guideTipsHasPopped", false);
                            result.setData(map);
                            function.onCallBack(result.getResult());
                        }

                        @Override
                        public void onShow2() {
                            map.put("guideTipsHasPopped", true);
                            result.setData(map);
                            function.onCallBack(result.getResult());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setCode(-1);
                function.onCallBack(result.getResult());
            }
        });

        BridgeHandler saveCalendarHandler = (data, function) -> {
            WebViewResult<Void> result = new WebViewResult<>();

            try {
                // Missing fields default to empty, and alarmDateOffset to 0. The reminder is
                // inserted only after both calendar permissions are granted; denial or a cancelled
                // explanation answers -2, and a failed insert answers -1.
                String title = JSONUtils.getStringFromString(data, "title", "");
                String note = JSONUtils.getStringFromString(data, "note", "");
                String startDate = JSONUtils.getStringFromString(data, "startDate", "");
                String endDate = JSONUtils.getStringFromString(data, "endDate", "");
                String URL = JSONUtils.getStringFromString(data, "URL", "");
                int alarmDateOffset = JSONUtils.getInt(data, "alarmDateOffset", 0);

                AppUtils.checkPermissions(requireActivity(), new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void onResult(boolean isGranted, String deniedPermissions) {
                        if (isGranted) {
                            // The page link follows the note on its own line: note Bring ID and
                            // URL u give Bring ID, a newline, then u.
                            String description = note + "\n" + URL;
                            CalendarReminder.INSTANCE.insertReminder(requireActivity(), title, description,
                                    startDate, endDate, alarmDateOffset, saved -> {
                                        result.setCode(saved ? 0 : -1);
                                        function.onCallBack(result.getResult());
                                        return null;
                                    });
                        } else {
                            result.setCode(-2);
                            result.setMsg("permission denied");
                            function.onCallBack(result.getResult());
                        }
                    }

                    @Override
                    public void onExplainCancel() {
                        super.onExplainCancel();
                        result.setCode(-2);
                        result.setMsg("permission canceled");
                        function.onCallBack(result.getResult());
                    }
                }, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR");
            } catch (Exception e) {
                e.printStackTrace();
                result.setCode(-1);
                result.setMsg(e.getMessage());
                function.onCallBack(result.getResult());
            }
        };
        registerHandler(BridgeHandlerEnum.SAVE_CALENDAR, saveCalendarHandler);

        registerHandler(BridgeHandlerEnum.USE_IMMERSION,
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        WebViewResult<Map<String, Integer>> result = new WebViewResult<>();
                        try {
                            // use true hides the outer title bar. The status bar height, converted
                            // from pixels with DisplayUtil.px2dp, is returned as statusHeight.
                            boolean use = JSONUtils.getBooleanFromString(data, "use", false);
                            getActivity();

                            LinearLayout barOuterRel;
                            if (mTitleBarOuter != null) {
                                barOuterRel = mTitleBarOuter;
                                ViewExtensionsKt.setVisible(barOuterRel, !use);
                            }

                            int height = DisplayUtil.px2dp(BarUtils.getStatusBarHeight());
                            Map<String, Integer> map = new HashMap<>();
                            map.put("statusHeight", height);
                            result.setData(map);
                            function.onCallBack(result.getResult());
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.setCode(-1);
                            result.setMsg(e.getMessage());
                            function.onCallBack(result.getResult());
                        }
                    }
                });

        registerHandler(BridgeHandlerEnum.SHOW_RATE_DIALOG,
                (data, function) -> {
                    WebViewResult<Void> result = new WebViewResult<>();

                    try {
                        // evaluateId defaults to -1, and detail is parsed from a JSON string.
                        // RateCollectionHelper.showIfValid decides; when it refuses, -1 with a
                        // message is returned.
                        int evaluateId = JSONUtils.getInt(data, "evaluateId", -1);
                        String url = JSONUtils.getStringFromString(data, "url", "");
                        String detailStr = JSONUtils.getStringFromString(data, "detail", "");
                        Detail detail = JsonUtil.fromJson(detailStr, Detail.class);
                        boolean success = RateCollectionHelper.showIfValid(requireActivity(), evaluateId, url, detail);
                        if (success) {
                            result.setCode(0);
                        } else {
                            result.setCode(-1);
                            result.setMsg("Pls check the params.");
                        }
                        function.onCallBack(result.getResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.setCode(-1);
                        result.setMsg(e.getMessage());
                        function.onCallBack(result.getResult());
                    }
                });

        registerHandler(BridgeHandlerEnum.OPEN_WX_CUSTOMER_SERVICE,
                (data, function) -> {
                    WebViewResult<Void> result = new WebViewResult<>();

                    try {
                        // corpid and url are both required. The installed WeChat must report an
                        // API level at least equal to the constant compared below; otherwise the
                        // page gets -1 with a message. When it does, the customer service request
                        // is sent and 0 is returned.
                        String corpid = JSONUtils.getStringFromString(data, "corpid", "");
                        String url = JSONUtils.getStringFromString(data, "url", "");
                        if (TextUtils.isEmpty(corpid) || TextUtils.isEmpty(url)) {
                            result.setCode(-1);
                            result.setMsg("Pls check your params, corpid or url can not be empty");
                            function.onCallBack(result.getResult());
                        } else {
                            Context context = requireContext();
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            int api_support = api.getWXAppSupportAPI();

                            if (api_support < 671090490) {
                                result.setCode(-1);
                                result.setMsg("Wechat does not support open customer service chat");
                                function.onCallBack(result.getResult());
                            } else {
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = corpid;
                                req.url = url;
                                api.sendReq(req);

                                result.setCode(0);
                                function.onCallBack(result.getResult());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.setCode(-1);
                        result.setMsg(e.getMessage());
                        function.onCallBack(result.getResult());
                    }
                });

        registerHandler(BridgeHandlerEnum.CHANGE_HOUSE, (data, function) -> {
            WebViewResult<Void> result = new WebViewResult<>();

            try {
                // At least one of houseCode and projectCode is required; houseCode wins when both
                // are given.
                String houseCode = JSONUtils.getStringFromString(data, "houseCode", "");
                String projectCode = JSONUtils.getStringFromString(data, "projectCode", "");

                if (TextUtils.isEmpty(houseCode) && TextUtils.isEmpty(projectCode)) {
                    result.setCode(-1);
                    result.setMsg("参数异常");
                    function.onCallBack(result.getResult());
                    return;
                }

                // The house is marked as changed as soon as the request starts, before its result
                // is known.
                changeHouse(result, function, projectCode, houseCode);

                //标记房屋已切换
                BindHousePop.Companion.setHouseChanged(true);
            } catch (Exception e) {
                e.printStackTrace();
                result.setCode(-1);
                result.setMsg(e.getMessage());
                function.onCallBack(result.getResult());
            }
        });

        registerHandler(BridgeHandlerEnum.SUBSCRIBE_WX_MSG, (data, function) -> {
            WebViewResult<Void> result = new WebViewResult<>();

            try {
                // Sends a WeChat message subscription for templateId and scene (default 0) and
                // stores the callback for onEvent(Event.WXMsgEvent). An empty templateId gives -1.
                String templateId = JSONUtils.getStringFromString(data, "templateId", "");
                int scene = JSONUtils.getInt(data, "scene", 0);

                if (TextUtils.isEmpty(templateId)) {
                    result.setCode(-1);
                    result.setMsg("参数异常");
                    function.onCallBack(result.getResult());
                    return;
                }
                ShareUtils.getInstance().subscribeWxMsg(scene, templateId);

                mSubscribeWxMsgFunction = function;
            } catch (Exception e) {
                e.printStackTrace();
                result.setCode(-1);
                result.setMsg(e.getMessage());
                function.onCallBack(result.getResult());
            }
        });

        // 地图导航
        registerHandler(BridgeHandlerEnum.MAP_NAVIGATION,
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        WebViewResult<Void> result = new WebViewResult<>();
                        try {
                            // Missing coordinates default to 0.0, and a latitude or longitude of 0
                            // is rejected with -1. Otherwise the navigation chooser opens for the
                            // named point, and the page is answered right away.
                            double lat = JSONUtils.getDouble(data, "lat", 0.0);
                            double lng = JSONUtils.getDouble(data, "lng", 0.0);
                            String name = JSONUtils.getStringFromString(data, "name", "");

                            if (lat == 0 || lng == 0) {
                                result.setCode(-1);
                                result.setMsg("参数异常");
                                function.onCallBack(result.getResult());
                            } else {
                                MapUtils.showNavigationChooser(getActivity(), null, new LatLng(lat, lng), "", name);
                                function.onCallBack(result.getResult());
                            }
                        } catch (Exception e) {
                            result.setCode(-1);
                            function.onCallBack(result.getResult());
                        }
                    }
                });

        // 查询微信、企业微信是否安装
        registerHandler(BridgeHandlerEnum.IS_APP_INSTALL,
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        WebViewResult<AppInstallResult> result = new WebViewResult<>();
                        try {
                            // Only wechat and wxwork are checked; any other name reports not
                            // installed.
                            String app = JSONUtils.getStringFromString(data, "app", "");
                            if (TextUtils.equals(app, "wechat")) {
                                result.setData(new AppInstallResult(ShareUtils.getInstance().isWeChatInstalled()));
                            } else if (TextUtils.equals(app, "wxwork")) {
                                result.setData(new AppInstallResult(ShareUtils.getInstance().isWxWorkInstalled()));
                            } else {
                                result.setData(new AppInstallResult(false));
                            }
                            function.onCallBack(result.getResult());
                        } catch (Exception e) {
                            result.setCode(-1);
                            function.onCallBack(result.getResult());
                        }
                    }
                });

        registerHandler(BridgeHandlerEnum.APPLY_PERMISSION,
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        WebViewResult<AppInstallResult> result = new WebViewResult<>();
                        try {
                            // Asks for one named permission and reports whether it was granted.
                            // Leaving the settings screen without granting reports false.
                            String permission = JSONUtils.getStringFromString(data, "permission", "");
                            if (TextUtils.isEmpty(permission)) {
                                result.setCode(-1);
                                function.onCallBack(result.getResult());
                            } else {
                                AppUtils.checkPermissions(getActivity(), new PermissionAction.ApplyPermissionResultListener() {
                                            @Override
                                            public void onResult(boolean isGranted, String deniedPermissions) {
                                                result.setData(new AppInstallResult(isGranted));
                                                function.onCallBack(result.getResult());
                                            }

                                            @Override
                                            public void onSettingCancel(String permission) {
                                                super.onSettingCancel(permission);
                                                result.setData(new AppInstallResult(false));
                                                function.onCallBack(result.getResult());
                                            }
                                        }
                                        , permission);
                            }
                        } catch (Exception e) {
                            result.setCode(-1);
                            function.onCallBack(result.getResult());
                        }
                    }
                });
    }

}
