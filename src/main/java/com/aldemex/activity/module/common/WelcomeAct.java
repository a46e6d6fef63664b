/*
 * Shows the entry screen with a looping background video and buttons for login, registration, QR
 * registration and visitor entry, plus an environment switch dialog in builds that enable it.
 * Login tries a one-key path first: a phone-verification request, then JVerification preLogin,
 * then the SDK's auth page. A rejected check or a preLogin code other than 7000 falls back to
 * LoginAct instead. Video playback waits on two flags, isVideoPrepared from the player and mResume
 * from the lifecycle, both read through mRxAction. initViewsAndEvents must run before onResume,
 * because it builds mRxAction and mVideoView, which onResume uses; onDestroy releases the player.
 */
package com.aldemex.activity.module.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Keep;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.ChaosApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.activity.model.response.isVerifyPhone;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.common.qr.QrParseNewAct;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.LoginAct;
import com.aldemex.activity.module.user.account.RegisterAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.RxAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sylanor.fragmentevent.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Keep
@Route(path = "/app/WelcomeAct")
public class WelcomeAct extends BaseCommonActivity {
    /**
     * Filled from the showCloseButton extra by the ARouter injector; initView reads that same
     * extra straight from the intent to decide the close button's visibility.
     */
    @Autowired
    public boolean isShow;
    private FrameLayout frameLayoutVideo;
    private static final String NAME = "welcome_video.mp4";
    private static final String TAG = "com.aldemex.activity.module.common.WelcomeAct";
    /**
     * Bound to the main looper; initView adds its one-shot idle handler to that looper's queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    TextView visitTextView;
    TextView qrRegisterTextView;
    TextView registerTextView;
    TextView loginTextView;
    TextView closeButtonTextView;

    View mDefaultVideoViewMaskView;
    VideoView mVideoView;
    RelativeLayout relativeLayout;
    private RxAction mRxAction;
    private boolean isRequest = false;
    private Dialog mDialog;

    private boolean isVideoPrepared = false;
    private boolean mResume = false;
    private boolean isChecked = false;

    private String mRoute;
    private String mLandingRoute;
    private EditText mSelfDefineUrlEt;
    private WxLoginEventFragment mWxFragment;

    /**
     * Posted 500 ms after each onPause, so popups that PopupManager shows for this activity are
     * dismissed shortly after it leaves the foreground.
     */
    Runnable cleaner = new Runnable() {
        @Override
        public void run() {
            PopupManager.getInstance().dismiss(WelcomeAct.this);
        }
    };

    /**
     * Starts the screen in the caller's task, unlike the getIntent overloads, which also clear the
     * task.
     */
    public static void startAct(Context context, boolean isShow) {
        Intent intent = new Intent(context, WelcomeAct.class);
        intent.putExtra("showCloseButton", isShow);
        context.startActivity(intent);
    }

    /**
     * Builds an intent without a close button; NEW_TASK with CLEAR_TASK removes every other
     * activity in the task, so this screen becomes its root and back leaves the app.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WelcomeAct.class);
        intent.putExtra("showCloseButton", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Same as the one-argument overload, except the caller decides whether the close button is
     * shown.
     */
    public static Intent getIntent(Context context, boolean isShow) {
        Intent intent = new Intent();
        intent.setClass(context, WelcomeAct.class);
        intent.putExtra("showCloseButton", isShow);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Must be created before initView, because initVideoView registers its reactions on
        // mRxAction, and onResume later calls subscribe on it.
        mRxAction = new RxAction(mRxManager);
        QMUIStatusBarHelper.translucent(this);
        // mRoute holds the normalized form of landing_route, while mLandingRoute keeps the raw
        // extra, which is the value loginWithOrigin forwards to LoginAct.
        mRoute = RouteUtil.normalizeRoute(getIntent().getStringExtra("landing_route"));
        mLandingRoute = getIntent().getStringExtra("landing_route");
        // Looked up now so the Weixin button on the one-key auth page can start authorization;
        // that click does nothing if this lookup returned null.
        mWxFragment = getWxFragment();
        initView();
        initSwitchEvnView();
    }

    /**
     * Returns false so the base class does not bind this activity to EventBus; getToken only posts
     * to the default bus, and posting needs no registration.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the player before super.onDestroy so no video callback reaches this activity
        // after it is destroyed.
        removeVideoListener();
        super.onDestroy();
    }

    private void removeVideoListener() {
        if (mVideoView != null) {
            // Listeners are cleared before stopPlayback so that no prepared, info or error
            // callback runs during teardown; nulling mVideoView makes a second call skip this
            // block.
            mVideoView.suspend();
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnInfoListener(null);
            mVideoView.setOnErrorListener(null);
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        // Detaches the VideoView from video_fl so the container no longer holds a reference to it.
        if (frameLayoutVideo != null) frameLayoutVideo.removeAllViews();
    }

    private WxLoginEventFragment getWxFragment() {
        return (WxLoginEventFragment) FragmentEvent.getInstance()
                .getFragment(this, WeixinLoginEvent.class);
    }

    private void initView() {
        relativeLayout = findViewById(R.id.relativeLayout);
        // The VideoView is built in code from the application context rather than inflated from
        // the layout.
        mVideoView = new VideoView(getApplicationContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mVideoView.setLayoutParams(lp);
        frameLayoutVideo = ((FrameLayout) findViewById(R.id.video_fl));
        // Index 0 puts the video behind any children video_fl already has, so the buttons stay
        // drawn on top.
        frameLayoutVideo.addView(mVideoView, 0);
        mDefaultVideoViewMaskView = findViewById(R.id.video_view_mask_view);
        initVideoView();

        loginTextView = (TextView) ActUtil.findViewInView(relativeLayout, R.id.loginTextView);
        registerTextView = (TextView) ActUtil.findViewInView(relativeLayout, R.id.registerTextView);
        qrRegisterTextView = (TextView) ActUtil.findViewInView(relativeLayout, R.id.qrRegTextView);
        visitTextView = (TextView) ActUtil.findViewInView(relativeLayout, R.id.visitTextView);
        closeButtonTextView = (TextView) ActUtil.findViewInView(relativeLayout, R.id.closeButtonTextView);
        // Defaults to false, so a launch without the extra hides the close button.
        boolean showCloseButton = getIntent().getBooleanExtra("showCloseButton", false);
        closeButtonTextView.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the SDK check and AppModel's flag must be true; loginWithPreLogin and
                // loginWithVerify clear that flag after a failure, so later taps go straight to
                // LoginAct.
                if (JVerificationInterface.checkVerifyEnable(WelcomeAct.this)
                        && AppModel.getInstance().isOneKeyLoginAvailable()) {
                    AppUtils.checkPermission(WelcomeAct.this, new PermissionBooleanAction.PermissionResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            chooseLoginFlow(result);
                        }

                        // A granted READ_PHONE_STATE permission leads to the server check and
                        // one-key flow, and a denied one leads to ordinary login.
                        public void chooseLoginFlow(Boolean result) {
                            if (result) {
                                loginWithChecked();
                            } else {
                                loginWithOrigin();
                            }
                        }
                    }, Manifest.permission.READ_PHONE_STATE);
                } else {
                    loginWithOrigin();
                }
            }
        });
        registerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterAct.startWithTitle(WelcomeAct.this, 1, getString(R.string.register_new_account));
            }
        });
        qrRegisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrParseNewAct.startIntent(WelcomeAct.this, QrParseNewAct.REQUEST_QR_REG_CAMERA);
            }
        });
        visitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. 去除登录状态
                AppModel.getInstance().logout();
                // 2. 清空用户信息
                AppModel.getInstance().clearCache();
                UserModel.getInstance().clearCache();
                // With the login state and both caches cleared, RouteCenter starts from this
                // activity, sharing its mRxManager.
                RouteCenter.Builder.create(WelcomeAct.this, mRxManager).build().start();
            }
        });

        // runs once when the main looper becomes idle
        mHandler.getLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Runs after the work already queued during startup, so the agreement dialog
                // appears once the screen's initial setup has been handled.
                DialogUtil.showSecretAgreement(WelcomeAct.this);
                // Returning false removes the handler after its first run.
                return false;
            }
        });
    }

    private void loginWithOrigin() {
        Intent intent=new Intent(this, LoginAct.class);
        // The raw landing route is forwarded only when it is non-empty, so LoginAct can continue
        // to it after login.
        if (!StrUtil.isEmpty(mLandingRoute)) {
            intent.putExtra("landing_route", mLandingRoute);
        }
        startActivity(intent);
    }

    private void loginWithChecked() {
        final ChaosApiService userService = HttpManager.getInstance().create(ChaosApiService.class);

        // The request body carries only the device id under the key "device".
        Map<String, Object> map = new HashMap();
        map.put("device", CommonUtil.getDeviceId());
        // Emits an error at once, so the subscriber's onFail routes to LoginAct; the onComplete
        // after onError has no effect on the stream.
        Observable<Object> fallback = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onError(new Exception("fail to get network response or has verified"));
                emitter.onComplete();
            }
        });
        // Maps the response to a flag: a null response or null data gives false, and otherwise the
        // flag is the inverse of isVerified. For example, isVerified true gives false, which
        // selects the fallback.
        Observable observable = (Observable) userService.isVerifyPhone(map)
                .map(new Function<HttpResultNew<isVerifyPhone>, Boolean>() {
                    @Override
                    public Boolean apply(HttpResultNew<isVerifyPhone> resultNew) throws Exception {
                        if (resultNew == null || resultNew.getData() == null) {
                            return false;
                        }
                        return !resultNew.getData().isVerified();
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Boolean needsLogin) throws Exception {
                        // False selects the erroring fallback, and true runs preLogin, whose
                        // result code reaches onSuccess.
                        if (!needsLogin) {
                            return fallback;
                        } else {
                            return loginWithPreLogin();
                        }
                    }
                });
        // Every outcome ends in one of two places: onSuccess with preLogin's code, or onFail for a
        // network error or the fallback.
        mRxManager.subscribe(observable, new RxSubscriber<Object>(this) {

            @Override
            protected void onSuccess(Object o) {
                // Only an Integer equal to 7000 opens the one-key auth page; any other value, such
                // as 6000 or a non-Integer, falls back to LoginAct.
                if (o instanceof Integer && (Integer) o == 7000) {
                    loginWithVerify();
                } else {
                    loginWithOrigin();
                    Logger.debug("一键登录失败");
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Network failures and the fallback's error both end here, so the user always
                // reaches LoginAct.
                loginWithOrigin();
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    private Observable loginWithPreLogin() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Passes 3000 to preLogin; the listener turns the SDK callback into one emitted
                // code followed by completion.
                JVerificationInterface.preLogin(WelcomeAct.this, 3000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        Logger.logDebug("JVerificationInterface perLogin：code:%d,content:%s", code, content);
                        // Any code other than 7000 clears AppModel's one-key flag, so the login
                        // button's check skips this flow on later taps.
                        if (code != 7000) {
                            AppModel.getInstance().setOneKeyLoginAvailable(false);
                        }
                        emitter.onNext(code);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private void loginWithVerify() {
        // 添加自定义的其它登录方式按钮，微信登录和普通登录
        View view = LayoutInflater.from(this).inflate(R.layout.other_login_view, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = DisplayUtil.dip2px(this, 86);
        view.setLayoutParams(params);
        // 微信登录
        ImageView imageViewWechat = new ImageView(this);
        imageViewWechat.setImageResource(R.mipmap.share_wx);
        RelativeLayout.LayoutParams pWechat = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(24),
                DisplayUtil.dp2px(24));
        imageViewWechat.setId(R.id.left_login_btn);
        pWechat.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pWechat.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int screenWidth = DisplayUtil.getScreenWidth();
        // Both icons sit the same distance from their own screen edge. For example, a width of
        // 1080 px gives 540 − 120 = 420 px, and integer division means 1000 px gives 500 − 111 =
        // 389 px.
        int sideMargin = pWechat.leftMargin = (screenWidth / 2) - (screenWidth / 9);
        pWechat.bottomMargin = DisplayUtil.dip2px(this, 40);
        imageViewWechat.setLayoutParams(pWechat);
        // 普通登录
        ImageView imageViewNormal = new ImageView(this);
        imageViewNormal.setImageResource(R.mipmap.login_lock);
        imageViewNormal.setId(R.id.right_login_btn);
        RelativeLayout.LayoutParams pNormal = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(24),
                DisplayUtil.dp2px(24));
        pNormal.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pNormal.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Reuses the left icon's margin so the two icons mirror each other around the screen
        // centre.
        pNormal.rightMargin = sideMargin;
        pNormal.bottomMargin = DisplayUtil.dip2px(this, 40);
        imageViewNormal.setLayoutParams(pNormal);
        int screenH = DisplayUtil.getScreenHeight();
        // The offsets are passed straight to the SDK builder. The privacy text offset comes from
        // screen height converted to dp minus 376; for example, a screen 640 dp tall gives 264.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavColor(getResources().getColor(R.color.white))       //导航栏颜色
                .setNavReturnImgPath("topbar_close_black")                 //返回按钮图标
                .setNavText("")                                            //导航栏文字
                .setNavTextColor(getResources().getColor(R.color.V4_F1))//导航栏文字颜色
                .setLogoWidth(64)                                          //logo
                .setLogoHeight(64)                                         //logo
                .setLogoHidden(false)                                      //是否隐藏logo
                .setNumberColor(getResources().getColor(R.color.V4_F1)) //手机号码文字颜色
                .setLogBtnText("一键登录")                                   //登录按钮文字
                .setLogBtnTextColor(getResources().getColor(R.color.white)) //登录按钮文字颜色
                .setLogBtnImgPath("bg_theme_theme")                           //登录按钮图片
                .setAppPrivacyOne(getResources().getString(R.string.fenvotra_register_agreement), "http://static.example/agreement.html")  //应用隐私协议
                .setAppPrivacyColor(getResources().getColor(R.color.V4_F2),
                        getResources().getColor(R.color.V4_F1))//隐私协议文字颜色
                .setUncheckedImgPath("multiselect_unselected_24")          //未选择 logo
                .setCheckedImgPath("multiselect_selected_24")              //选择 logo
                .setSloganTextColor(getResources().getColor(R.color.V4_F2)) //标语文字颜色
                .setLogoOffsetY(60)                                        //logo偏移量
                .setLogoImgPath("icon_240_white")                          //logo图片
                .setNumFieldOffsetY(134)                                   //手机号码偏移量
                .setSloganOffsetY(164)                                     //标语偏移量
                .setLogBtnOffsetY(222)                                     //登录按钮偏移量
                .setPrivacyState(true)
                .setPrivacyOffsetY(DisplayUtil.px2dp(screenH) - 376)//隐私位置
                .addCustomView(view, false, null)
                .addCustomView(imageViewWechat, false, new JVerifyUIClickCallback() {// 微信登录

                    @Override
                    public void onClicked(Context context, View view) {
                        // If no Weixin fragment was found in initViewsAndEvents, tapping this icon
                        // does nothing.
                        if (mWxFragment != null) {
                            mWxFragment
                                    .authWeixinLogin(new WxLoginEventFragment.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(WeixinLoginEvent loginEvent) {
                                            // Closes the SDK's auth page once a Weixin login
                                            // result arrives, whatever that result is.
                                            JVerificationInterface.dismissLoginAuthActivity();
                                        }
                                    });
                        }
                    }
                })
                .addCustomView(imageViewNormal, true, new JVerifyUIClickCallback() {// 普通登录

                    @Override
                    public void onClicked(Context context, View view) {
                        // Opens LoginAct on top of the SDK page; the SDK page is not closed here.
                        loginWithOrigin();
                    }
                })
                .build());
        JVerificationInterface.setLoginAuthLogo("icon_240_white", "icon_240_white", "icon_240_white");
        // The result is handled in three ways. Code 6000 re-enables one-key login and exchanges
        // the returned content for a session. Code 6002 changes nothing. Any other code disables
        // one-key login and shows a toast.
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Logger.logDebug("JVerificationInterface loginAuth : code:%d,content:%s,operator:%s", code, content, operator);
                // The progress dialog is dismissed before branching, so it closes for every result
                // code.
                dismissProgressDialog();
                if (code == 6000) {
                    AppModel.getInstance().setOneKeyLoginAvailable(true);
                    getToken(content);
                } else {
                    if (code != 6002)
                    {
                        AppModel.getInstance().setOneKeyLoginAvailable(false);
                        ToastUtils.getInstance().show("请求失败，请稍后重试");
                    }
                }
                // Reset after every result, including 6002.
                isRequest = false;
            }
        });
    }

    private void getToken(final String loginToken) {
        // Logs out any current session before the new token login.
        AppModel.getInstance().logout();
        // Checks READ_PHONE_STATE again; if it has been revoked since the login tap, a toast is
        // shown and no login happens.
        AppUtils.checkPermission(this, new PermissionBooleanAction.PermissionResultListener() {
            @Override
            public void onResult(boolean hasPermission) {
                handlePermissionResult(hasPermission);
            }

            public void handlePermissionResult(Boolean hasPermission) {
                if (hasPermission) {
                    // Posts a login status event before starting the token login, which uses this
                    // activity's mRxManager.
                    EventBus.getDefault().post(new Event.LoginStatus(Event.LoginStatus.SHOW, false));
                    UserModel.getInstance().loginByToken(WelcomeAct.this, mRxManager, loginToken);
                } else {
                    ToastUtils.getInstance().showRes(R.string.permission_tips_read_phone_state);
                }
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing mResume makes the playback reaction fail until onResume sets it again.
        mResume = false;
        // Gives popups 500 ms before cleaner dismisses them.
        com.aldemex.libvanke.util.AppUtils.postDelayed(cleaner, 500);
    }

    private void initVideoView() {
        // The two reactions read isVideoPrepared and mResume. subscribe() is called both from
        // onPrepared and from onResume, so the check is repeated whenever either flag becomes
        // true, and the subscriber starts playback only when handed true.
        mRxAction.addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return isVideoPrepared;
            }
        }).addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return mResume;
            }
        })
                .bindSubscriber(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean o) {
                        startIfReady(o);
                    }

                    protected void startIfReady(Boolean action) {
                        if (action) {
                            mVideoView.start();
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
        // Points the player at the bundled welcome_video raw resource.
        Uri uri = getUri();

        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The flag is set before subscribe() so that the reaction check sees the player as
                // ready.
                isVideoPrepared = true;
                mRxAction.subscribe();
                // The mask is faded over 1000 ms and also set to GONE, so after this call it no
                // longer covers the video.
                ViewUtils.fadeOut(mDefaultVideoViewMaskView, 1000);
                mDefaultVideoViewMaskView.setVisibility(View.GONE);
                // Looping is set on the MediaPlayer that is passed in, so the background video
                // repeats until the activity is destroyed.
                mediaPlayer.setLooping(true);

            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Logger.d("MediaPlayer", i + " " + i1);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; the error is only logged.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets mResume and re-runs the reactions, so a player that was already prepared starts
        // again after returning to the foreground.
        mResume = true;
        mRxAction.subscribe();
        mVideoView.setFocusable(false);
        dismissProgressDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private Uri getUri() {
        // Refers to the raw resource NAME by its generated id in the package.
        return Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.welcome_video);
    }

    @Override
    public void onBackPressed() {
        // Back always closes this screen directly.
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_welcome;
    }


    // 切换服务器
    private void initSwitchEvnView() {
        TextView view = findViewById(R.id.switch_evn_btn_tv);
        // The build flag decides whether the environment switch button is shown.
        if (BuildConfig.ENABLE_SWITCH_ENV) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSwitchEvnBtn();
                }
            });
            updateCurrentEnvTv(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void updateCurrentEnvTv(TextView tv) {
        // The values 1 to 7 match the envType numbers assigned in onSwitchEvnBtn; any other value
        // shows the default label.
        switch (HttpApiConfig.getEnv()) {
            case 1:
                tv.setText("测试");
                break;
            case 2:
                tv.setText("正式");
                break;
            case 3:
                tv.setText("Stage");
                break;
            case 4:
                tv.setText("自定义");
                break;
            case 5:
                tv.setText("UI测试");
                break;
            case 6:
                tv.setText("开发1");
                break;
            case 7:
                tv.setText("开发2");
                break;
            default:
                tv.setText("未知");
                break;
        }
    }


    public void onSwitchEvnBtn() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int orgEnv = HttpApiConfig.getEnv();
                int envType = orgEnv;
                // 清除缓存
                int tempEnv = StrUtil.toInt(view.getTag().toString(), 2);
                if (orgEnv != tempEnv) {
                    AppModel.getInstance().clearCache();
                }
                // The text field is read for every button, not only the custom one, and this url
                // is always passed to setApiEnv.
                String url = mSelfDefineUrlEt.getText().toString();
                // A view id that matches no case leaves envType at its current value, so setApiEnv
                // is called with the unchanged environment.
                switch (view.getId()) {
                    case R.id.to_test_btn:
                        envType = 1;
                        break;
                    case R.id.to_prd_btn:
                        envType = 2;
                        break;
                    case R.id.to_stage_btn:
                        envType = 3;
                        break;
                    case R.id.to_self_define_url_btn:
                        envType = 4;
                        String tart = mSelfDefineUrlEt.getText().toString();
                        // Only the custom URL button stores the entered text under "myUrl".
                        VkSPUtils.getInstance().put("myUrl", tart);
                        break;
                    case R.id.to_ui_test_btn:
                        envType = 5;
                        break;
                    case R.id.to_dev1_btn:
                        envType = 6;
                        break;
                    case R.id.to_dev2_btn:
                        envType = 7;
                        break;
                }
                // Logs out only when the chosen environment differs from the current one.
                if (HttpApiConfig.getEnv() != envType) {
                    AppModel.getInstance().logout();
                }
                HttpApiConfig.setApiEnv(envType, url);
                // Restarts the app 3000 ms later so the new environment takes effect; the dialog
                // is dismissed immediately, without waiting for the restart.
                com.aldemex.libvanke.util.AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.restartAppViaScheme(WelcomeAct.this);
                    }
                }, 3000);
                mDialog.dismiss();
            }
        };

        // All seven buttons share clickListener, which tells them apart by view id.
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_choose_host);
        mDialog.show();
        mDialog.findViewById(R.id.to_prd_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_stage_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_test_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_ui_test_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_self_define_url_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_dev1_btn).setOnClickListener(clickListener);
        mDialog.findViewById(R.id.to_dev2_btn).setOnClickListener(clickListener);


        // Assigned after the listeners are attached, which works because the listener reads this
        // field only when a button is clicked; it is pre-filled with the current custom host.
        mSelfDefineUrlEt = mDialog.findViewById(R.id.self_define_url_et);
        mSelfDefineUrlEt.setText(HttpApiConfig.getCustomHost());

        // Touches outside the dialog are ignored, while a back-button cancel finishes the whole
        // activity.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

    }

}
