/*
 * Drives WeChat login and account binding. authWeixinLogin and authWeixinBind store the caller's
 * LoginCallBack, set loginType (2 for login, 1 for bind) and send a SendAuth request through the
 * WeChat SDK. The resulting WeixinLoginEvent arrives in process, which marks it used and, 500 ms
 * later, posts its code to the server in requestWeixinStatus. That request sets isBoundWx and a
 * result code on the event and hands it to loginCallBack, so loginType and loginCallBack are
 * shared state that the latest call overwrites. bindWeixin instead opens BindWxAccountActivity and
 * relays WeixinLoginEvent posts from LiveEventBus to the callback.
 */
package com.aldemex.activity.common.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ChaosApiService;
import com.aldemex.activity.common.apiservice.WeChatOauthService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.model.response.WeChatErrorResponse;
import com.aldemex.activity.model.response.WeChatUserInfo;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.common.SplashNewAct;
import com.aldemex.activity.module.plus.login.NewLoginActivity;
import com.aldemex.activity.module.user.mine.BindWxAccountActivity;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 微信登录、绑定事件处理
 */
public class WxLoginEventFragment extends VkBaseEventFragment<WeixinLoginEvent> {

    public IWXAPI wxApi;
    public String appId = "";
    public String appSecret = "";

    public LoginCallBack loginCallBack;
    /**
     * 2 for login and 1 for bind. requestWeixinStatus reads it to choose toasts and the bind
     * branches, so it must be set before the auth result is processed.
     */
    public int loginType = 2;
    public RxManager rxManager;

    /**
     * Kept so that bindWeixin can remove the previous observer before adding a new one.
     */
    private Observer<WeixinLoginEvent> bindObserver;

    public boolean isBindRequested = false;
    /**
     * 是否校验启动页
     */
    public boolean checkSplashScreen = true;

    public boolean isFromLogin = false;

    public WxLoginEventFragment(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        // Cookies on the shared HTTP manager are cleared each time this fragment is created,
        // before the WeChat API is built with appId.
        HttpManager.getInstance().clearCookies();
        appId = "YOUR_WECHAT_APP_ID";
        appSecret = "YOUR_WECHAT_APP_SECRET";
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        // Taken from the pool here and returned in onDestroy. Every request this fragment makes
        // subscribes through it.
        rxManager = RxManagerPool.getInstance().obtainManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxManagerPool.getInstance().recycleManager(rxManager);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 微信绑定账号
     */
    public void bindWeixin(LoginCallBack callBack) {
        loginCallBack = callBack;
        loginType = 2;

        // 未安装微信时提醒安装
        if (!AppUtils.isWeChatInstalled(context)) {
            // Without WeChat installed, the callback gets a WeixinLoginEvent built with -1 and no
            // activity is started.
            ToastUtils.getInstance().showTextWithIcon("先安装微信，才能进行绑定操作", R.mipmap.toast_wrong);
            if (loginCallBack != null) {
                loginCallBack.onLoginResult(new WeixinLoginEvent(-1));
            }
            return;
        }
        if (context instanceof LifecycleOwner) {
            // The previous observer is removed before a new one is added. It reports to the
            // current loginCallBack.
            if (bindObserver != null) {
                LiveEventBus.get(WeixinLoginEvent.class).removeObserver(bindObserver);
            }
            bindObserver = new Observer<WeixinLoginEvent>() {
                @Override
                public void onChanged(WeixinLoginEvent weixinLoginEvent) {
                    if (loginCallBack != null) {
                        loginCallBack.onLoginResult(weixinLoginEvent);
                    }
                }
            };
            LiveEventBus.get(WeixinLoginEvent.class).observe((LifecycleOwner) context, bindObserver);
        }
        // The bind activity is started even when context is not a LifecycleOwner. In that case no
        // result is relayed to the callback.
        context.startActivity(new Intent(context, BindWxAccountActivity.class));
    }

    /**
     * 微信授权登录
     */
    public void authWeixinLogin(LoginCallBack callBack) {
        loginCallBack = callBack;
        loginType = 2;
        // If WeChat is not installed, nothing is sent and loginCallBack is not called from here.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        }
    }

    /**
     * 微信绑定授权
     */
    public void authWeixinBind(LoginCallBack callBack) {
        loginCallBack = callBack;
        // Bind differs from login only in loginType 1, which later turns on toasts and the bind
        // branches in requestWeixinStatus.
        loginType = 1;
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        }
    }

    @Override
    public boolean isHandled(WeixinLoginEvent event) {
        // With checkSplashScreen off, this always returns true. With it on, a SplashNewAct context
        // returns false and any other context follows isStopped().
        if (!checkSplashScreen) {
            return true;
        } else {
            if (context instanceof SplashNewAct) {
                return false;
            }
        }
        return isStopped();
    }

    public boolean isWeixinInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    @Override
    public void process(WeixinLoginEvent loginEvent) {
        // The event is marked used before the code is checked. An empty code or a non-Activity context
        // still consumes it.
        if (loginEvent.isUsed) {
            return;
        }
        final String code = loginEvent.weixinLoginCode;
        loginEvent.isUsed = true;
        if (!TextUtils.isEmpty(code) && context instanceof Activity) {
            // The request is deferred by 500 ms. loginEvent and code are captured, so it works on
            // this event even if another event arrives in the meantime.
            com.aldemex.libvanke.util.AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestWeixinStatus(loginEvent,code);
                }
            },500L);
        }
    }

    /**
     * 提交code到自己的服务器进行获取状态
     */
    private void requestWeixinStatus(final WeixinLoginEvent loginEvent, final String code) {
        ChaosApiService service = HttpManager.getInstance().createService(ChaosApiService.class);
        // In the bind flow (loginType 1), showToast is true and the second request argument is
        // false. In the login flow the reverse holds.
        final boolean showToast = loginType == 1;
        rxManager.subscribe(service.getWeiXinStatus(code, !showToast), new RxSubscriber<HttpResultNew<UserToken>>() {
            @Override
            public void onSuccess(HttpResultNew<UserToken> userTokenApiResult) {
                if (userTokenApiResult.getData() == null) {//空账号，需要绑定手机号
                    loginEvent.isBoundWx = false;
                    if (showToast) {//绑定微信
                        Log.i("ddd", "onSuccess: postCode2Back 跳转验证手机号 " + context);
                        Intent intent = new Intent(context, NewLoginActivity.class);
                        intent.putExtra("type","verify");
                        // The activity is started from getEventContext(), while the log line above
                        // prints context.
                        getEventContext().startActivity(intent);
                    }
                } else {//已经绑定过手机号
                    loginEvent.isBoundWx = true;
                    // Only in the bind flow, and only when context is NewLoginActivity, is cache cleared
                    // and login finished.
                    if (loginType == 1) {//绑定账号
                        AppModel.getInstance().clearCache();
                        if (context instanceof NewLoginActivity) {
                            ((NewLoginActivity) context).finishLogin(userTokenApiResult.getData(), true);
                            UmengManager.logEventByName(context,"192");
                        }
                    }
                }

                // Reached from both branches, so a successful request always reports code 0. The
                // caller reads isBoundWx to tell a bound account from an unbound one.
                if (loginCallBack != null) {
                    loginEvent.setCode(0);
                    loginCallBack.onLoginResult(loginEvent);
                }
            }

            @Override
            public boolean isShowToast() {
                // The subscriber shows its toasts only in the bind flow.
                return showToast;
            }

            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFail(Throwable e) {
                // An ApiException keeps its own code, and any other error reports -1. Nothing is
                // reported when loginCallBack is null.
                if (loginCallBack != null) {
                    if (e instanceof ApiException) {
                        loginEvent.setCode(((ApiException) e).getCode());
                    } else {
                        loginEvent.setCode(-1);
                    }
                    loginCallBack.onLoginResult(loginEvent);
                }
            }

        });
    }

    public interface LoginCallBack {

        /**
         * 登录、绑定微信结果回调
         *
         * @param event 微信登录事件
         */
        void onLoginResult(WeixinLoginEvent event);
    }

    /**
     * 用 access token 获取微信用户信息
     */
    private void requestWeChatUserInfo(WeChatAccessToken token, final WeChatCallback<WeChatUserInfo> callback) {
        WeChatOauthService oauthService = HttpManager.getInstance().createService(WeChatOauthService.class);
        // Needs both the access token and the openId from the same token object.
        rxManager.subscribe(oauthService.getWeChatUserInfo(token.getAccessToken(), token.openId), new RxSubscriber<WeChatUserInfo>() {
            @Override
            public void onSuccess(WeChatUserInfo weChatUserInfo) {
                if (callback != null) {
                    // The user info is stored in AppModel only when a callback is present.
                    AppModel.getInstance().setWeChatUserInfo(weChatUserInfo);
                    callback.onResult(weChatUserInfo);
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                // Shows a toast, then returns false.
                handleWeChatError(e);
                return false;
            }

            @Override
            public void onFail(Throwable e) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 处理微信错误
     *
     * @param e throwable
     */
    private void handleWeChatError(Throwable e) {
        try {
            // Any throwable that is not an HttpException fails this cast and ends in the catch
            // block's generic network-error toast.
            HttpException httpException = (HttpException) e;
            Response response = httpException.response();
            // A null response shows no toast at all.
            if (response != null) {
                String errorStr = null;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    errorStr = RxSubscriber.getResponseBody(errorBody);
                }
                int errorCode = response.code();
                // A parsed WeChat error body shows its errorMsg. When it does not parse, a generic
                // WeChat-service message is shown.
                WeChatErrorResponse errorResponse = JsonUtil.fromJson(errorStr, WeChatErrorResponse.class);
                if (errorResponse != null) {
                    ToastUtils.getInstance().showText(errorResponse.getErrorMsg());
                } else {
                    ToastUtils.getInstance().showText("微信服务异常");
                }
            }
        } catch (Exception e1) {
            ToastUtils.getInstance().showText(LibApplication.getInstance().getString(R.string.error_net));
        }
    }

    /**
     * Static bridges let the separate callback classes reach private members and context.
     */
    public static void requestWeixinStatusStatic(WxLoginEventFragment fragment, WeixinLoginEvent event, String code) {
        fragment.requestWeixinStatus(event, code);
    }

    /**
     * The five Context getters here all return the same context field.
     */
    public static Context getStatusContext(WxLoginEventFragment fragment) {
        return fragment.context;
    }

    public static LoginCallBack getLoginCallBack(WxLoginEventFragment fragment) {
        return fragment.loginCallBack;
    }

    public static Context getLoginContext(WxLoginEventFragment fragment) {
        return fragment.context;
    }

    public static int getLoginType(WxLoginEventFragment fragment) {
        return fragment.loginType;
    }

    public static Context getBindContext(WxLoginEventFragment fragment) {
        return fragment.context;
    }

    public static Context getVerifyContext(WxLoginEventFragment fragment) {
        return fragment.context;
    }

    public static Context getBindResultContext(WxLoginEventFragment fragment) {
        return fragment.context;
    }
    public static void handleWeChatFragmentError(WxLoginEventFragment fragment, Throwable e) {
        fragment.handleWeChatError(e);
    }
    public static void requestWeChatUserInfoStatic(WxLoginEventFragment fragment, WeChatAccessToken token, WeChatCallback<WeChatUserInfo> callback) {
        fragment.requestWeChatUserInfo(token, callback);
    }
    public interface WeChatCallback<T> {

        void onResult(T result);
    }

}
