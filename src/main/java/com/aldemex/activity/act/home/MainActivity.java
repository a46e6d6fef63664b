/*
 * Hosts the app's five-tab home screen: a pager of fragments driven by a bottom tab bar, with
 * mCurrentTab recording which page is showing. onCreate registers broadcast receivers and the
 * EventBus, builds tabs and pages, and starts background loads for a logged-in user. It then
 * routes the launching intent, and onNewIntent routes later intents the same way. Broadcasts can
 * hide or show the tab bar or change the remembered tab, while EventBus events refresh data,
 * badges and house state. onDestroy undoes the registrations and clears rxManager, and Back asks
 * to quit the whole app unless a tab or the web page consumes the key.
 */
package com.aldemex.activity.act.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.act.KeyboardHeightProvider;
import com.aldemex.activity.act.butler.ButlerFragment;
import com.aldemex.activity.common.adapter.CommonFragmentAdapter;
import com.aldemex.activity.common.adapter.TabEntity;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.MissionDataManager;
import com.aldemex.activity.common.dataManager.TicketManager;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.common.http.response.PushExtras;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.VersionCheckIntentService;
import com.aldemex.activity.module.common.WebViewFragment;
import com.aldemex.activity.module.community.CommunityHomeFragment;
import com.aldemex.activity.module.home.AvatarPopup;
import com.aldemex.activity.module.keeper.KeeperFragment;
import com.aldemex.activity.module.im.ui.FleaMarketModel;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.common.utils.VKUnreadCountManager;
import com.aldemex.activity.module.im.message.EmotionManager;
import com.aldemex.activity.module.im.message.IMMsgUtil;
import com.aldemex.activity.module.property.access.AccessDataManager;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.module.shoppingMall.NeighborFragment;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.LoginAct;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.module.user.mine.MineFragment;
import com.aldemex.activity.module.user.model.UserLevelModel;
import com.aldemex.activity.module.user.model.response.UserLevelTaskStatus;
import com.aldemex.activity.common.utils.BroadcastUtil;
import com.aldemex.activity.utils.CommonUtil;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.activity.common.utils.download.VersionUpdateUtil;
import com.aldemex.libvanke.util.statusbar.StatusBarCompat;
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper;
import com.aldemex.activity.widget.popup.CommonPopup;
import com.aldemex.activity.widget.popup.CommonPopupHelper;
import com.aldemex.activity.widget.view.GuideLayoutHelper;
import com.aldemex.activity.common.widget.view.LottieTabLayout;
import com.aldemex.activity.widget.view.NoScrollViewPager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.imageloader.IImageLoader;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aldemex.libvanke.permission.PermissionAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/act/MainActivity")
public class MainActivity extends com.aldemex.activity.module.home.MainActivity implements OnTabSelectListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * These views are assigned in initViews during onCreate, so they are null before onCreate has
     * built the layout.
     */
    NoScrollViewPager viewPager;
    CommonFragmentAdapter fragmentAdapter;
    LottieTabLayout bottomTabLayout;
    FrameLayout contentLayout;
    /**
     * Created in onCreate after the views exist, and handed to pages through getAvatarPopup.
     */
    AvatarPopup avatarPopup;

    /**
     * Records where the current entry came from. It is set from the "from_type" extra and reset to
     * "app" when the user taps a tab, and selectTab reads it to choose which butler-tab visit data
     * to log.
     */
    private String fromType;
    /**
     * Replaced by a fresh instance on each requestLocation call.
     */
    private LocationUtil locationUtil;
    /**
     * Its show() is deferred until the root view runs a posted task, and releaseKeyboardProvider
     * closes it in onDestroy.
     */
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Holds the requests this activity adds and is passed to the model loaders; onDestroy clears
     * it.
     */
    RxManager rxManager = new RxManager();
    /**
     * True only between onResume and onPause.
     */
    private boolean isResumed = false;
    /**
     * Starts true and turns false once the keeper-send mission trigger fails with ApiException
     * code 400. From then on the trigger is skipped, unless a later ApiException with another code
     * sets it back to true.
     */
    private boolean missionEnabled = true;

    /**
     * Filled by the ARouter injector from the "url" extra. handleIntent reads "url" from the
     * intent directly rather than from this field.
     */
    @Autowired
    public String mUrl;
    /**
     * Index of the page showing, matching createFragment's positions 0 to 4. It is written by the
     * injector, onCreate, handleIntent, selectTab and a 5040 broadcast, and read by onResume,
     * onKeyDown, isFromTab and getCurrentTab.
     */
    @Autowired
    public int mCurrentTab;

    /**
     * 发送首页底部tab显示/隐藏的广播
     * @param context
     * @param isVisible
     * @param fromTag
     */
    public static void sendTabVisibility(Context context, boolean isVisible, int fromTag) {
        // Sends on the "com.aldemex.activity" action with tag 5041 to show the bar or 5042 to hide
        // it. The receiver acts only when from_tab equals mCurrentTab. For example, fromTag 3
        // while tab 3 is showing changes the bar, but fromTag 1 is ignored, so a page that is not
        // in front cannot move it.
        Bundle bundle = new Bundle();
        bundle.putInt("from_tab", fromTag);
        Intent intent = new Intent("com.aldemex.activity").putExtras(bundle);
        intent.putExtra("tag", isVisible ? 5041 : 5042);
        context.sendBroadcast(intent);
    }

    /**
     * 判断广播是否来自当前的tab
     */
    private boolean isFromTab(Intent intent) {
        // When the intent is null or lacks from_tab this stays -1, which matches no page index, so
        // such a broadcast is ignored.
        int fromTag = -1;
        if (intent != null) {
            fromTag = intent.getIntExtra("from_tab", -1);
        }
        return mCurrentTab == fromTag;
    }


    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Tag 5040 stores "main_tab" (default 0) as the current tab without moving the pager;
            // the move happens at the next selectTab, for example in onResume. Tags 5041 and 5042
            // apply only for the current tab, and 5043 toggles regardless of sender. Any other
            // tag, including -1 when there is none, does nothing.
            int tag = intent.getIntExtra("tag", -1);
            switch (tag) {
                case 5040:
                    mCurrentTab = intent.getIntExtra("main_tab", 0);
                    break;
                case 5041:
                    if (isFromTab(intent)){
                        bottomTabLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5042:
                    if (isFromTab(intent)){
                        bottomTabLayout.setVisibility(View.GONE);
                    }
                    break;
                case 5043:
                    // An INVISIBLE bar matches neither branch and is left as it is.
                    if (bottomTabLayout.getVisibility() == View.VISIBLE){
                        bottomTabLayout.setVisibility(View.GONE);
                    } else if (bottomTabLayout.getVisibility() == View.GONE){
                        bottomTabLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again here so that only connectivity changes trigger the IM
            // and butler refresh.
            if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                onNetworkChanged();
            }
        }
    };

    /**
     * 进入主界面
     * @param context
     */
    public static void launch(Context context) {
        // The empty url counts as no url in handleIntent, so only the tab switch happens.
        launchTab(context, 0, "");
    }

    /**
     * 进入首页的某个tab
     * @param context
     * @param tab
     */
    public static void launchTab(Context context, int tab, String url) {
        // The launch is tagged "app" through buildIntent.
        context.startActivity(buildIntent(context, tab, url));
    }


    @NonNull
    public static Intent buildIntent(Context context, int tab, String url) {
        // Fixes from_type to "app", so a butler visit opened this way logs the app variant in
        // selectTab.
        return createIntent(context, tab, url, "app");
    }

    /**
     * 创建进入的Intent
     * @param context
     * @param tab
     * @param fromType
     */
    public static Intent createIntent(Context context, int tab, String url, String fromType) {
        // A null or empty fromType falls back to "app". The url is stored as given, so null or ""
        // sends handleIntent on to push-extra handling.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("from_type", StrUtil.isEmpty(fromType) ? "app" : fromType);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        StatusBarCompat.setTranslucentStatus(this, true);
        StatusBarFontHelper.setStatusBarFont(this, true);
        // Registering before the loads below are started lets this activity receive the events
        // those loads post; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The receivers are registered before initViews, but their callbacks run on the main
        // thread only after onCreate returns, by which time bottomTabLayout exists.
        registerReceivers();
        // A missing "tab" extra means tab 0.
        mCurrentTab = getIntent().getIntExtra("tab", 0);
        fromType = getIntent().getStringExtra("from_type");
        VkSPUtils.getDefault().remove2("type_register_key");

        // Starts VersionCheckIntentService on every creation. The method is protected, so a
        // subclass can replace it.
        startVersionCheckService();

        // Views and pages must exist before handleIntent runs, because selectTab drives viewPager
        // and bottomTabLayout.
        initViews();

        avatarPopup = new AvatarPopup(this);
        //监听键盘打开关闭事件
        setupKeyboardListener(findViewById(R.id.ll));
        //开始加载用户信息
        loadUserData();
        // Runs last so that tab switches and routed screens act on a fully built screen. onResume
        // calls selectTab(mCurrentTab) again afterwards.
        handleIntent(getIntent());
    }

    /**
     * 启动判断是否需要升级
     */
    protected void startVersionCheckService() {
        startService(new Intent(this, VersionCheckIntentService.class));
    }

    private void initViews() {
        // Tab entities and fragments are built in the same 0 to 4 order, so tab i selects pager
        // page i.
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        bottomTabLayout = (LottieTabLayout) findViewById(R.id.bottom_tab_layout);

        ArrayList<LottieTabLayout.LottieTabEntity> tabEntityList = createTabEntities();
        bottomTabLayout.setTabData(tabEntityList);
        bottomTabLayout.setOnTabSelectListener(this);

        fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(fragmentAdapter);
        // With five pages, a limit of 5 keeps every page created while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(5);
        // Sets the butler badge on tab 2 from the current count before any ConversationUnreadEvent
        // arrives.
        updateMessageBadge();

        showUnreadPopup();
    }

    /**
     * 当有没读的消息的时候, 提示没读的消息数
     */
    private void showUnreadPopup() {
        // Both counts are read once, when initViews runs. If both are 0, no popup is scheduled.
        final int imUnreadCount = VKUnreadCountManager.getImUnreadCount();
        final int communityUnreadCount = VKUnreadCountManager.getCommunityUnreadCount();
        if (imUnreadCount != 0 || communityUnreadCount != 0){
            final Activity activity = this;
            // After 2 s, a popup anchored above tab 3 shows a row for each non-zero count, with
            // values of 10 or more shown as "9+" (12 shows "9+", 7 shows "7"). The divider appears
            // only when both rows show. Tapping a row routes to the community message list or the
            // neighbour chat list and dismisses the popup.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final CommonPopupHelper helper = CommonPopupHelper.Builder.create(MainActivity.this, R.layout.popup_community_notice)
                            .setDirection(CommonPopup.Direction.above).build();
                    helper.setVisible(R.id.community_ll, communityUnreadCount == 0 ? false : true)
                            .setVisible(R.id.im_ll, imUnreadCount == 0 ? false : true)
                            .setVisible(R.id.divide_view, communityUnreadCount != 0 && imUnreadCount != 0 ? true : false)
                            .setText2(R.id.im_unread_count_tv, 
                                    imUnreadCount >= 10 ? "9+" : String.valueOf(imUnreadCount))
                            .setText2(R.id.community_unread_count_tv,
                                    communityUnreadCount >= 10 ? "9+" : String.valueOf(communityUnreadCount))
                            .setOnClickListener(R.id.community_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouteDispatch.getInstance().dispatch(MainActivity.this, "zze://aldemex.com/community/message/list");
                                    // Both rows log the same visit code 21/2; showing the popup
                                    // logs 21/1.
                                    VisitManager.logVisitSimple(activity, 21, 2);
                                    helper.getPopup().dismiss();
                                }
                            }).setOnClickListener(R.id.im_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouteDispatch.getInstance().dispatch(MainActivity.this, "zze://aldemex.com/community/neighbor_social/list");
                            VisitManager.logVisitSimple(activity, 21, 2);
                            helper.getPopup().dismiss();
                        }
                    });
                    helper.showAt(bottomTabLayout.getTabView(3), 1, 0, 0, DisplayUtil.dip2px(activity, 5));
                    // Closes the popup 5 s after it appears, even if the user has not touched it.
                    AppUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            helper.dismiss();
                        }
                    }, 5000);
                    VisitManager.logVisitSimple(activity, 21, 1);
                }
            }, 2000);
        }
    }

    /**
     * 加载用户数据
     */
    private void loadUserData() {
        // The common dictionary is requested even when logged out. The user, house, IM, level and
        // emotion loads, push and location reporting, and config and ticket loads run only for a
        // logged-in user.
        AppModel.getInstance().requestCommonDict(rxManager, true, null);
        if (ZZEContext.getInstance().isLoggedIn()) {
            UserModel.getInstance().refreshUserInfo(null, rxManager, true);
            // region 一系列的数据加载
            UserModel.getInstance().refreshHousesAsync(true);
            ImModel.getInstance().refreshImToken(null, false);
            UserLevelModel.getInstance().loadData();
            EmotionManager.getInstance().loadEmotionPackageList();
            // endregion
            loadLoginData();
            loadConfigAndTickets();
        }
    }

    private void setupKeyboardListener(View rootView) {
        // show() is posted to the root view so that it runs only once the view processes its
        // queue, after it is attached.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // start the keyboard listener
        rootView.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.show();
            }
        });

    }

    private ArrayList<LottieTabLayout.LottieTabEntity> createTabEntities() {
        ArrayList<LottieTabLayout.LottieTabEntity> tabEntityList = new ArrayList<>();
        // The string array must hold at least five titles, and indices 0 to 4 must stay in the
        // same order as createFragment's cases.
        String[] tabStringList = getResources().getStringArray(R.array.array_home_tab);
        tabEntityList.add(new TabEntity(tabStringList[0], R.mipmap.icon_homepage_active, R.mipmap.icon_homepage_default));
        tabEntityList.add(new TabEntity(tabStringList[1], R.mipmap.icon_youlin_active, R.mipmap.icon_youlin_default));
        tabEntityList.add(new TabEntity(tabStringList[2], R.mipmap.icon_chamberlain_active, R.mipmap.icon_chamberlain_default));
        tabEntityList.add(new TabEntity(tabStringList[3], R.mipmap.icon_community_active, R.mipmap.icon_community_default));
        tabEntityList.add(new TabEntity(tabStringList[4], R.mipmap.icon_me_active, R.mipmap.icon_me_default));
        return tabEntityList;
    }

    private List<Fragment> createFragments() {
        List<Fragment> lists = new ArrayList<>();
        // The list order fixes the pager index of each page, matching the tab entities.
        lists.add(createFragment(0));
        lists.add(createFragment(1));
        lists.add(createFragment(2));
        lists.add(createFragment(3));
        lists.add(createFragment(4));
        return lists;
    }

    /**
     * 更新未读消息图标
     */
    private void updateMessageBadge() {
        // A count of 0 hides the badge on tab 2; any other count goes to setTabBadge.
        int unReadCount = ImModel.getInstance().getButlerUnreadCount();
        if (0 == unReadCount) {
            bottomTabLayout.hideMsg(2);
        } else {
            setTabBadge(2, unReadCount);
        }
    }

    /**
     * Called from loadUserData only after its logged-in check.
     */
    protected void loadLoginData() {
        // 上报pid
        reportPushInfo();
        // 上报用户位置
        requestLocation();
    }

    /**
     * 上报设备及推送信息
     */
    private void reportPushInfo() {
        // The report is built only when the permission check is granted and user info is present.
        // Otherwise nothing is sent and nothing retries.
        com.aldemex.activity.common.utils.AppUtils.checkPermission(this,
                new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void applyResult(boolean isGranted, String permission) {
                        if (isGranted && null != ZZEContext.getInstance().getUserInfo()) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("device_token", com.aldemex.activity.common.utils.AppUtils.getDeviceToken(MainActivity.this));
                            params.put("user_id", ZZEContext.getInstance().getUserInfo().id);
                            params.put("model", Build.MODEL);
                            params.put("os_type", 1);
                            params.put("os_version", Build.VERSION.RELEASE);
                            params.put("app_version", com.aldemex.activity.common.utils.AppUtils.getVersionName(MainActivity.this));
// push type 1 小米, 0 极光
                            int pushType;
                            String registrationId;
                            // Only an OS type of 2 takes the Xiaomi path; every other value uses
                            // JPush.
                            if (com.aldemex.activity.utils.AppUtils.getOsType() == 2) {
                                // 小米推送
                                registrationId = MiPushClient.getRegId(MainActivity.this);
                                pushType = 1;
                            } else {
                                // 极光推送
                                registrationId = JPushInterface.getRegistrationID(getApplicationContext());
                                pushType = 0;
                            }
                            params.put("push_type", pushType);
                            params.put("push_id", registrationId);
                            CommonApiService commonApiService = HttpManager.getInstance().create(CommonApiService.class);
                            // Success sets a persistent flag. Failure does nothing, so the flag
                            // keeps whatever value it had.
                            rxManager.add(commonApiService.reportInfo(params), new RxSubscriber<HttpResult<Object>>() {
                                @Override
                                public void onSuccess(HttpResult<Object> httpResult) {
                                    // 上报成功后标记已上报
                                    VkSPUtils.getDefault().putBoolean3("key_has_push_info_reported", true);
                                }

                                @Override
                                public void onFail(Throwable e) {

                                }

                                @Override
                                public boolean isHandleError(Throwable e) {
                                    return false;
                                }
                            });
                        }
                    }
                });

    }

    /**
     * 内部会检查是否登陆
     */
    private void requestLocation() {
        // The callbacks drop results once the activity is destroyed. Only results with a non-empty
        // address are uploaded.
        locationUtil = new LocationUtil();
        final VsCallback<LocationResult> locationCallback = new VsCallback<LocationResult>(){
            @Override
            public void onSuccess(LocationResult location) {
                if (isDestroyed()){
                    return;
                }
                if (isLocationValid(location)){
                    uploadLocation(location);
                } else {
                    Logger.log("上报用户位置", "定位失败", new Object[0]);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (isDestroyed()){
                    return;
                }
                Logger.log("上报用户位置", "定位错误信息" + e.getMessage(), new Object[0]);
            }
        };
        // When the permission is already held, location starts without a prompt. Otherwise it is
        // requested, and a denial logs visit data 15/1/0 instead of starting location.
        if (com.aldemex.activity.common.utils.AppUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)){
            locationUtil.start(locationCallback);
            return;
        }
        com.aldemex.activity.common.utils.AppUtils.checkPermission(this, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean isGranted, String permission) {
                if (isGranted) {
                    locationUtil.start(locationCallback);
                } else {
                    Logger.log("上报用户位置", "未开启定位权限", new Object[0]);
                    VisitManager.logVisitData(getBaseContext(), 15, 1, 0);
                }

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean isLocationValid(LocationResult location) {
        // A null result or an empty address counts as failure, even if coordinates are present.
        if (location == null || StrUtil.isEmpty(location.getAddress())){
            return false;
        }
        return true;
    }

    private void uploadLocation(LocationResult location) {
        Double latitude = location.getLatitude();
        Double longitude = location.getLongitude();
        postPosition(latitude, longitude);
    }

    /**
     * 上报用户位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void postPosition(Double latitude, Double longitude) {
        // Both outcomes are ignored. The subscriber is built with null, unlike the other
        // subscribers here.
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Double> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        rxManager.add(userApiService.postUserPosition(params), new RxSubscriber<HttpResultNew>(null) {
            @Override
            public void onSuccess(HttpResultNew voidResponse) {
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    /**
     * 拉取配置等数据
     */
    private void loadConfigAndTickets() {
        // Runs at start for a logged-in user and again when the main house changes to one that
        // exists. It also refreshes access data through refreshAccessData.
        ConfigDataManager.getInstance().refreshConfig(rxManager, true, null);
        refreshAccessData();
        AppModel.getInstance().requestSplashAd(rxManager, true);
        TicketManager.getInstance().getToken(false, 0, null);
        UserModel.getInstance().loadHouseholdNoAuthExpired();
    }

    /**
     * 刷新门禁数据
     */
    private void refreshAccessData() {
        AccessDataManager.getInstance().fetchConfig();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only routes the new intent. Because setIntent is not called, getIntent() still returns
        // the launch intent.
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // EXIT_APP set to true finishes the activity and skips all other handling.
        if (intent.getBooleanExtra("EXIT_APP", false)) {
            finish();
            return;
        }

        // Overwritten even when the extra is absent, which leaves null. Butler visits then log
        // neither the widget nor the app variant until a tab tap sets "app".
        fromType = intent.getStringExtra("from_type");

        // Only an explicit "tab" extra switches pages; without it the current tab stays.
        if (intent.hasExtra("tab")) {
            mCurrentTab = intent.getIntExtra("tab", 0);
            selectTab(mCurrentTab);
        }
        // 检测通知Url并跳转
        String url = intent.getStringExtra("url");
        // A non-empty url takes precedence: it is dispatched, and push extras, actions and
        // goActivity are all skipped. Otherwise the order is: mark the push message read when
        // msgId is non-zero, then actionType, then action, then goActivity.
        if (!StrUtil.isEmpty(url)) {
            RouteDispatch.getInstance().dispatch(this, url);
        } else {
            PushExtras extras = (PushExtras) intent.getSerializableExtra("extras");
            if (extras != null) {
                if (extras.msgId != 0) {
                    markMsgAsRead(extras.msgId);
                }
            }
            String actionId = intent.getStringExtra("actionId");
            String actionType = intent.getStringExtra("actionType");
            LogUtils.log(TAG, actionType + "  -- " + actionId);
            // actionType ends handling here. actionId may be null and is passed on as it is.
            if (!TextUtils.isEmpty(actionType)) {
                handleActionWithId(actionType, actionId);
                return;
            }
            //跳转Activity
            String action = intent.getStringExtra("action");
            String goActivity = intent.getStringExtra("goActivity");
            // action takes precedence over goActivity and is matched by substring in handleAction.
            if (!TextUtils.isEmpty(action)) {
                handleAction(action);
            } else if (!TextUtils.isEmpty(goActivity)) {
                try {
                    // goActivity must be a fully qualified class name, which is loaded by
                    // reflection. An unknown name only prints a stack trace. Opening the login
                    // screen this way also finishes this activity.
                    startActivity(new Intent(this, Class.forName(goActivity)));
                    if (LoginAct.class.getName().equals(goActivity)) {
                        finish();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Positions outside 0 to 4 match no case and return null.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ButlerFragment();
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("title", "友邻市集");
                // The neighbour page is a web page whose url comes from AppModel when the pages
                // are built.
                bundle.putString("url", AppModel.getInstance().getNeighborUrl());
                bundle.putInt("close_type", 1);
                fragment = NeighborFragment.newInstance(bundle, NeighborFragment.class);
                break;
            case 2:
                fragment = KeeperFragment.newInstance();
                break;
            case 3:
                fragment = new CommunityHomeFragment();
                break;
            case 4:
                fragment = new MineFragment();
                break;
        }
        return fragment;
    }

    private void setTabBadge(int position, int count) {
        // A position past the last tab is clamped to the last one; for example, position 7 with 5
        // tabs uses index 4. Counts of 1 to 9 and counts of 10 or more both set text size 6. A
        // count of 0 or below leaves the size unchanged before CommonUtil sets the count.
        int tabPosition = position >= bottomTabLayout.getTabCount() ? bottomTabLayout.getTabCount() - 1 : position;
        MsgView msgView = bottomTabLayout.getMsgView(tabPosition);
        msgView.setSingleLine();
        if (count > 0 && count < 10) {
            msgView.setTextSize(6);
        } else if (count >= 10) {
            msgView.setTextSize(6);
        }
        CommonUtil.setMsgViewCount(msgView, count);
    }

    /**
     * 切换 tab
     *
     * @param position
     */
    private void selectTab(int position) {
        // Updates the field, scrolls the pager with animation and syncs the tab bar, so callers
        // need not do any of these. Only tab 2 logs visits: always the butler event, plus data 2/1
        // when fromType is "widget" or 2/2 when it is "app".
        mCurrentTab = position;
        viewPager.setCurrentItem(position, true);
        bottomTabLayout.setCurrentTab(position);
        // 事件统计
        if (position == 2) {
            // 进入管家
            VisitManager.logVisitEvent(this, fromType, "butler", "", "");
            if (TextUtils.equals(fromType, "widget")) {
                VisitManager.logVisitData(this, 2, 1, 0);
            }
            if (TextUtils.equals(fromType, "app")) {
                VisitManager.logVisitData(this, 2, 2, 0);
            }
        }

    }

    /**
     * 处理网页中的交互
     *
     * @param action
     */
    private void handleAction(String action) {
        // Keywords are tested in this order, so an action containing both "toHome" and "toMine"
        // goes home. Matching is case-sensitive, and an action that matches none does nothing.
        if (action.contains("toHome")) {
            goHome();
        } else if (action.contains("toService")) {
            goService();
        } else if (action.contains("toButler")) {
            goButler();
        } else if (action.contains("toCommunity")) {
            goCommunity();
        } else if (action.contains("toMine")) {
            goMine();
        }
    }

    /**
     * The public go* methods let hosted pages switch tabs through the host, using createFragment's
     * indices.
     */
    public void goHome() {
        selectTab(0);
    }

    private void goService() {
        selectTab(1);
    }

    public void goButler() {
        selectTab(2);
    }

    public void goCommunity() {
        selectTab(3);
    }

    private void goMine() {
        selectTab(4);
    }

    private void registerReceivers() {
        // The tab receiver listens on the same action that sendTabVisibility sends.
        // unregisterReceivers in onDestroy must remove both receivers registered here.
        IntentFilter filter = new IntentFilter("com.aldemex.activity");
        registerReceiver(tabReceiver, filter);
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkFilter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(tabReceiver);
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        // Reapplies mCurrentTab on each resume, so a value set while paused, for example by a 5040
        // broadcast, takes effect here. Because this goes through selectTab, resuming on tab 2
        // logs a butler visit each time.
        super.onResume();
        Logger.log(TAG, "onResume", new Object[0]);
        isResumed = true;
        selectTab(mCurrentTab);
        // the tabs built show through their pager (the butler page; the later tabs' contract is the base's IMainTab)
        Fragment tab = fragmentAdapter.getItem(mCurrentTab);
        if (tab instanceof IMainTab) {
            ((IMainTab) tab).onTabVisible();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause", new Object[0]);
        isResumed = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the keeper, neighbour, community and mine tabs take keys through the base's IMainTab (onKeyDown2)
        Fragment tab = fragmentAdapter.getItem(mCurrentTab);
        if (tab instanceof com.aldemex.activity.module.home.MainActivity.IMainTab
                && ((com.aldemex.activity.module.home.MainActivity.IMainTab) tab).onKeyDown2(keyCode, event)) {
            return true;
        }
        // For Back without repeat on page 1, a WebViewFragment that can go back does so. Otherwise
        // a cancelable quit dialog appears and the key is consumed. Confirming finishes every
        // activity through BaseAppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (viewPager.getCurrentItem() == 1) {
                // The page is looked up through the fragment manager, and only a WebViewFragment
                // is handled here.
                Fragment fragment = CommonUtil.findPagerFragment(getSupportFragmentManager(), viewPager, 1);
                if (fragment instanceof WebViewFragment) {
                    WebViewFragment webFragment = (WebViewFragment) fragment;
                    if (webFragment.onBackPress()) {
                        webFragment.goBack();
                        return true;
                    }
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("确定退出程序?");
            builder.setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseAppManager.getInstance().finishAll();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton returns the button only after show(), so the colour is set at this point.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xff000000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes both receivers and the EventBus subscription, clears rxManager's requests and
        // closes the keyboard provider. These steps must stay in step with what onCreate sets up.
        super.onDestroy();
        unregisterReceivers();
        EventBus.getDefault().unregister(this);
        rxManager.clear();
        releaseKeyboardProvider();
    }

    private void releaseKeyboardProvider() {
        // Avoids a NullPointerException if onCreate never reached setupKeyboardListener.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // A user tap resets fromType to "app" before selectTab, so taps on the butler tab log the
        // app variant. The tap also logs visit data 5 with a 1-based position; tapping tab 3 logs
        // 5/4.
        fromType = "app";
        VisitManager.logVisitEvent(this, "1", "" + position, "", "");
        VisitManager.logVisitData(this, 5, position + 1, 0);
        selectTab(position);
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    private void onNetworkChanged() {
        // The refreshes run only when the network is available and the user is logged in. The
        // relay through BroadcastUtil happens for every change, including a loss of connection.
        if (com.aldemex.activity.common.utils.AppUtils.isNetworkAvailable(this) && ZZEContext.getInstance().isLoggedIn()) {
            //网络连接改变
            ImModel.getInstance().refreshImToken(null, false);
            //管家
            ButlerModel.getInstance().fetchButler(null, false);
        }
        BroadcastUtil.sendNetworkChange(this);
    }

    @Subscribe
    public void onEvent(Event.TaskFinishEvent event) {
        // No threadMode is given, so EventBus runs this on the posting thread.
        UserLevelModel.getInstance().loadData();
    }

    /**
     * 用户切换
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnUserChangedEvent event) {
        // Only logs the change and takes no other action.
        Logger.log(TAG, "OnUserChangedEvent isUserChanged=" + event.isUserChanged(), new Object[0]);
    }

    /**
     * 主房屋发生了切换
     *
     * @param event BusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        Logger.log(TAG, "OnMainHouseChangedEvent isMainHouseChanged=" + event.isMainHouseChanged(), new Object[0]);
        // A real change notifies AppModel first. If no main house remains, the house-setting
        // screen opens instead of reloading. When a house exists and it changed, config and
        // tickets reload, and access config is fetched in every case.
        if (event.isMainHouseChanged()) {
            // 家庭地址发生了变更
            AppModel.getInstance().onMainHouseChanged();
        }
        if (!ZZEContext.getInstance().hasMainHouse()) {
            // 如果没有可用的主房屋，跳到房屋认证页
            MainHouseSetAct.startForCommon(this);
        } else if (event.isMainHouseChanged()) {
            // 发生了主房屋地址切换
            loadConfigAndTickets();
        }
        AccessDataManager.getInstance().fetchConfig();
    }

    @Subscribe
    public void onEvent(Event.ConfigModuleEvent event) {
        // 开门模块配置变更，刷新门禁数据
        if (!event.isEqual()) {
            // Only an actual change (isEqual false) in the "OPENDOOR" group refreshes access data.
            if (TextUtils.equals(event.getGroup(), "OPENDOOR")) {
                refreshAccessData();
            }
        }
    }

    /**
     * 监听接收到的IM消息
     *
     * @param message
     */
    @Subscribe
    public void onEvent(Message message) {
        // For a received text message whose JSON extra has a non-zero fromUserFalconId and a
        // positive goodsId, the flea-market context is updated with the sender, conversation type
        // and goods id. Every message then notifies ImModel with the peer id: the sender for a
        // received message and the target for a sent one.
        boolean isReceivedMessage = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
        if (isReceivedMessage) {
            MessageContent mc = message.getContent();
            if (mc instanceof TextMessage) {
                String senderId = message.getSenderUserId();
                Conversation.ConversationType type = message.getConversationType();
                IMMsgUtil.FleaMarketMsgExtra fleaMarketMsgExtra = JsonUtil.fromJson(((TextMessage) mc).getExtra(), IMMsgUtil.FleaMarketMsgExtra.class);
                if (fleaMarketMsgExtra != null && fleaMarketMsgExtra.fromUserFalconId != 0) {
                    if (fleaMarketMsgExtra.goodsId > 0) {
                        FleaMarketModel.getInstance().updateContextWithGoods(senderId, type.getValue(), fleaMarketMsgExtra.fromUserFalconId,
                                2, String.valueOf(fleaMarketMsgExtra.goodsId),
                                3);
                    }
                }
            }
        }
        String id = isReceivedMessage ? message.getSenderUserId() : message.getTargetId();
        // the IM kit keeps the conversation's last message and time; its lists are told to show it
        ImModel.getInstance().notifyMessageSent(id, true);
    }

    /**
     * 监听IM Token更新
     *
     * @param event
     */
    @Subscribe
    public void onEvent(Event.OnImTokenUpdateEvent event) {
        ErrorCode.ok(event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ConversationUnreadEvent event) {
        // Runs on the main thread because updateMessageBadge changes the tab bar.
        updateMessageBadge();
    }

    /**
     * 监听管家数据更新
     *
     * @param e
     */
    @Subscribe
    public void onEvent(final Event.OnButlerUpdatedEvent e) {
        // Sends code 3 to the widget action only when the butler data changed. The avatar is
        // cached again after every granted permission check. Success sends code 4; failure deletes
        // the file at the avatar path.
        if (e.isChanged()) {
            BroadcastUtil.sendBroadcast(MainActivity.this, "com.aldemex.activity.BROADCAST_TO_WIDGET", 3);
        }
        com.aldemex.activity.common.utils.AppUtils.checkPermission(MainActivity.this,
                new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void applyResult(boolean isGranted, String permission) {
                        // 缓存管家头像
                        if (isGranted) {
                            ImageLoaderProxy.getInstance().saveImage(ButlerModel.getInstance().getAvatar(),
                                    ButlerModel.getInstance().getAvatarPath(),
                                    new IImageLoader.ImageSaveCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Logger.log(TAG, "cache butler avatar success", new Object[0]);
                                            BroadcastUtil.sendBroadcast(MainActivity.this, "com.aldemex.activity.BROADCAST_TO_WIDGET", 4);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            Logger.log(TAG, "cache butler avatar fail", new Object[0]);
                                            FileUtils.deleteFileByPath(ButlerModel.getInstance().getAvatarPath());
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 当发送消息成功的时候完成"发送聊天"任务
     *
     * @param messageEvent
     */
    @Subscribe
    public void onEvent(io.rong.imkit.model.Event.MessageSendSuccessEvent messageEvent) {
        Message message = messageEvent.getMessage();
        // Only butler conversations count. The mission is triggered while missionEnabled holds,
        // and user-level task 7 runs only when its status is 1.
        if (ImModel.getInstance().isButlerConversation(message.getTargetId(), message.getConversationType())) {
            if (missionEnabled)
                MissionDataManager.getInstance().triggerMissionWithCallback("services:keeper.send", new MissionDataManager.Callback() {
                    @Override
                    public void onError(Throwable error) {
                        if (error instanceof ApiException) {
                            ApiException apiException = (ApiException) error;
                            // A 400 stops further triggers and any other API code re-enables them.
                            // Errors that are not an ApiException leave the flag unchanged.
                            missionEnabled = apiException.getCode() != 400;
                        }
                    }
                }, false);
            UserLevelTaskStatus userLevelTaskStatus = UserLevelModel.getInstance().getUserLevelTaskStatus(7);
            if (userLevelTaskStatus != null && userLevelTaskStatus.getStatus() == 1) {
                UserLevelModel.getInstance().doCommonTask(rxManager, 7);
            }
        }
    }

    /**
     * 监听与即使IM服务器的链接状态
     */
    @Subscribe
    public void onEvent(Event.OnIMConnectionStatusChangedEvent event) {
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Creates and shows a GuideLayoutHelper on every creation, after onCreate and onStart have
        // run.
        super.onPostCreate(savedInstanceState);
        GuideLayoutHelper helper = new GuideLayoutHelper(this);
        helper.show();
    }

    /** The tab showing, as the tabs read it from their host (the community tab is 3). */
    @Override
    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * These accessors let hosted pages reach the container, pager and popup. They return null
     * before onCreate has built them.
     */
    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * For the page at mCurrentTab, onResume calls onTabVisible when that page implements this
     * interface.
     */
    public interface IMainTab {
        // return true if you handle key down event
        boolean handleKeyDown(int keyCode, KeyEvent event);

        void onTabVisible();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public AvatarPopup getAvatarPopup() {
        return avatarPopup;
    }

    /**
     * 标记消息为已读
     */
    protected void markMsgAsRead(int msgId) {
        // Sends the id as a string and ignores both the result and any error.
        CommonApiService commonService = HttpManager.getInstance().create(CommonApiService.class);
        rxManager.add(commonService.markMsgAsRead(msgId + ""), new RxSubscriber<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    /**
     * 检查推送数据中是否有跳转的动作，有的话就处理
     */
    public void handleJump(HashMap<String, String> customData) {
        // A missing key passes null to getJumpAction.
        PushExtras.getJumpAction(this, customData.get("actionType"), customData.get("actionId"));
    }

    public void handleActionWithId(String actionType, String actionId) {
        // Packs the two values under the keys that handleJump reads.
        HashMap<String, String> customData = new HashMap<>();
        customData.put("actionId", actionId);
        customData.put("actionType", actionType);
        handleJump(customData);
    }

    /** The older post lists' topic row: that topic's posts. */
    public void showTag(int tagId) {
        // The tag is passed as the "id" extra.
        startActivity(new Intent(this, com.aldemex.activity.module.community.CommunityCommonPostActivity.class).putExtra("id", tagId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10011 runs the install-permission check again with -1L. Other results go
        // only to the superclass.
        if (requestCode == 10011) {
            VersionUpdateUtil.checkInstallPermission(this, -1L);
        }
    }
}
