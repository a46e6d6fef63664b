/*
 * Holds the signed-in user's real-name Auth, cached house list, house ids and login phone, as a
 * singleton registered with AppModel. It sends user, token and house requests through
 * UserApiService. Results flow into ZZEContext (token, user info, main house), into VkSPUtils
 * storage, and into EventBus and LiveEventBus events that screens listen to. Houses are restored
 * from storage at construction and replaced as a whole by saveHouseList, and every main-house
 * change passes through applyMainHouse. clearCache and logout are this class's IData resets.
 */
package com.aldemex.activity.module.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.model.host.AppClientKey;
import com.aldemex.activity.model.host.AppClientSecret;
import com.aldemex.activity.model.oldResponse.Auth;
import com.aldemex.activity.model.oldResponse.BotPref;
import com.aldemex.activity.model.oldResponse.HouseholdNoAuthExpiredEntity;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息-model
 */
public class UserModel implements IData {
    /**
     * Real-name data. It is null until loaded and after clearCache or logout; checkRealNameAuth
     * trusts it only while authLoaded is also true.
     */
    public Auth auth;
    /**
     * Set true by saveAuth and by a successful RealNameAuthSubscriber, and false on a failed load,
     * clearCache or logout.
     */
    public boolean authLoaded = false;

    /**
     * Cached houses. restoreHouseList and saveHouseList always assign a non-null list, and logout
     * only empties it in place.
     */
    public List<UserHouse> houseList;
    /**
     * Server house ids, set by HouseIdsSubscriber or addHouseId. Null means none loaded, and
     * hasHouseId then finds no match.
     */
    public List<Integer> houseIds;
    /**
     * In-memory login phone; getLoginPhone falls back to the user store when this is empty.
     */
    public String loginPhone = null;

    /**
     * Storage keys are the class's simple name plus a suffix, for example "UserModel_house_list".
     * Renaming the class changes every key and leaves values stored under the old keys unread.
     */
    public static final String HOUSE_LIST_KEY = UserModel.class.getSimpleName() + "_house_list";
    public static final String REGISTER_HOUSE_LIST_KEY = UserModel.class.getSimpleName() + "_register_house_list";
    public static final String LOGIN_PHONE_KEY = UserModel.class.getSimpleName() + "_login_phone";
    public static final String HOUSEHOLD_NO_AUTH_EXPIRED_KEY = UserModel.class.getSimpleName() + "_household_no_auth_expired";
    public static final String HAS_LOADED_HOUSE_LIST_KEY = UserModel.class.getSimpleName() + "_has_loaded_house_list";
    public static final String MAIN_ACT_SHOW_DIALOG_KEY = UserModel.class.getSimpleName() + "_main_act_show_dialog";

    /**
     * Restores the persisted house list first, then registers with AppModel so its IData resets
     * reach this instance.
     */
    public UserModel() {
        restoreHouseList();
        AppModel.getInstance().addData(this);
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE once, lazily and thread-safely, so getInstance
     * always returns the same model.
     */
    public static class UserModelHolder {
        public static final UserModel INSTANCE = new UserModel();

        public static UserModel getInstance() {
            return INSTANCE;
        }
    }

    public static UserModel getInstance() {
        return UserModelHolder.getInstance();
    }

    private BotPref botPref;

    /** The bot preference the last update returned; null until one is made. */
    public BotPref getBotPref() {
        return botPref;
    }

    /**
     * Logs in with the carrier's one-key login token (the older welcome screen): the backend checks
     * it (api/jg/login_token/verify) and answers the user's token.
     */
    public void loginByToken(IInteractorView view, RxManager manager, String loginToken) {
        Map<String, String> map = new HashMap<>();
        map.put("login_token", loginToken);
        map.put("device", CommonUtil.getDeviceId());
        map.put("service", "login_user");
        manager.add(HttpManager.getInstance().create(UserApiService.class).getVerifyToken(map), new RxSubscriber<HttpResult<UserToken>>(view) {
            @Override
            protected void onSuccess(HttpResult<UserToken> result) {
                // Clears every cached model before installing the new token so no earlier user's
                // data survives. The user-changed event is posted as true.
                AppModel.getInstance().clearCache();
                ZZEContext.getInstance().setToken(result.getData());
                EventBus.getDefault().post(new Event.OnUserChangedEvent(true));
                EventBus.getDefault().post(new Event.OnTokenUpdateEvent(result.getCode(), result.getMessage()));
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure the token event carries code -1 with the error text, and a
                // LoginStatus DISMISS event is posted.
                EventBus.getDefault().post(new Event.OnTokenUpdateEvent(-1, e.getMessage()));
                EventBus.getDefault().post(new Event.LoginStatus(Event.LoginStatus.DISMISS, false));
            }
        });
    }

    /** Saves the bot switch (fd/api/bot/v1/user_pref); listeners refresh on OnUserPrefChangedEvent either way. */
    public void updateBotPref(IInteractorView view, RxManager manager, boolean enable) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("bot_enabled", enable);
        manager.subscribe(apiService.updateBotPref(map), new RxSubscriber<HttpResultNew<BotPref>>(view) {
            @Override
            protected void onSuccess(HttpResultNew<BotPref> result) {
                botPref = result.getData();
                EventBus.getDefault().post(new Event.OnUserPrefChangedEvent(true));
            }

            @Override
            protected void onFail(Throwable e) {
                // botPref keeps its previous value on failure.
                EventBus.getDefault().post(new Event.OnUserPrefChangedEvent(true));
            }
        });
    }

    public static String getHouseholdNoAuthExpiredKey(){
        return HOUSEHOLD_NO_AUTH_EXPIRED_KEY;
    }

    private void restoreHouseList() {
        // Anything JsonUtil returns as null is replaced by an empty list, so houseList is never
        // null after construction.
        String houseListString = VkSPUtils.getInstance().getStringWithDefault(HOUSE_LIST_KEY, "");
        houseList = JsonUtil.fromJsonType(houseListString, new TypeToken<List<UserHouse>>() {
        }.getType());
        if (houseList == null) {
            houseList = new ArrayList<>();
        }
    }

    public boolean isTokenExpiringSoon() {
        boolean isExpired = false;
        UserToken token = ZZEContext.getInstance().getToken();
        if (token != null && !StrUtil.isEmpty(token.refreshToken)) {
            // Treats expires as epoch seconds and compares it with now in seconds. For example,
            // expires = now + 3600 gives 3600 < 86400, so the token is expiring soon; a past
            // expiry is negative and also counts. With no token or no refresh token the result is
            // false.
            long isExpiration = token.expires - System.currentTimeMillis() / 1000;
            isExpired = isExpiration < 24 * 60 * 60;
        }
        return isExpired;
    }

    public void loadUserInfo(IInteractorView view, RxManager rxManager, int loadType, VsCallback<UserInfo> listCallback) {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();

        // Load type 1 forces a request; any other value answers from ZZEContext's cached user when
        // one exists.
        if (userInfo != null && loadType != 1) {
            EventBus.getDefault().post(new Event.OnUserChangedEvent(false));
            EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(0, ""));
            if (listCallback != null) {
                listCallback.onSuccess(userInfo);
            }
        } else {
            UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
            RxSubscriber<HttpResultNew<UserInfo>> subscriber = new RxSubscriber<HttpResultNew<UserInfo>>(view) {
                @Override
                public void onSuccess(HttpResultNew<UserInfo> result) {
                    UserInfo me = null;
                    if (result != null) {
                        me = result.getData();
                    }
                    if (me != null) {
                        getInstance().saveLoginPhone(me.mobile);
                    }
                    // Saved even when null, so ZZEContext drops the old user and
                    // OnMeDetailUpdateEvent(-1) is posted.
                    UserModel.this.saveUserInfo(me);
                    if (me != null) {
                        // The main house here comes from the user-info response, not the house
                        // list, and goes through applyMainHouse, which may set the main-activity
                        // dialog flag.
                        UserHouse mainHouse = me.getMainHouse();
                        UserModel.this.applyMainHouse(mainHouse);
                    }
                    if (listCallback != null) {
                        listCallback.onSuccess(me);
                    }
                }

                @Override
                public int getLoadType() {
                    // Reports load type 1 whatever loadType the caller passed.
                    return 1;
                }

                @Override
                public void onFail(Throwable throwable) {
                    UserInfo exitUser = ZZEContext.getInstance().getUserInfo();
                    // A logged-in user with cached info is reported as success, and the same
                    // events as the cache branch are posted.
                    if (ZZEContext.getInstance().isLoggedIn() && exitUser != null) {
                        EventBus.getDefault().post(new Event.OnUserChangedEvent(false));
                        EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(0, ""));

                        if (listCallback != null) {
                            listCallback.onSuccess(exitUser);
                        }
                    } else {
                        // Otherwise listeners get the ApiException's own code and message, or -1
                        // for any other throwable.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(apiException.getCode(), apiException.getMessage()));
                        } else {
                            EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(-1, ""));
                        }

                        if (listCallback != null) {
                            listCallback.onFail(new Exception(throwable.getMessage()));
                        }
                    }
                }
            };
            rxManager.add(apiService.getMeDetail(), subscriber);
        }
    }

    public void refreshUserInfo(IInteractorView view, RxManager rxManager, boolean needUpdate) {
        // needUpdate true maps to load type 1, which always requests; false maps to 2, which uses
        // the cached user when present.
        loadUserInfo(view, rxManager, needUpdate ? 1 : 2, null);
    }

    public void setLoginPhone(String phone) {
        loginPhone = phone;
    }

    public void saveLoginPhone(@NonNull String phone) {
        // Written to the app-level store (getAppInstance), whereas house data uses getInstance.
        // The in-memory copy is updated too.
        VkSPUtils.getAppInstance().putString(LOGIN_PHONE_KEY, phone);
        loginPhone = phone;
    }

    public String getLoginPhone() {
        // An empty in-memory phone falls back to the user store's mobile, or "" when the store
        // holds no user.
        if (!TextUtils.isEmpty(loginPhone)) {
            return loginPhone;
        } else {
            return getMobileFromStore();
        }
    }

    public void saveHouseList(List<UserHouse> houseList) {
        // Null or empty input becomes a new empty list. A non-empty list is kept by reference, not
        // copied.
        if (houseList != null && houseList.size() > 0) {
            this.houseList = houseList;
        } else {
            this.houseList = new ArrayList<>();
        }
        VkSPUtils.getInstance().putString(HOUSE_LIST_KEY, JsonUtil.toJson(this.houseList));
        // Recomputes the main house from the isMain flags (null if none is flagged) and applies it
        // before listeners hear of the new list.
        applyMainHouse(findMainHouse(this.houseList));

        EventBus.getDefault().post(new Event.OnHouseListUpdateEvent());
    }

    private void applyMainHouse(UserHouse mainHouse) {
        // Swaps the main house in ZZEContext, then compares old with new. A change sets the
        // main-activity dialog flag true. The changed flag is posted on both LiveEventBus and
        // EventBus, even when nothing changed.
        UserHouse currentMainHouse = ZZEContext.getInstance().getMainHouse();
        ZZEContext.getInstance().setMainHouse(mainHouse);
        boolean applyNewHouse = isMainHouseChanged(currentMainHouse, mainHouse);
        if (applyNewHouse) {
            saveMainActDialogShown(true);
        }
        LiveEventBus.get(Event.OnMainHouseChangedEvent.class).post(new Event.OnMainHouseChangedEvent(applyNewHouse));

        EventBus.getDefault().post(new Event.OnMainHouseChangedEvent(applyNewHouse));
    }

    /**
     * A null on either side counts as changed, so null to null returns true. Otherwise any
     * difference in house code, building code, project code or identity counts; for example, the
     * same house with identity 1 versus 2 returns true. The old house's code fields must be
     * non-null.
     */
    public final boolean isMainHouseChanged(UserHouse currentMainHouse, UserHouse mainHouse) {
        if (currentMainHouse == null || mainHouse == null) {
            return true;
        }
        return !currentMainHouse.code.equals(mainHouse.code)
                || !currentMainHouse.buildingCode.equals(mainHouse.buildingCode)
                || !currentMainHouse.projectCode.equals(mainHouse.projectCode)
                || currentMainHouse.identity != mainHouse.identity;
    }

    /**
     * Returns the first house flagged isMain in list order, or null when none is flagged. Any
     * later flagged houses are ignored.
     */
    public final UserHouse findMainHouse(List<UserHouse> houseList) {
        List<UserHouse> mainHouses = filterHouseList(houseList, new CommonFilter<UserHouse>() {
            @Override
            public boolean accept(UserHouse element) {
                return element.isMain;
            }
        });
        return mainHouses != null && mainHouses.size() > 0 ? mainHouses.get(0) : null;
    }

    /**
     * 加载用户房产列表
     *
     * @param view          view
     * @param rxManager     rxManager
     * @param loadType      type
     * @param listCallback  回调
     */
    public void loadHouses(final IInteractorView view, RxManager rxManager, int loadType, final VsCallback<List<UserHouse>> listCallback) {
        RxSubscriber<HttpResultNew<List<UserHouse>>> subscriber = new RxSubscriber<HttpResultNew<List<UserHouse>>>(view) {
            @Override
            public void onSuccess(HttpResultNew<List<UserHouse>> result) {
                // Records that a house list has reached the device at least once; onFail relies on
                // this flag.
                VkSPUtils.getInstance().putBoolean(HAS_LOADED_HOUSE_LIST_KEY, true);
                UserModel.this.saveHouseList(result.getData());
                if (listCallback != null) {
                    listCallback.onSuccess(result.getData());
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable throwable) {
                // After a failure, a logged-in user who has loaded houses before gets the cached
                // list saved again, which re-applies the main house and posts the update event,
                // and the callback receives it as a success. Otherwise listeners get a bare update
                // event and the callback gets an error.
                if (ZZEContext.getInstance().isLoggedIn() && VkSPUtils.getInstance().getBooleanWithDefault(HAS_LOADED_HOUSE_LIST_KEY, false)) {
                    UserModel.this.saveHouseList(getHouses());
                    if (listCallback != null) {
                        listCallback.onSuccess(getHouses());
                    }
                } else {
                    EventBus.getDefault().post(new Event.OnHouseListUpdateEvent());

                    if (listCallback != null) {
                        listCallback.onFail(new Exception(throwable.getMessage()));
                    }
                }
            }
        };

        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);

        boolean isLoggedIn = ZZEContext.getInstance().isLoggedIn();
        // Logged-out users never hit the network and get whatever list is cached.
        if (isLoggedIn) {
            // type 2 always requests; type 3 requests only when nothing is cached
            boolean loadCache = loadType != 2
                    && !(loadType == 3 && (houseList == null || houseList.size() == 0));
            // Example: type 3 with two cached houses gives loadCache true, so the cache answers.
            // Type 3 with an empty cache, or type 2, sends a request. Any other value, including
            // 1, uses the cache.
            if (loadCache) {
                EventBus.getDefault().post(new Event.OnHouseListUpdateEvent());

                if (listCallback != null) {
                    listCallback.onSuccess(getHouses());
                }
            } else {
                Map<String, Object> params1 = new HashMap<>();
                // Sends includeApplication, includeFollower and includeProfile, each set to 1, the
                // same parameters loadAllHouses uses.
                params1.put("includeApplication",1);
                params1.put("includeFollower",1);
                params1.put("includeProfile",1);
                rxManager.add(apiService.getHouses(params1), subscriber);

            }
        } else {
            EventBus.getDefault().post(new Event.OnHouseListUpdateEvent());

            if (listCallback != null) {
                listCallback.onSuccess(getHouses());
            }
        }
    }

    public void refreshHouses(final IInteractorView view, RxManager rxManager, boolean needUpdate) {
        refreshHousesWithCallback(view, rxManager, needUpdate, null);
    }

    public void refreshHousesWithCallback(final IInteractorView view, RxManager rxManager, boolean needUpdate, VsCallback<List<UserHouse>> listCallback) {
        // needUpdate true forces a request (type 2); false requests only when the cache is empty
        // (type 3).
        loadHouses(view, rxManager, needUpdate ? 2 : 3, listCallback);
    }

    /**
     * Told by a push that the user's houses or customers changed on the server: reloads the list.
     */
    public void setHouseChanged(boolean changed) {
        if (changed) {
            refreshHousesAsync(true);
        }
    }

    public void refreshHousesAsync(boolean needUpdate) {
        refreshHousesAsyncWithCallback(needUpdate, null);
    }

    public void refreshHousesAsyncWithCallback(boolean needUpdate, VsCallback<List<UserHouse>> listCallback) {
        // Runs with no view, on the app-wide RxManager rather than a screen's.
        loadHouses(null, App.getInstance().getRxManager(), needUpdate ? 2 : 3, listCallback);
    }

    /**
     * 加载所有房屋（不论身份）
     *
     * @param listCallback 回调
     */
    public void loadAllHouses(final VsCallback<List<UserHouse>> listCallback) {
        // Unlike loadHouses, nothing is cached, saved or posted. The callback gets the raw data or
        // the error and must be non-null.
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);

        RxManager rxManager = App.getInstance().getRxManager();
        RxSubscriber<HttpResultNew<List<UserHouse>>> subscriber
                = new RxSubscriber<HttpResultNew<List<UserHouse>>>(null) {
            @Override
            public void onSuccess(HttpResultNew<List<UserHouse>> result) {
                listCallback.onSuccess(result.getData());
            }

            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onFail(Throwable throwable) {
                listCallback.onFail(new Exception(throwable.getMessage()));
            }

            @Override
            public boolean isHandleError(Throwable throwable) {
                return false;
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("includeApplication", 1);
        params.put("includeFollower", 1);
        params.put("includeProfile", 1);
        rxManager.add(apiService.getHouses(params), subscriber);
    }

    /**
     * 加载用户非物业认证过期时间
     */
    public void loadHouseholdNoAuthExpired() {
        // Only identity 93 fetches an expiry. Any other identity removes the stored expiry for the
        // current house.
        if (ZZEContext.getInstance().getIdentity() == 93) {
            UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
            RxSubscriber<HttpResultNew<HouseholdNoAuthExpiredEntity>> subscriber
                    = new RxSubscriber<HttpResultNew<HouseholdNoAuthExpiredEntity>>() {
                @Override
                public void onSuccess(HttpResultNew<HouseholdNoAuthExpiredEntity> result) {
                    if (result != null && result.getData() != null) {
                        // Keyed by the house code in the response, whereas the removals below use
                        // ZZEContext's current house code.
                        VkSPUtils.getInstance().putLong(UserModel.getHouseholdNoAuthExpiredKey() + result.getData().houseCode, result.getData().expired);
                    } else {
                        VkSPUtils.getInstance().remove(UserModel.getHouseholdNoAuthExpiredKey() + ZZEContext.getInstance().getHouseCode());
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    VkSPUtils.getInstance().remove(UserModel.getHouseholdNoAuthExpiredKey() + ZZEContext.getInstance().getHouseCode());
                }
            };

            App.getInstance().getRxManager().add(apiService.getNoMaterialExpired(), subscriber);
        } else {
            VkSPUtils.getInstance().remove(HOUSEHOLD_NO_AUTH_EXPIRED_KEY + ZZEContext.getInstance().getHouseCode());
        }
    }

    public long getHouseholdNoAuthExpiredTime(){
        // Reads the expiry stored for the current house; -1 means none is stored.
        return VkSPUtils.getInstance().getLongWithDefault(HOUSEHOLD_NO_AUTH_EXPIRED_KEY + ZZEContext.getInstance().getHouseCode(), -1L);
    }

    public void markMainHouse(UserHouse mainHouse) {
        // Marks a house as main only when both its project code and its house code match
        // mainHouse. A house with the same code in another project is not marked. Saving then
        // persists the flags and applies the new main house.
        for (int i = 0; i < houseList.size(); i++) {
            UserHouse userHouse = houseList.get(i);
            userHouse.isMain = userHouse.projectCode.equals(mainHouse.projectCode)
                    && userHouse.code.equals(mainHouse.code);
        }
        saveHouseList(houseList);
    }

    @Override
    public void clearCache() {
        // Resets only real-name state; houses, ids and phone survive here and are cleared by
        // logout.
        auth = null;
        authLoaded = false;
    }

    public Auth getAuth() {
        return this.auth;
    }

    public boolean saveAuth(Auth auth) {
        // Marks auth as loaded even when it is null; checkRealNameAuth still treats that as
        // unknown because it also requires a non-null auth. Always returns true.
        authLoaded = true;
        this.auth = auth;
        return true;
    }

    public void saveUserInfo(final UserInfo userInfo) {
        // changed compares the new user with the old through UserInfo.equals, so a first save,
        // where the old user is null, reports true. The user id is also recorded with AppModel. A
        // null user only posts OnMeDetailUpdateEvent(-1).
        UserInfo oldUser = ZZEContext.getInstance().getUserInfo();
        ZZEContext.getInstance().setUserInfo(userInfo);
        if (userInfo != null) {
            boolean changed = !userInfo.equals(oldUser);
            AppModel.getInstance().saveLoginUserId(ZZEContext.getInstance().getUserId());

            EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(0, ""));
            EventBus.getDefault().post(new Event.OnUserChangedEvent(changed));
        } else {
            EventBus.getDefault().post(new Event.OnMeDetailUpdateEvent(-1, ""));
        }
    }

    public void saveGuestUserInfo() {
        // Guest profile with id -1, both names set to "游客" and empty strings elsewhere. It is
        // saved like any user, so the usual events fire.
        UserInfo userInfo = new UserInfo();
        userInfo.id = -1;
        userInfo.nickname = "游客";
        userInfo.fullname = "游客";
        userInfo.mobile = "";
        userInfo.email = "";
        userInfo.sex = "";
        userInfo.created = "";
        userInfo.updated = "";
        userInfo.contactPhones = new ArrayList<>();
        userInfo.nation = "";
        userInfo.avatarUrl = "";
        saveUserInfo(userInfo);
    }

    public void saveMainActDialogShown(boolean showed) {
        // applyMainHouse sets this true whenever the main house changes.
        VkSPUtils.getInstance().putBoolean(MAIN_ACT_SHOW_DIALOG_KEY, showed);
    }

    public boolean hasHouseId(int id) {
        return houseIds != null && houseIds.contains(id);
    }

    /**
     * 房屋编码是否包含一串 9
     */
    public static boolean isTestCode(String houseCode) {
        // Null or empty codes never match. A match needs twenty consecutive 9s anywhere in the
        // code.
        return !StrUtil.isEmpty(houseCode)
                && houseCode.contains("99999999999999999999");
    }

    public interface RealIdentifyCallBack {
        void onIdentifyResult(boolean isRealIdentify, boolean isDataLoaded);
    }

    public void checkRealName(Context activity, boolean needRoute, RealIdentifyCallBack callBack) {
        checkRealNameAuth(activity, true, needRoute, callBack);
    }

    public void checkRealNameAuth(Context activity, boolean useCache, boolean needRoute, RealIdentifyCallBack callBack) {
        // Answers only from memory, never the network. A null callback returns early, so no
        // routing happens either.
        if (callBack == null) {
            return;
        }
        // With a loaded, non-null Auth, level above zero means verified. Without one, the result
        // is (false, false), and needRoute opens the real-name page regardless.
        if (authLoaded && auth != null) {
            boolean isRealIdentify = auth.getLevel() > 0;
            callBack.onIdentifyResult(isRealIdentify, true);
            if (!isRealIdentify && needRoute) {
                RouteManager.route(activity, HttpApiConfig.getWebHost() + "app_support/realname_auth");
            }
            return;
        }
        if (needRoute) {
            RouteManager.route(activity, HttpApiConfig.getWebHost() + "app_support/realname_auth");
        }
        callBack.onIdentifyResult(false, false);

    }

    @Override
    public void logout(){
        // Empties the list in place, so a list passed earlier to saveHouseList is emptied too.
        // Nothing is written to storage, so the persisted list remains.
        houseList.clear();
        auth = null;
        authLoaded = false;
        houseIds = null;
        loginPhone = null;
    }

    public String getMobileFromStore() {
        // Takes the mobile from UserStore's current live user value, or "" when no user is set.
        if (UserStore.instance.getViewModel().getUserLiveData().getValue() != null) {
            return UserStore.instance.getViewModel().getUserLiveData().getValue().getMobile();
        } else {
            return "";
        }
    }

    /**
     * 手机号变更
     *
     * @param phone phone
     * @return 是/否
     */
    public final boolean isMobileDifferent(String phone) {
        String oldPhone = getInstance().getMobileFromStore();
        // An empty stored mobile counts as different, so an unknown previous phone always reports
        // a change.
        return StrUtil.isEmpty(oldPhone) || !oldPhone.equals(phone);
    }

    public void requestToken(IInteractorView view, RxManager rxManager, String grantType, String refreshToken, String username, String password) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, String> params = new HashMap<>();
        // Client credentials come from the host environment. The password grant adds username and
        // password, refresh_token adds the refresh token, and any other grant type adds neither.
        EnviManager enviManager = EnviManager.INSTANCE;
        params.put("client_id", enviManager.getHostEnviValue(AppClientKey.class));
        params.put("client_secret", enviManager.getHostEnviValue(AppClientSecret.class));
        params.put("scope", "all");
        params.put("device_token", AppUtils.getDeviceToken(LibApplication.getInstance()));
        params.put("grant_type", grantType);
        if ("password".equals(grantType)) {
            params.put("username", username);
            params.put("password", password);
        } else if ("refresh_token".equals(grantType)) {
            params.put("refresh_token", refreshToken);
        }
        // Kept in memory before the request completes. A null username empties it, so
        // getLoginPhone then falls back to the store.
        setLoginPhone(username);
        rxManager.add(apiService.getToken(params), new RxSubscriber<HttpResult<UserToken>>(view) {
            @Override
            public void onSuccess(HttpResult<UserToken> result) {
                boolean changed;
                // Only password logins can switch accounts: a different mobile clears all cached
                // models before the token is installed. Refresh grants always report unchanged.
                if ("password".equals(grantType)) {
                    changed = UserModel.this.isMobileDifferent(username);
                    UserModel.this.saveLoginPhone(username);
                } else {
                    changed = false;
                }
                if (changed) {
                    AppModel.getInstance().clearCache();
                }
                ZZEContext.getInstance().setToken(result.getData());
                EventBus.getDefault().post(new Event.OnUserChangedEvent(changed));
                EventBus.getDefault().post(new Event.OnTokenUpdateEvent(result.getCode(), result.getMessage()));
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable throwable) {
                EventBus.getDefault().post(new Event.OnTokenUpdateEvent(-1, throwable.getMessage()));
            }
        });
    }

    public List<UserHouse> getHouses() {
        // Returns a new list with every cached house. Changing the list leaves the cache alone,
        // but the house objects are shared.
        return filterHouses(null);
    }

    public List<UserHouse> getIdentityHouses() {
        return filterHouses(new CommonFilter<UserHouse>() {
            @Override
            public boolean accept(UserHouse houses) {
                // Keeps houses whose identity Identity.isValidIdentity accepts.
                return Identity.isValidIdentity(houses.identity);
            }
        });
    }

    public final List<UserHouse> filterHouses(CommonFilter<UserHouse> filter) {
        return filterHouseList(houseList, filter);
    }

    public List<UserHouse> filterHouseList(List<UserHouse> houseList, CommonFilter<UserHouse> filter) {
        // Copies matching houses into a new list, and a null filter accepts all of them. houseList
        // must not be null.
        List<UserHouse> filterHouses = new ArrayList<>();
        for (UserHouse house : houseList) {
            if (filter == null || filter.accept(house)) {
                filterHouses.add(house);
            }
        }
        return filterHouses;
    }

    public UserHouse findHouseByCode(String code) {
        // Returns the first house whose code is equal, or null. An empty code returns null without
        // searching.
        if (StrUtil.isEmpty(code)) {
            return null;
        }
        for (UserHouse userHouse : houseList) {
            if (userHouse.code.equals(code)) {
                return userHouse;
            }
        }
        return null;
    }

    public boolean hasHouseWithCode(String houseCode) {
        if (StrUtil.isEmpty(houseCode)) {
            return false;
        }
        // True when any cached house code equals houseCode; an empty code gives false.
        List<UserHouse> filterHouses = filterHouses(new CommonFilter<UserHouse>() {
            @Override
            public boolean accept(UserHouse houses) {
                return houses.code.equals(houseCode);
            }
        });
        return filterHouses != null && filterHouses.size() > 0;
    }

    /**
     * 是否有房产
     *
     * @return 是/否
     */
    public boolean hasHouses() {
        List<UserHouse> houseList = getHouses();
        return houseList != null && houseList.size() > 0;
    }

    public void addHouseForProject(String projectCode, String projectName) {
        // Replaces the whole cache with one placeholder main house for the project (empty codes,
        // identity -1, count "0"). It goes through saveHouseList, so it is persisted and applied
        // as the main house.
        UserHouse userHouse = new UserHouse();
        userHouse.name = "";
        userHouse.code = "";
        userHouse.projectCode = projectCode;
        userHouse.projectName = projectName;
        userHouse.buildingCode = "";
        userHouse.buildingName = "";
        userHouse.identity = -1;
        userHouse.count = "0";
        userHouse.isMain = true;

        saveSingleHouse(userHouse);
    }

    public final void saveSingleHouse(UserHouse userHouse) {
        List<UserHouse> userHouses = new ArrayList<>();
        userHouses.add(userHouse);
        saveHouseList(userHouses);
    }

    public void addHouseId(int id){
        // Creates the list on first use. An id already present is not appended again, so repeated
        // calls keep one entry.
        if(houseIds == null) houseIds = new ArrayList<Integer>();
        if(houseIds.contains(id)){
            int index = houseIds.indexOf(id);
            houseIds.set(index,id);
        }else {
            houseIds.add(id);
        }
    }

    public UserModel(SyntheticAccessTag syntheticAccessTag) {
        // Delegates to the default constructor, so it also restores houses and registers with
        // AppModel.
        this();
    }

    /**
     * These static accessors let the package's subscribers read and write fields through a passed
     * instance.
     */
    public static void setAuthLoaded(UserModel userModel, boolean b) {
        userModel.authLoaded = b;
    }

    public static boolean isAuthLoaded(UserModel userModel) {
        return userModel.authLoaded;
    }

    public static void setAuth(UserModel userModel, Auth auth) {
        userModel.auth = auth;
    }

    public static Auth getAuthOf(UserModel userModel) {
        return userModel.auth;
    }

    public static void setHouseIds(UserModel userModel, List entrty) {
        // Stores a raw List as houseIds without checking its element types.
        userModel.houseIds = entrty;
    }

    public static boolean isMobileChanged(UserModel userModel, String mobile) {
        return userModel.isMobileDifferent(mobile);
    }

    public static void applyMainHouseOf(UserModel userModel, UserHouse mainHouse) {
        userModel.applyMainHouse(mainHouse);
    }

}
