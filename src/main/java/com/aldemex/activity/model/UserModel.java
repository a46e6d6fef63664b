/*
 * Keeps the signed-in user's state (access token, profile detail, house list and the house marked
 * main) in a process-wide singleton, and mirrors each value into PrefUtils under class-prefixed
 * keys so it survives restarts. The constructor reloads those values from preferences and
 * registers with AppModel. Network loads go through UserApiService on the caller's RxManager.
 * Their results flow into the update methods, which set the field, persist it and then post
 * EventBus events that screens listen for. updateHouseList recomputes the main house from the
 * list, replacing any house set earlier through updateMainHouse.
 */
package com.aldemex.activity.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.cache.ChannelCacheManager;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.event.Events;
import com.aldemex.activity.event.Events.BotPrefChangedEvent;
import com.aldemex.activity.event.Events.HouseListChangedEvent;
import com.aldemex.activity.event.Events.HouseListResultEvent;
import com.aldemex.activity.event.Events.LoginResultEvent;
import com.aldemex.activity.event.Events.UserInfoChangedEvent;
import com.aldemex.activity.event.Events.UserInfoResultEvent;
import com.aldemex.activity.filter.Filter;
import com.aldemex.activity.http.response.BotPref;
import com.aldemex.activity.http.response.AccessToken;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.utils.AppConfig;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.activity.utils.StringUtils;
import com.aldemex.activity.utils.DeviceUtils;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.view.BaseView;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.ApiResponse2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *     desc  : 用户信息
 */

public class UserModel implements IData {
    /**
     * Source selectors for loadHouseList(view, manager, houseSourceType); the boolean overloads
     * map true to LOAD_HOUSE_FROM_FALCON and false to LOAD_HOUSE_FROM_LOCAL.
     */
    public static final int LOAD_HOUSE_FROM_CRM = 1;
    public static final int LOAD_HOUSE_FROM_FALCON = 2;
    public static final int LOAD_HOUSE_FROM_LOCAL = 3;
    public static final int LOAD_HOUSE_FROM_INVITE = 4;

    /**
     * Keys are prefixed with the simple class name, so KEY_ME_DETAIL is "UserModel_me_detail";
     * renaming the class changes every key and loses values stored under the old ones.
     */
    private static final String KEY_ME_DETAIL = UserModel.class.getSimpleName() + "_me_detail";
    private static final String KEY_MAIN_HOUSE = UserModel.class.getSimpleName() + "_main_house";
    private static final String KEY_HOUSE_LIST = UserModel.class.getSimpleName() + "_house_list";
    /**
     * KEY_USER_TOKEN holds the whole token as JSON, while KEY_USER_TOKEN_STR holds only its
     * access_token string; updateUserToken writes both together.
     */
    private static final String KEY_USER_TOKEN = UserModel.class.getSimpleName() + "_user_token";
    private static final String KEY_USER_TOKEN_STR = UserModel.class.getSimpleName() + "_user_token_str";
    /**
     * clearCache removes neither login key; it only blanks the password, so the stored phone is
     * still there for isUserChanged on the next password login.
     */
    private static final String KEY_LOGIN_PHONE = UserModel.class.getSimpleName() + "_login_phone";
    private static final String KEY_LOGIN_PASSWORD = UserModel.class.getSimpleName() + "_login_password";


    /**
     * In-memory token; while it is null, needReLogin returns true and needRefreshToken returns
     * false.
     */
    private AccessToken userToken;

    private GetMineMeDetailResponse.Result meDetail;
    private GetMeHouseResponse.Result mainHouse;

    /**
     * Held only in memory: it is never written to preferences, so it is null after each process
     * start until loadBotPref or updateBotPref sets it.
     */
    private BotPref botPref;

    /**
     * The constructor and both updateHouseList overloads never leave this null, replacing null or
     * empty input with a new empty list, so hasHouses, getHouseByCode and getHouseList(filter)
     * iterate it without a null check.
     */
    private List<GetMeHouseResponse.Result> houseList;

    /**
     * Values of a house's identity field; getIdentity reports the main house's value, and
     * hasAuthHouse accepts only OWNER_REGISTER, FAMILY_REGISTER and RENTER_REGISTER.
     */
    public static class Identify {
        public static final int NO_REGISTER = -1;       //没有关联房子时的默认值
        public static final int OWNER_REGISTER = 0;     //业主
        public static final int FAMILY_REGISTER = 1;    //住户
        public static final int RENTER_REGISTER = 2;    //租客
        public static final int STAFF_REGISTER = 10;    //员工
        public static final int AUTHING_REGISTER = 90;  //访客(绑定房子审核中)
        public static final int FOLLOWER_REGISTER = 91;  //关注者
        public static final int VISITOR_REGISTER = 99;  //访客(没有绑定房子的访客)
        public static final int UNKNOWN = -10;        //未知
    }

    /**
     * Restores every persisted value in one pass at first use; if the stored house list parses to
     * null, an empty list is used instead. register(this) hands out the instance while
     * UserModelHolder is still being initialized.
     */
    private UserModel() {
        this.userToken = JsonUtils2.fromJson((String) PrefUtils.get(KEY_USER_TOKEN, ""), AccessToken.class);
        this.meDetail = JsonUtils2.fromJson((String) PrefUtils.get(KEY_ME_DETAIL, ""), GetMineMeDetailResponse.Result.class);
        this.mainHouse = JsonUtils2.fromJson((String) PrefUtils.get(KEY_MAIN_HOUSE, ""), GetMeHouseResponse.Result.class);
        this.houseList = JsonUtils2.fromJsonWithType((String) PrefUtils.get(KEY_HOUSE_LIST, ""),
                new TypeToken<List<GetMeHouseResponse.Result>>() {
                }.getType());
        if (houseList == null) {
            houseList = new ArrayList<>();
        }

        AppModel.getInstance().register(this);
    }

    /**
     * The JVM initializes UserModelHolder on the first getInstance call, so the constructor runs
     * once and lazily, with class initialization supplying the synchronization.
     */
    private static class UserModelHolder {
        private static final UserModel instance = new UserModel();
    }

    public static UserModel getInstance() {
        return UserModelHolder.instance;
    }

    /**
     * 删除所有的缓存
     */
    @Override
    public void clearCache() {
        //清空内存变量
        userToken = null;
        mainHouse = null;
        meDetail = null;
        // Cleared in place rather than set to null, keeping the non-null rule; since
        // updateHouseList(mode, List) stores the caller's list object itself, this also empties
        // that list.
        houseList.clear();

        //清空缓存变量
        updateUserToken(null);
        // updateUserToken(null) above has already written empty strings to both token keys; the
        // removals below delete those keys along with the profile, main house and house list
        // entries.
        updateLoginPassword("");

        PrefUtils.remove(KEY_ME_DETAIL);
        PrefUtils.remove(KEY_MAIN_HOUSE);
        PrefUtils.remove(KEY_USER_TOKEN);
        PrefUtils.remove(KEY_USER_TOKEN_STR);
        PrefUtils.remove(KEY_HOUSE_LIST);
    }

    public void clearSP(Context context) {
        // Wipes the ChannelCacheManager store for the given context; neither clearCache nor logout
        // calls this.
        ChannelCacheManager.getInstance(context).clear(context);
    }

    @Override
    public void logout() {
        // Only clears local state through clearCache; no request is sent to the server here.
        clearCache();

    }

    /**
     * 更新登录名
     */
    public void updateLoginPhone(String loginPhone) {
        // Stored as given; getLoginPhone returns "" when nothing was ever stored.
        PrefUtils.put(KEY_LOGIN_PHONE, loginPhone);
    }

    public String getLoginPhone() {
        return (String) PrefUtils.get(KEY_LOGIN_PHONE, "");
    }

    /**
     * 更新登录密码
     */
    public void updateLoginPassword(String password) {
        // Both clearCache and a successful password login write "" here.
        PrefUtils.put(KEY_LOGIN_PASSWORD, password);
    }

    public String getLoginPassword() {
        return (String) PrefUtils.get(KEY_LOGIN_PASSWORD, "");
    }

    /**
     * 更新Token信息
     */
    public void updateUserToken(AccessToken userToken) {
        // The field is set first, so needReLogin reflects the new value at once. A null token
        // stores "" under both keys; a token whose access_token is "abc" stores its JSON plus
        // "abc".
        this.userToken = userToken;
        String result = "", deviceToken = "";
        if (userToken != null) {
            result = JsonUtils2.toJson(userToken);
            deviceToken = userToken.getAccess_token();
        }
        updateUserTokenStr(deviceToken);
        PrefUtils.put(KEY_USER_TOKEN, result);
    }

    /**
     * 是否需要重新登录
     */
    public boolean needReLogin() {
        // Checks only the in-memory field; preferences are not re-read here, although the
        // constructor loaded the stored token at startup.
        boolean result = false;

        if (userToken == null) {
            result = true;
        }

        return result;
    }

    /**
     * 是否需要刷新Token
     */
    public boolean needRefreshToken() {
        boolean result = false;

        if (userToken != null) {
            // Without a refresh token the answer stays false, however close expiry is.
            if (!StringUtils.isEmpty(userToken.getRefresh_token())) {
                // getExpires is treated as epoch seconds, so current millis are divided by 1000.
                // Example: expires 1,000,100,000 and now 1,000,000,000 leaves 100,000 s, which is
                // above 86,400, so false; 50,000 s left, or a negative value for an expired token,
                // gives true.
                long deviceExpires = userToken.getExpires() - System.currentTimeMillis() / 1000;
                long oneDay = 3600 * 24;
                if (deviceExpires < oneDay) {
                    result = true;
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    public AccessToken getUserToken() {
        return userToken;
    }

    public void updateUserTokenStr(String deviceToken) {
        // Empty input (per StringUtils.isEmpty) is normalized to "" before storing.
        if (StringUtils.isEmpty(deviceToken)) {
            deviceToken = "";
        }

        PrefUtils.put(KEY_USER_TOKEN_STR, deviceToken);
    }

    public String getUserTokenStr() {
        // Reads preferences on every call; no field caches this string.
        return (String) PrefUtils.get(KEY_USER_TOKEN_STR, "");
    }

    /**
     * 更新当前选择的房子
     */
    public void updateMainHouse(GetMeHouseResponse.Result mainHouse) {
        this.mainHouse = mainHouse;
        // No null check: a null house is still serialized and stored, and getMainHouse re-reads
        // preferences whenever the field is null.
        PrefUtils.put(KEY_MAIN_HOUSE, JsonUtils2.toJson(this.mainHouse));
    }

    /**
     * 判断用户信息是否完整
     */
    public boolean isUserInfoCompleted() {
        boolean result = false;

        // Needs both names non-empty; the visitor profile built by initVisitorInfo passes because
        // both are set to "游客".
        if (meDetail != null && !StringUtils.isEmpty(meDetail.getNickname())
                && !StringUtils.isEmpty(meDetail.getFullname())) {
            result = true;
        }

        return result;
    }

    public void initVisitorInfo() {
        GetMineMeDetailResponse response = new GetMineMeDetailResponse();
        // Result is built with response.new Result(), the syntax for a non-static inner class. Its
        // id of -1 is what isLogin reads as no signed-in profile.
        GetMineMeDetailResponse.Result visitorInfo = response.new Result();
        response.setResult(visitorInfo);
        visitorInfo.setId(-1);//游客ID设置为-1
        visitorInfo.setNickname("游客");
        visitorInfo.setFullname("游客");
        visitorInfo.setMobile("");
        visitorInfo.setEmail("");
        visitorInfo.setSex("");
        visitorInfo.setCreated("");
        visitorInfo.setUpdated("");
        visitorInfo.setContact_phones(new ArrayList<String>());
        visitorInfo.setNation("");
        visitorInfo.setAvatar_url("");
        // Goes through updateUserInfo, so the visitor profile is persisted and result and change
        // events are posted like a server profile.
        updateUserInfo(visitorInfo);
    }

    public void updateVisitUserInfo(String phone, String name) {
        GetMineMeDetailResponse response = new GetMineMeDetailResponse();
        // Builds the same fixed visitor profile as initVisitorInfo and stores it through
        // updateUserInfo.
        GetMineMeDetailResponse.Result visitorInfo = response.new Result();
        response.setResult(visitorInfo);
        visitorInfo.setId(-1);//游客ID设置为-1
        visitorInfo.setNickname("游客");
        visitorInfo.setFullname("游客");
        visitorInfo.setMobile("");
        visitorInfo.setEmail("");
        visitorInfo.setSex("");
        visitorInfo.setCreated("");
        visitorInfo.setUpdated("");
        visitorInfo.setContact_phones(new ArrayList<String>());
        visitorInfo.setNation("");
        visitorInfo.setAvatar_url("");
        updateUserInfo(visitorInfo);

    }

    public GetMineMeDetailResponse.Result getMeDetail() {
        return meDetail;
    }

    public void initVisitorHouseList(String prjCode, String prjName) {
        GetMeHouseResponse houseList = new GetMeHouseResponse();
        // One placeholder house with identity -1 and is_main true. updateHouseList picks it as the
        // main house, so getMainProjectCode returns prjCode while getIdentity still yields
        // Identify.NO_REGISTER.
        GetMeHouseResponse.Result tempHouse = new GetMeHouseResponse.Result();
        List<GetMeHouseResponse.Result> resultList = new ArrayList<>();
        tempHouse.setName("");
        tempHouse.setCode("");
        tempHouse.setProject_code(prjCode);
        tempHouse.setProject_name(prjName);
        tempHouse.setBuilding_code("");
        tempHouse.setBuilding_name("");
        tempHouse.setIdentity(-1);
        tempHouse.setCount("0");
        tempHouse.setIs_main(true);
        resultList.add(tempHouse);
        houseList.setResult(resultList);
        updateHouseList(-1, houseList);
    }

    public void updateHouseList(int mode, GetMeHouseResponse houseList) {
        // A null response, null result or empty result stores an empty list, after which
        // getMainHouseFromHouseList returns null and the main house is cleared too.
        if (houseList != null && houseList.getResult() != null && houseList.getResult().size() > 0) {
            this.houseList = houseList.getResult();
        } else {
            this.houseList = new ArrayList<>();
        }


        // The list is persisted before the main house is derived from it, and both end up in
        // preferences.
        PrefUtils.put(KEY_HOUSE_LIST, JsonUtils2.toJson(this.houseList));
        updateMainHouse(getMainHouseFromHouseList(this.houseList));
    }

    public void updateHouseList(int mode, List<GetMeHouseResponse.Result> houseList) {
        // Same flow as the response overload, but the given list object is kept as is, so later
        // changes the caller makes to it show up here.
        if (houseList != null && houseList.size() > 0) {
            this.houseList = houseList;
        } else {
            this.houseList = new ArrayList<>();
        }


        PrefUtils.put(KEY_HOUSE_LIST, JsonUtils2.toJson(this.houseList));
        updateMainHouse(getMainHouseFromHouseList(this.houseList));
    }

    public List<GetMeHouseResponse.Result> getHouseList(Filter<GetMeHouseResponse.Result> houseFilter) {
        return getHouseList(houseList, houseFilter);
    }

    public List<GetMeHouseResponse.Result> getHouseList(List<GetMeHouseResponse.Result> houseList, Filter<GetMeHouseResponse.Result> houseFilter) {
        // Always returns a new list; a null filter copies every house. The source list must not be
        // null, since it is iterated directly.
        List<GetMeHouseResponse.Result> filterHouseList = new ArrayList<>();
        for (GetMeHouseResponse.Result h : houseList) {
            if (houseFilter == null || houseFilter.accept(h)) {
                filterHouseList.add(h);
            }
        }
        return filterHouseList;
    }

    public GetMeHouseResponse.Result getHouseByCode(String houseCode) {
        GetMeHouseResponse.Result house = null;
        // Returns the first house whose code equals houseCode, or null when none matches or the
        // list is empty.
        for (GetMeHouseResponse.Result h : houseList) {
            if (h.getCode().equals(houseCode)) {
                house = h;
                break;
            }
        }

        return house;
    }

    public GetMeHouseResponse.Result getMainHouse() {
        // Lazily reloads from preferences when the field is null, so a stored main house reappears
        // after the field was cleared only if its key is still present.
        if (mainHouse == null) {
            this.mainHouse = JsonUtils2.fromJson((String) PrefUtils.get(KEY_MAIN_HOUSE, ""), GetMeHouseResponse.Result.class);
        }
        return mainHouse;
    }

    public static boolean isVirtualHouse(String houseCode) {
        // Static and independent of stored state: true only for a non-empty code containing this
        // run of nines.
        return !StringUtils.isEmpty(houseCode) && houseCode.contains("99999999999999999999");
    }


    public String getMainProjectCode() {
        // Same lazy reload as getMainHouse; returns null when no main house exists, and otherwise
        // reads the public project_code field directly.
        if (mainHouse == null) {
            this.mainHouse = JsonUtils2.fromJson((String) PrefUtils.get(KEY_MAIN_HOUSE, ""), GetMeHouseResponse.Result.class);
        }
        return mainHouse != null ? mainHouse.project_code : null;
    }

    public List<GetMeHouseResponse.Result> getNoMainHouseList() {
        // Keeps houses whose is_main is false; with exactly one main house this is every other
        // house.
        List<GetMeHouseResponse.Result> noMainHouseList = getHouseList(new Filter<GetMeHouseResponse.Result>() {
            @Override
            public boolean accept(GetMeHouseResponse.Result item) {
                return !item.getIs_main();
            }
        });

        return noMainHouseList;
    }

    public boolean hasHouses() {
        // Relies on houseList never being null.
        return houseList.size() > 0;
    }

    public int getIdentity() {
        // Reads the field directly; unlike getMainHouse it does not reload from preferences.
        return mainHouse != null ? mainHouse.getIdentity() : Identify.NO_REGISTER;
    }

    public boolean isLogin() {
        // Any one condition is enough: a main house whose identity isn't NO_REGISTER, a token, or
        // a profile id other than -1. A visitor set up with initVisitorInfo and
        // initVisitorHouseList and no token fails all three.
        return getIdentity() != Identify.NO_REGISTER || getUserToken() != null
                || (meDetail != null && meDetail.getId() != -1);
    }

    public boolean hasAuthHouse() {
        return getIdentity() == Identify.OWNER_REGISTER || getIdentity() == Identify.FAMILY_REGISTER || getIdentity() == Identify.RENTER_REGISTER;
    }

    /**
     * 判断是否需要重新登录
     */
    public boolean shouldGoLogin() {
        // getHouseList(null) always returns a list, so this is false only when there is no token
        // and a main house exists. A tokenless visitor with a placeholder house gets false, and
        // any token gives true.
        return !(getUserToken() == null && getHouseList(null) != null && getMainHouse() != null && getHouseList(null) != null);
    }

    private GetMeHouseResponse.Result getMainHouseFromUserInfo(GetMineMeDetailResponse.Result userInfo) {
        GetMeHouseResponse.Result mainHouse = null;

        return mainHouse;
    }

    private GetMeHouseResponse.Result getMainHouseFromHouseList(List<GetMeHouseResponse.Result> allHouseList) {
        // Takes the first house with is_main true, in list order; for [A false, B true, C true] it
        // returns B, and with no main house it returns null.
        GetMeHouseResponse.Result mainHouse = null;

        List<GetMeHouseResponse.Result> houseList = getHouseList(allHouseList, new Filter<GetMeHouseResponse.Result>() {
            @Override
            public boolean accept(GetMeHouseResponse.Result item) {
                return item.getIs_main();
            }
        });

        if (houseList != null && houseList.size() > 0) {
            mainHouse = houseList.get(0);
        }

        return mainHouse;
    }

    public void loadUserInfo(BaseView view, RxManager apiRequestManager, boolean forceUpdate) {
        // Fetches only when no profile is cached or a refresh is forced. Otherwise it posts the
        // same success signals a load would, UserInfoChanged(false), UserInfoResult(0) and
        // HouseListChanged(false), without any request.
        if (meDetail == null || forceUpdate) {
            UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
            apiRequestManager.request(apiService.getMeDetail(), new ApiCallback<ApiResponse<GetMineMeDetailResponse.Result>>(view) {
                @Override
                protected int getLoadType() {
                    return 1;
                }

                @Override
                protected void onSuccess(ApiResponse<GetMineMeDetailResponse.Result> result) {
                    // A null response or null data reaches updateUserInfo(null), which clears
                    // meDetail and posts result -1.
                    updateUserInfo(result != null ? result.getData() : null);
                }

                @Override
                protected void onFail(Throwable throwable) {
                    // An ApiException forwards the server's code and message; any other error is
                    // reported as -1 with an empty message.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;

                        EventBus.getDefault().post(new UserInfoResultEvent(apiException.getCode(),
                                apiException.getMessage()));
                    } else {
                        EventBus.getDefault().post(new UserInfoResultEvent(-1, ""));
                    }
                }
            });
        } else {
            EventBus.getDefault().post(new Events.UserInfoChangedEvent(false));
            EventBus.getDefault().post(new Events.UserInfoResultEvent(0, ""));
            EventBus.getDefault().post(new HouseListChangedEvent(false));
        }
    }


    public void updateUserInfo(GetMineMeDetailResponse.Result userInfo) {
        if (userInfo != null) {
            // userChanged is computed against the previous profile before it is replaced; a first
            // profile after startup with nothing stored compares with null and counts as changed.
            boolean userChanged = !userInfo.equals(this.meDetail);
            this.meDetail = userInfo;

            // Runs after meDetail is assigned and before the profile is persisted and events are
            // posted.
            ImModel.getInstance().updateLoginUser();

            //将用户资料存入缓存
            PrefUtils.put(KEY_ME_DETAIL, JsonUtils2.toJson(this.meDetail));
            EventBus.getDefault().post(new UserInfoResultEvent(0, ""));
            EventBus.getDefault().post(new UserInfoChangedEvent(userChanged));
        } else {
            // Only the in-memory copy is cleared; the KEY_ME_DETAIL entry remains, so the next
            // process start restores the previous profile.
            this.meDetail = null;

            EventBus.getDefault().post(new UserInfoResultEvent(-1, ""));
        }
    }

    public BotPref getBotPref() {
        return botPref;
    }

    public void updateBotPref(BotPref botPref) {
        this.botPref = botPref;
    }

    public void loadBotPref(BaseView view, RxManager apiRequestManager) {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // isHandleError returns false and onFail is empty, so a failed load leaves botPref as it
        // was and posts nothing; success replaces it on the singleton, which is this same
        // instance.
        apiRequestManager.request(apiService.getBotPref(), new ApiCallback<ApiResponse2<BotPref>>(view) {
            @Override
            protected void onSuccess(ApiResponse2<BotPref> result) {
                UserModel.getInstance().updateBotPref(result.getData());
            }

            @Override
            protected boolean isHandleError() {
                return false;
            }

            @Override
            protected void onFail(Throwable throwable) {


            }
        });
    }


    public void updateBotPref(BaseView view, RxManager apiRequestManager, boolean enable) {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // Sends a body of {"bot_enabled": enable}; the stored value is whatever the server
        // returns, not the requested flag.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("bot_enabled", enable);

        apiRequestManager.request(apiService.updateBotPref(jsonMap), new ApiCallback<ApiResponse2<BotPref>>(view) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse2<BotPref> result) {

                UserModel.getInstance().updateBotPref(result.getData());

                EventBus.getDefault().post(new BotPrefChangedEvent(true));
            }

            @Override
            protected void onFail(Throwable throwable) {
                // Failure posts the same BotPrefChangedEvent(true) as success, so listeners should
                // re-read getBotPref rather than rely on the flag.
                EventBus.getDefault().post(new BotPrefChangedEvent(true));
            }
        });
    }


    public void loadHouseList(boolean forceUpdate) {
        // Uses the app-wide request manager and no view.
        loadHouseList(null, MyApp.getInstance().getRequestManager(), forceUpdate ? LOAD_HOUSE_FROM_FALCON : LOAD_HOUSE_FROM_LOCAL);
    }

    public void loadHouseList(BaseView view, RxManager apiRequestManager,
                              boolean forceUpdate) {
        loadHouseList(view, apiRequestManager, forceUpdate ? LOAD_HOUSE_FROM_FALCON : LOAD_HOUSE_FROM_LOCAL);
    }

    /**
     * 获取房子列表
     */
    public void loadHouseList(BaseView view, RxManager apiRequestManager, int houseSourceType) {
        // The two callbacks differ only in the response wrapper: ApiResponse for the regular and
        // CRM endpoints, ApiResponse2 for the invite endpoint. On success the list and main house
        // are updated before HouseListChanged(true) and HouseListResult(0) are posted.
        ApiCallback<ApiResponse<List<GetMeHouseResponse.Result>>> callback = new ApiCallback<ApiResponse<List<GetMeHouseResponse.Result>>>(view) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse<List<GetMeHouseResponse.Result>> result) {
                updateHouseList(0, result.getData());

                EventBus.getDefault().post(new HouseListChangedEvent(true));
                EventBus.getDefault().post(new HouseListResultEvent(0, ""));
            }

            @Override
            protected void onFail(Throwable throwable) {
                EventBus.getDefault().post(new HouseListResultEvent(-1, ""));
            }
        };

        ApiCallback<ApiResponse2<List<GetMeHouseResponse.Result>>> callback2 = new ApiCallback<ApiResponse2<List<GetMeHouseResponse.Result>>>(view) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse2<List<GetMeHouseResponse.Result>> result) {
                updateHouseList(0, result.getData());

                EventBus.getDefault().post(new HouseListChangedEvent(true));
                EventBus.getDefault().post(new HouseListResultEvent(0, ""));
            }

            @Override
            protected void onFail(Throwable throwable) {
                EventBus.getDefault().post(new HouseListResultEvent(-1, ""));
            }
        };

        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);

        // If not signed in, result 0 is posted without a request. FALCON always fetches getHouses,
        // while LOCAL fetches it only when the cache is empty. For example, LOCAL with two cached
        // houses sends nothing and posts 0; CRM and INVITE use their own endpoints, and unknown
        // values also post 0.
        if (getInstance().isLogin()) {
            if (houseSourceType == LOAD_HOUSE_FROM_FALCON || (houseSourceType == LOAD_HOUSE_FROM_LOCAL &&
                    (houseList == null || houseList.size() == 0))) {
                apiRequestManager.request(apiService.getHouses(), callback);
            } else if (houseSourceType == LOAD_HOUSE_FROM_CRM) {
                apiRequestManager.request(apiService.getCRMHouses(), callback);
            } else if (houseSourceType == LOAD_HOUSE_FROM_INVITE) {
                apiRequestManager.request(apiService.getInviteHouseList(), callback2);
            } else {
                EventBus.getDefault().post(new HouseListResultEvent(0, ""));
            }
        } else {
            EventBus.getDefault().post(new HouseListResultEvent(0, ""));
        }
    }

    public void getToken(BaseView baseView, RxManager apiRequestManager, String grantType, String refreshToken, String phone, String password) {
        // Clears the stored access-token string before the request, so it stays "" if the request
        // fails.
        updateUserTokenStr("");

        UserApiService mUserApiService = ApiClient.getInstance().create(UserApiService.class);
        Map<String, String> map = new HashMap();
        // Client credentials come from app metadata through AppConfig, and the device id is sent
        // as device_token. Grant "password" adds username and password, "refresh_token" adds the
        // refresh token, and any other grant sends only the common fields.
        map.put("client_id", AppConfig.getMetaData(MyApp.getInstance(), "ZHUZHEER_APP_CLIENT_ID"));
        map.put("client_secret", AppConfig.getMetaData(MyApp.getInstance(), "ZHUZHEER_APP_CLIENT_SECRET"));
        map.put("scope", "all");
        map.put("device_token", DeviceUtils.getDeviceId(MyApp.getInstance()));
        map.put("grant_type", grantType);

        if ("password".equals(grantType)) {
            map.put("username", phone);
            map.put("password", password);
        } else if ("refresh_token".equals(grantType)) {
            map.put("refresh_token", refreshToken);
        }

        apiRequestManager.request(mUserApiService.getToken(map), new ApiCallback<ApiResponse<AccessToken>>(baseView) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse<AccessToken> result) {
                boolean userChanged = false;

                // Only a password grant can detect a user change. isUserChanged must run before
                // updateLoginPhone overwrites the stored phone, or it would always compare against
                // the new number.
                if ("password".equals(grantType)) {
                    userChanged = isUserChanged(phone);
                    UserModel.getInstance().updateLoginPhone(phone);
                    UserModel.getInstance().updateLoginPassword("");
                }

                if (userChanged) {
                    // The app-wide wipe runs before the new token is stored, so the token written
                    // below is not erased by it; events are posted only after the token is saved.
                    AppModel.getInstance().clearCache();
                }

                UserModel.getInstance().updateUserToken(result.getData());
                EventBus.getDefault().post(new UserInfoChangedEvent(userChanged));
                EventBus.getDefault().post(new LoginResultEvent(result.getCode(), result.getMessage()));
            }

            @Override
            protected void onFail(Throwable throwable) {
                EventBus.getDefault().post(new LoginResultEvent(-1, ""));
            }
        });
    }

    private boolean isUserChanged(String phone) {
        boolean userChanged = false;

        UserModel userModel = UserModel.getInstance();
        String oldPhone = userModel.getLoginPhone();
        // True when no phone is stored or the stored one differs. A first login with "" stored
        // counts as a change; logging in again with the same number does not.
        if (StringUtils.isEmpty(oldPhone) || !oldPhone.equals(phone)) {
            userChanged = true;
        }

        return userChanged;
    }
}
