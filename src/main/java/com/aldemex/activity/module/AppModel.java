/*
 * Process-wide singleton that holds app-level state: the common dictionary, the splash ad, the
 * user's notice setting and the keyboard heights. Each value is read lazily from shared
 * preferences and refreshed by the network calls defined here. Modules that implement IData
 * register with addData. They are called in registration order on clearCache, logout and
 * onMainHouseChanged, before this class clears its own session state. Every dictionary getter goes
 * through loadDictResult, which reads the stored JSON once and then serves the in-memory copy.
 * requestCommonDict replaces both the in-memory and the stored copy. A notice setting is posted on
 * EventBus after it is uploaded or fetched.
 */
package com.aldemex.activity.module;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.OnewoGateService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.BroadcastUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.VKUnreadCountManager;
import com.aldemex.activity.model.oldResponse.CommonDictResponse;
import com.aldemex.activity.model.oldResponse.House;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.model.response.WeChatUserInfo;
import com.aldemex.activity.module.newHome.model.AdData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.plus.config.UserContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.LoginUserIdUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.sylanor.pusher.Pusher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IData itself, so callers can drive it through the same clearCache and logout hooks
 * that it passes on to the registered modules.
 */
public class AppModel implements IData {
    private static final String TAG = "AppModel";
    /**
     * The for-each loops below use the Vector's fail-fast iterator without holding its lock. A
     * module must not call addData or removeData from inside one of these callbacks.
     */
    private Vector<IData> dataList = new Vector<>();
    /**
     * Each preference key starts with the class's simple name. Renaming AppModel would leave the
     * values stored under the old keys unread.
     */
    private static final String dictCacheKey = AppModel.class.getSimpleName() + "_fenvotra_info";
    /**
     * In-memory dictionary; null until loadDictResult finds a stored copy or requestCommonDict
     * receives one.
     */
    private CommonDictResponse.Result dictResult;
    private static final String noticeSettingKey = AppModel.class.getSimpleName() + "_notice_setting";
    /**
     * Set to null on every logout, even when no one is logged in, so the next getNoticeSetting
     * reloads it from preferences.
     */
    private NoticeSetting noticeSetting;
    private static final String splashAdKey = AppModel.class.getSimpleName() + "_splash_ad";
    private AdData splashAd;
    /**
     * Zero means the height is not yet known; the getter then falls back to preferences.
     */
    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    private WeChatAccessToken weChatAccessToken;
    private WeChatUserInfo weChatUserInfo;

    /**
     * Initialization-on-demand holder: the JVM creates the instance once, on the first getInstance
     * call, with thread-safe class initialization and no explicit locking.
     */
    private static final class AppModelHolder {
        private static final AppModel instance = new AppModel();

        public static AppModel getInstance() {
            return instance;
        }
    }

    public static AppModel getInstance() {
        return AppModelHolder.getInstance();
    }

    private AppModel() {
    }

    @Override
    public void clearCache() {
        Logger.logWithTagFormat(TAG, "clearCache");
        // Registered modules clear first, then ZZEContext and the HTTP cookies. Unlike logout,
        // this runs whether or not anyone is logged in.
        for (IData data : dataList) {
            data.clearCache();
        }
        ZZEContext.getInstance().clearCache();
        HttpManager.getInstance().clearCookies();
    }

    @Override
    public void logout() {
        Logger.logWithTagFormat(TAG, "logout");
        noticeSetting = null;

        // Without a live session only the notice setting is dropped; every step below runs just
        // for a logged-in user.
        if (!ZZEContext.getInstance().isLoggedIn()) {
            return;
        }

        // While the modules run their logout, ZZEContext has not yet logged out, because its own
        // logout comes after this loop.
        for (IData data : dataList) {
            data.logout();
        }
        ZZEContext.getInstance().logout();
        // the newer session (UserStore's token and user) goes too, without opening the login page
        UserStore.INSTANCE.clearUserData(null, false);
        HttpManager.getInstance().clearCookies();
        // 清除loginUserId的缓存
        LoginUserIdUtil.clearUserId();
        //通知widget退出
        BroadcastUtil.sendBroadcast(App.getInstance(),
                "com.aldemex.activity.BROADCAST_TO_WIDGET", 2);
        // The config is refreshed only after the cookies and the stored user id have been cleared.
        ConfigModule.INSTANCE.refreshConfig(true);
        //清除app icon消息数字
        VKUnreadCountManager.getInstance().setUnreadCount(0);
    }

    /** The main house changed: each registered module drops what it kept of the former house. */
    public void onMainHouseChanged() {
        for (IData data : dataList) {
            data.onMainHouseChanged();
        }
    }

    /**
     * There is no duplicate check. A module added twice gets each callback twice, and removeData
     * drops only the first copy.
     */
    public void addData(IData data) {
        dataList.add(data);
    }

    public void removeData(IData data) {
        dataList.remove(data);
    }

    public void setLandscapeKeyboardHeight(int height) {
        // Non-positive heights are ignored, so a zero measured while the keyboard is hidden never
        // overwrites a known height.
        if (height > 0) {
            landscapeKeyboardHeight = height;
            VkSPUtils.getInstance().put("key_landscapeKeyboardHeight", landscapeKeyboardHeight);

            Logger.logWithTagFormat(TAG, "getKeyboardLandscapeHeight " + landscapeKeyboardHeight);
        }
    }

    public void setPortraitKeyboardHeight(int height) {
        // Same rule as the landscape setter. The value is persisted so that
        // getPortraitKeyboardHeight can restore it after a restart.
        if (height > 0) {
            portraitKeyboardHeight = height;
            VkSPUtils.getInstance().put("key_portraitKeyboardHeight", portraitKeyboardHeight);

            Logger.logWithTagFormat(TAG, "setKeyboardPortraitHeight " + portraitKeyboardHeight);
        }
    }

    /**
     * One-key (carrier) login is offered until a pre-login or authorisation fails on this device.
     */
    public boolean isOneKeyLoginAvailable() {
        // Kept in the default preferences instance, not the user one, and read with a default of
        // true.
        return VkSPUtils.getDefaultInstance().getBooleanWithDefault("key_one_key_login_available", true);
    }

    public void setOneKeyLoginAvailable(boolean available) {
        VkSPUtils.getDefaultInstance().putBoolean("key_one_key_login_available", available);
    }

    public int getPortraitKeyboardHeight() {
        Logger.logWithTagFormat(TAG, "getKeyboardPortraitHeight " + portraitKeyboardHeight);

        // If nothing is stored, the field stays zero and preferences are read again on every call.
        // The cast expects the stored value to be an int.
        if (portraitKeyboardHeight == 0) {
            portraitKeyboardHeight = (Integer) VkSPUtils.getInstance().get("key_portraitKeyboardHeight", 0);
        }

        Logger.logWithTagFormat(TAG, "getKeyboardPortraitHeight " + portraitKeyboardHeight);
        return portraitKeyboardHeight;
    }

    public void setWeChatAccessToken(WeChatAccessToken weChatAccessToken) {
        this.weChatAccessToken = weChatAccessToken;
    }

    public void setWeChatUserInfo(WeChatUserInfo weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }

    public void saveLoginUserId(String userId) {
        LoginUserIdUtil.setUserId(userId);
        UserContext.INSTANCE.getUserIdStore().save(userId);
    }

    public String getAccountUrl() {
        // A non-empty dictionary value wins; otherwise HttpApiConfig's address is returned, so a
        // non-null dictionary is not required.
        CommonDictResponse.Result result = loadDictResult();
        if (result != null && !TextUtils.isEmpty(result.accountUrl)) {
            return result.accountUrl;
        }

        return HttpApiConfig.getAccountUrl();
    }

    public String getWhatCanIDoUrl() {
        CommonDictResponse.Result result = loadDictResult();
        if (result != null && !StrUtil.isEmpty(result.whatCanIDoUrl)) {
            return result.whatCanIDoUrl;
        }
        return HttpApiConfig.getCommunityGuideUrl();
    }

    public String getPrivacyPolicyVersion() {
        CommonDictResponse.Result result = loadDictResult();
        // Returns an empty string rather than a built-in default when the dictionary gives no
        // version.
        if (result != null && !TextUtils.isEmpty(result.privacyPolicyVersion)) {
            return result.privacyPolicyVersion;
        }
        return "";
    }

    /**
     * The customer-service page the dictionary gives; empty when it gives none.
     */
    public String getServiceUrl() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.serviceUrl) ? result.serviceUrl : "";
    }

    /** Whether the dictionary opens the butler bot (its switch shows on the notice settings). */
    public boolean isBotReady() {
        CommonDictResponse.Result result = loadDictResult();
        // False when no dictionary is held or stored.
        return result != null && result.is_bot_open;
    }

    /** The IM's sensitive-word list the dictionary points at; empty when it gives none. */
    public String getSensitiveWordUrl() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.sensitiveWordUrl) ? result.sensitiveWordUrl : "";
    }

    /** The message list's line under "turn notifications on"; empty when the dictionary gives none. */
    public String getNotificationTip() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.notificationTip) ? result.notificationTip : "";
    }

    /** The sunshine service page (people) and the sunshine FM page (things) the dictionary gives; empty when it gives none. */
    public String getServicePeopleUrl() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.sunshineServiceUrl) ? result.sunshineServiceUrl : "";
    }

    public String getServiceThingUrl() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.sunshineFMUrl) ? result.sunshineFMUrl : "";
    }

    /** The neighbour market's page the dictionary gives; empty when it gives none. */
    public String getNeighborUrl() {
        CommonDictResponse.Result result = loadDictResult();
        return result != null && !TextUtils.isEmpty(result.neighborUrl) ? result.neighborUrl : "";
    }

    public String getActivityListUrl(){
        CommonDictResponse.Result result = loadDictResult();
        if (result != null && !TextUtils.isEmpty(result.activity_list_url)) {
            return result.activity_list_url;
        }
        return "";
    }

    /**
     * 获取服务器下发的host与权限等级映射，无数据时使用默认配置
     */
    public HashMap<String, Integer> getHostPermissionMap() {
        // The server list is used only when it is non-empty; otherwise HttpApiConfig's map is
        // returned. A host listed twice keeps its later value: [(a,1),(a,3)] gives {a=3}.
        CommonDictResponse.Result result = loadDictResult();
        HashMap<String, Integer> hostAndPermissionValueHashMap = new HashMap<>();
        if (result != null && result.hostAndPermissionValueList != null && result.hostAndPermissionValueList.size() > 0) {
            List<CommonDictResponse.HostAndPermissionValue> list = result.hostAndPermissionValueList;
            for (int i = 0; i < list.size(); i++) {
                hostAndPermissionValueHashMap.put(list.get(i).hostName, list.get(i).permissionValue);
            }
        } else {
            hostAndPermissionValueHashMap = HttpApiConfig.getHostMarkMap();
        }
        return hostAndPermissionValueHashMap;
    }

    /**
     * Changes only the in-memory dictionary; nothing is written to preferences. The entry lasts
     * until requestCommonDict replaces dictResult or the process ends. With no dictionary held or
     * stored, the call does nothing. Adding to an empty list makes getHostPermissionMap return
     * that list alone instead of HttpApiConfig's map: adding (h,2) yields just {h=2}.
     */
    public void addHostPermission(String host, int permission) {
        CommonDictResponse.Result result = loadDictResult();
        if (result != null) {
            if (result.hostAndPermissionValueList == null || result.hostAndPermissionValueList.size() == 0) {
                List<CommonDictResponse.HostAndPermissionValue> list = new ArrayList<>();
                list.add(new CommonDictResponse.HostAndPermissionValue(host, permission));
                result.hostAndPermissionValueList = list;
            } else {
                result.hostAndPermissionValueList.add(new CommonDictResponse.HostAndPermissionValue(host, permission));
            }
        }
    }

    /**
     * Called from the dictionary request's callback. It returns the field as it is, without
     * loadDictResult's preferences fallback.
     */
    private CommonDictResponse.Result peekDictResult(){
        return dictResult;
    }

    private void setDictResult(CommonDictResponse.Result dictResult){
        this.dictResult = dictResult;
    }

    private static String getDictCacheKey(){
        return dictCacheKey;
    }

    /**
     * While the stored value yields no object, dictResult stays null and each call reads
     * preferences again.
     */
    private CommonDictResponse.Result loadDictResult(){
        if(dictResult == null){
            dictResult = JsonUtil.fromJson(
                    VkSPUtils.getDefaultInstance().getStringWithDefault(dictCacheKey, ""), CommonDictResponse.Result.class);
        }
        return dictResult;
    }

    public House getHouse2(String id) {
        // Looks the house up by code in UserModel's held houses, with no network call. Returns
        // null when no house matches.
        UserHouse userHouse = UserModel.getInstance().findHouseByCode(id);
        if (userHouse != null) {
            return House.toHouse(userHouse);
        }
        return null;
    }

    public AdData getSplashAd(){
        // An expired ad is erased from memory and from preferences on read, so the caller gets
        // null instead of a stale ad.
        if (loadSplashAd()!= null && !isSplashAdValid()) {
            clearSplashAd();
        }
        return splashAd;
    }

    private AdData loadSplashAd() {
        if (splashAd == null) {
            splashAd = JsonUtil.fromJson(
                    VkSPUtils.getDefaultInstance().getStringWithDefault(splashAdKey, ""), AdData.class);
        }
        return splashAd;
    }

    private boolean isSplashAdValid() {
        AdData ad = loadSplashAd();
        if (ad != null) {
            try {
                // The expiry is compared as epoch milliseconds. An expiry 5000 ms after now is
                // valid; one 5000 ms before now is not. "-1" fails the numeric test (-1 is less
                // than now) and is caught by the string check below as never expiring. An
                // unparsable expiry, null included, makes parseLong throw and counts as valid.
                if (Long.parseLong(ad.getExpires()) > System.currentTimeMillis()) {
                    return true;
                }
                if ("-1".equals(ad.getExpires())) {
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return true;
            }
        }

        // With no ad held or stored the result is false, which makes requestSplashAd fetch one.
        return false;
    }

    private void clearSplashAd() {
        // The field is set to null before the asynchronous overwrite, so later reads in this
        // process see no ad without waiting for the write.
        splashAd = null;
        VkSPUtils.getDefaultInstance().putStringAsync(splashAdKey, "");
    }

    /**
     * Static bridge used by the anonymous subscriber in requestSplashAd.
     */
    private static void applySplashAd(AppModel appModel, AdData ad) {
        appModel.storeSplashAd(ad);
    }

    private void storeSplashAd(AdData ad) {
        // Preloads the image through the image loader. A null ad skips the preload but is still
        // serialized and stored, and splashAd becomes null.
        if (ad != null && !StrUtil.isEmpty(ad.getImage())) {
            ImageLoaderProxy.getInstance().preload(ad.getImage());
        }

        String json = JsonUtil.toJson2(ad);

        // The asynchronous write is queued before the field is set; in-memory readers see the new
        // ad once the field is assigned.
        VkSPUtils.getDefaultInstance().putStringAsync(splashAdKey, json);

        splashAd = ad;
    }

    public NoticeSetting getNoticeSetting() {
        return loadNoticeSetting();
    }

    /**
     * Package-private static accessors let NoticeSettingSubscriber read and write the setting.
     * peekNoticeSetting returns the field directly and never loads from preferences.
     */
    static NoticeSetting peekNoticeSetting(AppModel appModel) {
        return appModel.noticeSetting;
    }

    private NoticeSetting loadNoticeSetting() {
        if (noticeSetting == null) {
            // Read from the user preferences instance, unlike the dictionary and the splash ad,
            // which use the default instance.
            String noticeSettingJson = VkSPUtils.getUserInstance().getStringWithDefault(noticeSettingKey, "");
            noticeSetting = JsonUtil.fromJson(noticeSettingJson, NoticeSetting.class);
        }
        return noticeSetting;
    }

    static void applyNoticeSetting(AppModel appModel, NoticeSetting ns) {
        appModel.storeNoticeSetting(ns);
    }

    private void storeNoticeSetting(NoticeSetting ns) {
        // The field is updated first, then the JSON is written asynchronously.
        noticeSetting = ns;
        VkSPUtils.getUserInstance().putStringAsync(noticeSettingKey, JsonUtil.toJson2(noticeSetting));
    }

    public void checkPhoneRegistered(final IInteractorView context, RxManager mRxManage, final String phone, @NonNull final VsCallback<String> vsCallback) {
        // Success only means that the request completed. The HttpResult body is not inspected, and
        // the callback receives the phone it was given.
        Observable<HttpResult> observable = HttpManager.getInstance().createService(UserApiService.class).isPhoneRegistered(phone);
        mRxManage.subscribe(observable, new RxSubscriber<HttpResult>(context) {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onFail(Throwable e) {
                // API errors pass through unchanged. Any other error is wrapped in a plain
                // Exception that keeps only the message.
                if (e instanceof ApiException) {
                    vsCallback.onFail((ApiException) e);
                } else {
                    vsCallback.onFail(new Exception(e.getMessage()));
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult hr) {
                vsCallback.onSuccess(phone);
            }
        });
    }

    public void queryHouse(final IInteractorView context, RxManager mRxManage, String onewoCommunityId, final VsCallback<House> vsCallback) {
        Observable<HttpResultNew<House>> observable = HttpManager.getInstance().createService(CommonApiService.class).getHouse(onewoCommunityId);
        mRxManage.subscribe(observable, new RxSubscriber<HttpResultNew<House>>(context) {
            @Override
            public void onFail(Throwable e) {
                vsCallback.onFail(new Exception(e.getMessage()));
            }

            @Override
            public void onSuccess(HttpResultNew<House> hr) {
                // A null body or null data ends the call silently: neither onSuccess nor onFail
                // reaches the callback.
                if(hr == null || hr.getData() == null) return;
                vsCallback.onSuccess(hr.getData());
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    public void requestCommonDict(RxManager mRxManage, boolean isForce, BaseCallback baseCallback) {
        // A fetch happens only after App.isAgreed() is true, and only when no dictionary is held
        // or stored or isForce is set. Otherwise the callback gets onSuccess at once, even when
        // agreement is missing and no dictionary exists.
        if (App.getInstance().isAgreed() && (loadDictResult() == null || isForce)) {
            Observable<HttpResult<CommonDictResponse.Result>> observable = HttpManager.getInstance().createService(CommonApiService.class).getCommonDict();
            mRxManage.subscribe(observable, new RxSubscriber<HttpResult<CommonDictResponse.Result>>() {
                @Override
                public void onFail(Throwable e) {
                    if(baseCallback != null) {
                        baseCallback.onFail();
                    }
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }

                @Override
                public void onSuccess(HttpResult<CommonDictResponse.Result> hr) {
                    // The field is replaced first, and the JSON then written comes from that same
                    // object.
                    setDictResult(hr.getData());
                    VkSPUtils.getDefaultInstance().putStringAsync(getDictCacheKey(), JsonUtil.toJson2(peekDictResult()));

                    if(baseCallback != null) {
                        baseCallback.onSuccess();
                    }
                }
            });
        } else if(baseCallback != null) {
            baseCallback.onSuccess();
        }
    }

    public void requestSplashAd(@NonNull RxManager mRxManage, boolean isForce) {
        // Without isForce, a held ad that isSplashAdValid accepts skips the request, including one
        // whose expiry is unparsable.
        if (!isForce && isSplashAdValid()) {
            return;
        }
        Observable<HttpResultNew<List<AdData>>> observable = HttpManager.getInstance().createService(OnewoGateService.class).getAdData(8);
        mRxManage.subscribe(observable, new RxSubscriber<HttpResultNew<List<AdData>>>(){
            @Override
            public void onFail(Throwable e) {
                Logger.logDebug(e.getMessage());
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<List<AdData>> hr) {
                AdData adata = null;
                // Only the first ad in the list is kept. An empty or missing list passes null,
                // which replaces the held ad with null.
                if (hr != null && hr.getData() != null && !hr.getData().isEmpty()) {
                    adata = hr.getData().get(0);
                }
                applySplashAd(AppModel.this, adata);
            }
        });
    }

    public void uploadNoticeSetting(RxManager mRxManager, IInteractorView context, final NoticeSetting ns) {
        // Two requests run in sequence: the setting POST, then, through flatMap, the device and
        // push report. The second starts only after the first emits, and the first's HttpResult is
        // ignored. The setting is stored locally only when both succeed.
        final UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        final NewApiService newApiService = HttpManager.getInstance().createService(NewApiService.class);
        //消息设置
        Map<String, Object> postNoticeSettingParams = new HashMap<>();
        postNoticeSettingParams.put("system", ns.system);
        postNoticeSettingParams.put("activity", ns.activity);
        postNoticeSettingParams.put("fleamarket", ns.fleaMarket);
        postNoticeSettingParams.put("post", ns.post);
        postNoticeSettingParams.put("bot", ns.bot);
        postNoticeSettingParams.put("mall", ns.mall);
        postNoticeSettingParams.put("parking", ns.parking);

        //上报推送信息
        final Map<String, Object> devicesInfo = new HashMap<>();
        devicesInfo.put("device_token", AppUtils.getUserUuidWithContext(App.getInstance()));
        // Requires a non-null user from ZZEContext, so this is only for a logged-in session.
        devicesInfo.put("user_id", ZZEContext.getInstance().getUserInfo().id);
        devicesInfo.put("model", android.os.Build.MODEL); // 手机型号
        devicesInfo.put("os_type", 1);// 系统类型
        devicesInfo.put("os_version", android.os.Build.VERSION.RELEASE);// 操作系统版本
        devicesInfo.put("app_version", AppUtils.getVersionName(App.getInstance()));// app 版本

        Pusher pusher = Pusher.INSTANCE;
        String token = pusher.getToken(App.getInstance());
        int type = 0;
        // The push type stays 0 when the push client reports no platform id.
        if (pusher.getPlatformId() != null) type = pusher.getPlatformId();
        Logger.logArgs("init pushType: " + type + " pushId:" + token);
        devicesInfo.put("push_type", type);// 推送类型
        devicesInfo.put("push_id", token);
        Observable<HttpResultNew<Void>> observable =
                userApiService.postNoticeSetting(postNoticeSettingParams)
                        .flatMap(new Function<HttpResult,
                                ObservableSource<HttpResultNew<Void>>>() {
                            @Override
                            public ObservableSource<HttpResultNew<Void>> apply(HttpResult result)
                                    throws
                                    Exception {
                                return newApiService.reportInfo(devicesInfo);
                            }
                        });
        mRxManager.
                subscribe(observable, new RxSubscriber<HttpResultNew<Void>>(context) {
                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure the held setting is posted unchanged. It is read from the
                        // field, not loaded from preferences.
                        EventBus.getDefault().post(peekNoticeSetting(AppModel.this));
                    }

                    @Override
                    public void onSuccess(HttpResultNew<Void> hr) {

                        // The setting is stored before it is read back, so post receives the new
                        // value.
                        applyNoticeSetting(AppModel.this, ns);
                        EventBus.getDefault().post(peekNoticeSetting(AppModel.this));

                    }

                });
    }
}
