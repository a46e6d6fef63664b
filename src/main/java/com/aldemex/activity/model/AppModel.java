/*
 * Holds app-wide state in a single lazily created instance: dictionary values handed in through
 * updateCommonDict, a splash record and a global config that are both mirrored as JSON in
 * PrefUtils, the list of live activities, and cached keyboard heights. Other IData implementations
 * register here, and logout and clearCache pass the call to each registered one before clearing
 * the channel cache and the ApiClient cache. Network loads run on an RxManager supplied by the
 * caller. Splash results are stored without notice. The config overloads that take a project code
 * post an EventBus event on every outcome, whether the cache was reused, refreshed or the request
 * failed.
 */
package com.aldemex.activity.model;

import android.text.TextUtils;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.cache.ChannelCacheManager;
import com.aldemex.activity.callback.StringCallback;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.config.UrlConfig;
import com.aldemex.activity.event.Events;
import com.aldemex.activity.http.response.CommonDictResponse;
import com.aldemex.activity.http.response.SplashResponse;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.utils.AppConfig;
import com.aldemex.activity.utils.ImageLoader.ImageLoaderHelper;
import com.aldemex.activity.utils.ImageLoader.LoadListener;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.activity.utils.StringUtils;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.ApiResponse2;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.view.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 应用的数据模型,存储应用的全局数据
 */

public class AppModel implements IData {

    public static final String TAG = AppModel.class.getSimpleName();

    /**
     * These preference keys are prefixed with the class's simple name; KEY_BOT_NOTICE and the two
     * keyboard keys below are not.
     */
    private static final String KEY_VERSION_CODE = TAG + "_version_code";
    private static final String KEY_SPLASH_DATA = TAG + "_splash_data";
    private static final String KEY_GLOBAL_CONFIG_DATA = TAG + "_global_config_data";
    private static final String KEY_BOT_NOTICE = "_bot_notice";

    private static final String KEY_PORTRAIT_KEYBOARD_HEIGHT = "key_portraitKeyboardHeight";
    private static final String KEY_LANDSCAPE_KEYBOARD_HEIGHT = "key_landscapeKeyboardHeight";

    /**
     * Zero means the height has not been read from preferences yet. The getters reread preferences
     * while the value is still 0, so a stored 0 is read again on every call.
     */
    private int keyboardPortraitHeight;
    private int keyboardLandscapeHeight;

    /**
     * Registered models; logout and clearCache call each of them in registration order.
     */
    private Vector<IData> dataList = new Vector<>();
    /**
     * Kept in step by onCreate and onDestroy; exit finishes every activity still held here.
     */
    private List<BaseActivity> activityList = new ArrayList<>();

    private CommonDictResponse.Dict dictResult;
    private SplashResponse.SplashData splashData;
    private ConfigDataResponse globalConfig; // 保存配置信息

    /**
     * Holder idiom: the JVM runs the holder's class initialisation once, on the first getInstance
     * call.
     */
    private static class AppModelHolder {
        private static final AppModel instance = new AppModel();
    }

    public static AppModel getInstance() {
        return AppModelHolder.instance;
    }

    /**
     * Restores the splash and config records from the JSON last written by updateSplashData and
     * updateGlobalConfig, so they survive a process restart.
     */
    private AppModel() {
        splashData = JsonUtils2.fromJson((String) PrefUtils.get(KEY_SPLASH_DATA, ""), SplashResponse.SplashData.class);
        globalConfig = JsonUtils2.fromJson((String) PrefUtils.get(KEY_GLOBAL_CONFIG_DATA, ""), ConfigDataResponse.class);
    }

    public void register(IData o) {
        dataList.add(o);
    }

    public void unregister(IData o) {
        dataList.remove(o);
    }

    private void initForTest() {
        splashData = new SplashResponse.SplashData();
        splashData.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        splashData.url = "zze://app.example/post?type=6";
    }

    public void onCreate(BaseActivity activity) {
        activityList.add(activity);
    }

    public void onDestroy(BaseActivity activity) {
        activityList.remove(activity);
    }

    @Override
    public void logout() {
        // Registered models are cleared first, and only then the shared channel and API caches.
        for (IData data : dataList) {
            data.logout();
        }
        // 清除频道缓存
        ChannelCacheManager.getInstance(MyApp.getInstance()).clearCache(MyApp.getInstance());
        // 清除接口的缓存数据
        ApiClient.getInstance().clearCache();
    }

    @Override
    public void clearCache() {
        for (IData data : dataList) {
            data.clearCache();
        }
        // 清除频道缓存
        ChannelCacheManager.getInstance(MyApp.getInstance()).clearCache(MyApp.getInstance());
        // 清除接口的缓存数据
        ApiClient.getInstance().clearCache();
    }

    /**
     * 检查是否是新版本(只提醒一次)
     */
    public boolean isNewer() {
        // Returns true only on the first call after the version code rises, because that call
        // stores the new code. For example, stored 0 and current 42 gives true and stores 42; the
        // next call compares 42 with 42 and gives false. A lower current version returns false and
        // leaves the stored code unchanged.
        int versionCode = AppConfig.getVersionCode(MyApp.getInstance());
        int lastVersionCode = (int) PrefUtils.get(KEY_VERSION_CODE, 0);
        if (versionCode > lastVersionCode) {
            PrefUtils.put(KEY_VERSION_CODE, versionCode);
            return true;
        }
        return false;
    }

    public void exit() {
        // Does not empty activityList itself; entries are removed only through onDestroy.
        for (BaseActivity activity : activityList) {
            activity.finish();
        }
    }

    public void updateCommonDict(CommonDictResponse.Dict result) {
        this.dictResult = result;
    }

    public String getMallUrl() {
        // Falls back to the default mall URL when no dictionary is set or its URL is null or
        // empty.
        if (dictResult != null && dictResult.blackPearlUrl != null && dictResult.blackPearlUrl.length() > 0) {
            return dictResult.blackPearlUrl;
        }
        return UrlConfig.getDefaultMallUrl();
    }

    public boolean isBotReady() {
        // Stays false until updateCommonDict has supplied a dictionary.
        return dictResult != null ? dictResult.is_bot_open : false;
    }

    public String getSunshineServiceUrl() {
        // This getter and the next three return null when the dictionary is missing or the field
        // is empty, so callers must handle null; the flea-market and reward getters below use
        // built-in defaults instead.
        return dictResult != null && !TextUtils.isEmpty(dictResult.sunshineServiceUrl) ? dictResult.sunshineServiceUrl : null;
    }

    public String getSunshineFMUrl() {
        return dictResult != null && !TextUtils.isEmpty(dictResult.sunshineFMUrl) ? dictResult.sunshineFMUrl : null;
    }

    public String getAccountUrl() {
        return dictResult != null && !TextUtils.isEmpty(dictResult.accountUrl) ? dictResult.accountUrl : null;
    }

    public String getOrderUrl() {
        return dictResult != null && !TextUtils.isEmpty(dictResult.orderUrl) ? dictResult.orderUrl : null;
    }

    public String getMyFleaMarketUrl() {
        return dictResult != null && !TextUtils.isEmpty(dictResult.mySecondaryUrl) ? dictResult.mySecondaryUrl : UrlConfig.getBaseUrl() + "flea_market/order";
    }

    public String getRewardMax() {
        // The default limit is the string "20", not a number.
        return dictResult != null && !TextUtils.isEmpty(dictResult.rewardMax) ? dictResult.rewardMax : String.valueOf(20);
    }

    public String getRewardHint() {
        return dictResult != null && !TextUtils.isEmpty(dictResult.rewardHint) ? dictResult.rewardHint : "填写理由（不少于10个字），才能完成赞赏哦~";
    }

    public CommonDictResponse.Dict getDictResult() {
        return dictResult;
    }

    public String getRewardMsg() {
        // The fallback message holds a %s format placeholder for the caller to fill.
        return dictResult != null && !TextUtils.isEmpty(dictResult.rewardMessage) ? dictResult.rewardMessage : "赞赏是为表示鼓励而对%s的无偿赠与，确认继续";
    }

    public boolean isMallUrl(String url) {
        // url must be non-null, since equals is called on it.
        return url.equals(getMallUrl());
    }

    public SplashResponse.SplashData getSplashData() {
        // Expired data is dropped here lazily: if a record exists but validSplashData rejects it,
        // it is cleared in memory and in preferences, and null is returned.
        if (splashData != null && !validSplashData()) {
            updateSplashData(null);
        }
        return splashData;
    }

    private void updateSplashData(SplashResponse.SplashData result) {
        // With null this persists the JSON form of null, which overwrites the earlier record.
        PrefUtils.put(KEY_SPLASH_DATA, JsonUtils2.toJson(result));
        splashData = result;
    }

    private void updateGlobalConfig(ConfigDataResponse result) {
        globalConfig = result;
        PrefUtils.put(KEY_GLOBAL_CONFIG_DATA, JsonUtils2.toJson(result));
    }


    public ConfigDataResponse getGlobalConfig() {
        return globalConfig;
    }

    private boolean validSplashData() {
        if (splashData == null) {
            return false;
        }
        // expires is compared with epoch milliseconds, and -1 means it never expires. For example,
        // expires = now + 600000 stays valid for ten minutes.
        return splashData.expires == -1 || splashData.expires > System.currentTimeMillis();
    }

    public void loadSplashData(RxManager requestManager, boolean forceRefresh) {
        // A still-valid cached record skips the request unless forceRefresh is set.
        if (!forceRefresh && validSplashData()) {
            return;
        }
        CommonApiService service = ApiClient.getInstance().createService(CommonApiService.class);
        final ApiCallback<ApiResponse2<SplashResponse.SplashData>> callback = new ApiCallback<ApiResponse2<SplashResponse.SplashData>>() {

            @Override
            protected boolean isHandleError() {
                return false;
            }

            @Override
            protected void onSuccess(ApiResponse2<SplashResponse.SplashData> data) {
                SplashResponse.SplashData tmp = data == null ? null : data.getData();
                if (tmp != null && !StringUtils.isEmpty(tmp.image)) {
                    // Preloads the image with no listener so that it can be ready before the
                    // splash is shown.
                    ImageLoaderHelper.getInstance().load(tmp.image, (LoadListener) null);
                }
                // A response with no data clears the stored record as well, so the server can
                // withdraw a splash.
                updateSplashData(tmp);
            }

            @Override
            protected void onFail(Throwable throwable) {
                // A failure only logs, and any earlier record is kept.
                Logger.error(throwable.getMessage());
            }
        };
        requestManager.execute(service.getSplashData(), callback);
    }

    public void loadGlobalConfigData(RxManager requestManager, boolean forceRefresh, int type) {
        String code = UserModel.getInstance().getMainProjectCode();
        // With no project code this shows a toast and returns without posting any config event.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.getInstance().show("～没有项目信息～");
            return;
        }
        loadGlobalConfigData(requestManager, code, forceRefresh, type);
    }

    public void loadGlobalConfigData(final RxManager requestManager, final String code, final boolean forceRefresh) {
        // Defaults to notifying every observer.
        loadGlobalConfigData(requestManager, code, forceRefresh, GlobalConfigDataObserver.ALL);
    }

    /**
     * 调用的方其实是service接口，但只缓存在AppModel
     */
    public void loadGlobalConfigData(final RxManager requestManager, final String code, boolean forceRefresh, final int type) {
        // code must be non-null. When the cached config belongs to the same project, it is reused
        // and reported as success with no change.
        if (!forceRefresh && globalConfig != null && code.equals(globalConfig.project_code)) {
            notifyConfigDataChanged(true, false, type);
            return;
        }

        ModuleApiService service = ApiClient.getInstance().createService(ModuleApiService.class);
        final ApiCallback<ApiResponse2<ConfigDataResponse>> callback = new ApiCallback<ApiResponse2<ConfigDataResponse>>() {

            @Override
            protected void onSuccess(ApiResponse2<ConfigDataResponse> data) {
                ConfigDataResponse tmp = data.getData();
                // Counts as changed when the server returns nothing but a config was cached, or
                // returns one that is not equal to the cached one. For example, no cache and a
                // null response gives false.
                boolean dataChanged = ((tmp == null && globalConfig != null) || (tmp != null && !tmp.equals(globalConfig)));
                updateGlobalConfig(tmp);
                notifyConfigDataChanged(true, dataChanged, type);
            }

            @Override
            protected void onFail(Throwable throwable) {
                // On failure the cached config stays as it was and observers get success=false.
                notifyConfigDataChanged(false, false, type);
            }
        };
        requestManager.execute(service.getGlobalConfigData(code), callback);
    }

    /**
     * @param success       请求是否成功
     * @param dataChanged   数据是否发生变化
     * @param observerType  ConfigDataChanged观察者类型 0:全部刷新，其他只刷新指定界面
     */
    public void notifyConfigDataChanged(boolean success, boolean dataChanged, int observerType) {

        // HOME (1) and COMMUNITY (2) get their own events; ALL (0) and any unrecognised value post
        // the general ConfigChanged.
        switch (observerType) {
            case GlobalConfigDataObserver.HOME:
                org.greenrobot.eventbus.EventBus.getDefault().post(new Events.HomeConfigChanged(success, dataChanged));
                break;
            case GlobalConfigDataObserver.COMMUNITY:
                org.greenrobot.eventbus.EventBus.getDefault().post(new Events.CommunityConfigChanged(success, dataChanged));
                break;
            default:
                org.greenrobot.eventbus.EventBus.getDefault().post(new Events.ConfigChanged(success, dataChanged));
                break;
        }
    }

    /**
     * Values accepted as observerType by notifyConfigDataChanged and the loaders.
     */
    public static class GlobalConfigDataObserver {
        public static final int ALL = 0;
        public static final int HOME = 1;
        public static final int COMMUNITY = 2;
    }

    public void isPhoneRegistered(BaseView view, RxManager requestManager, final String phone, final StringCallback<String> callback) {
        UserApiService service = ApiClient.getInstance().createService(UserApiService.class);
        ApiCallback<ApiResponse> apiCallback = new ApiCallback<ApiResponse>(view) {
            @Override
            protected boolean isHandleError() {
                return false;
            }

            @Override
            protected void onSuccess(ApiResponse data) {
                // Any successful response passes back the phone that was queried, unchanged.
                callback.onSuccess(phone);
            }

            @Override
            protected void onFail(Throwable throwable) {
                // An ApiException is passed through as is; other errors are rewrapped as a plain
                // Exception that keeps only the message.
                if (throwable instanceof ApiException) {
                    callback.onError((ApiException) throwable);
                } else {
                    callback.onError(new Exception(throwable.getMessage()));
                }
            }

        };
        requestManager.execute(service.isPhoneRegistered(phone), apiCallback);
    }

    public int getKeyboardPortraitHeight() {
        if (keyboardPortraitHeight == 0) {
            keyboardPortraitHeight = (int) PrefUtils.get(KEY_PORTRAIT_KEYBOARD_HEIGHT, 0);
        }
        return keyboardPortraitHeight;
    }

    /**
     * Writes both memory and preferences. Setting 0 makes the getter fall back to reading
     * preferences, which then also hold 0.
     */
    public void setKeyboardPortraitHeight(int keyboardPortraitHeight) {
        this.keyboardPortraitHeight = keyboardPortraitHeight;
        PrefUtils.put(KEY_PORTRAIT_KEYBOARD_HEIGHT, keyboardPortraitHeight);
    }

    public int getKeyboardLandscapeHeight() {
        if (keyboardLandscapeHeight == 0) {
            keyboardLandscapeHeight = (int) PrefUtils.get(KEY_LANDSCAPE_KEYBOARD_HEIGHT, 0);
        }
        return keyboardLandscapeHeight;
    }

    public void setKeyboardLandscapeHeight(int keyboardLandscapeHeight) {
        this.keyboardLandscapeHeight = keyboardLandscapeHeight;
        PrefUtils.put(KEY_LANDSCAPE_KEYBOARD_HEIGHT, keyboardLandscapeHeight);
    }

}
