/*
 * Keeps the signed-in user's token, profile and main house in memory, saves each as JSON in
 * user-scoped preferences and pushes changes to UserContext live data. A single instance is made
 * lazily through the Singleton holder, and its constructor restores token and profile from
 * preferences. Setters update memory, live data and storage together, and logout clears all three.
 * getUserInfo and getMainHouse fall back to preferences when their field is null. Sign-in state
 * itself comes from UserStore, which setToken also feeds.
 */
package com.aldemex.activity.module;

import android.content.Context;
import com.aldemex.activity.common.constant.Identity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.liveEvent.AfterLogin;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.plus.config.UserContext;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.bean.ChangeProjectEvent;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.LoginUserIdUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * 登录用户的token、用户信息与主房产的缓存及持久化
 */
public class ZZEContext implements IData {

    public UserInfo userInfo;

    public UserToken token;

    public UserHouse mainHouse;

    public ZZEContext() {
        loadFromStorage();
    }

    /**
     * The JVM creates INSTANCE on first use of this class under class-initialization locking, so
     * getInstance yields one ZZEContext even across threads.
     */
    public static class Singleton {
        public static final ZZEContext INSTANCE = new ZZEContext();

        public static ZZEContext get() {
            return INSTANCE;
        }
    }

    public static ZZEContext getInstance() {
        return Singleton.get();
    }

    /**
     * The main house comes only from the restored profile here; the separately saved main-house
     * key is read later by getMainHouse.
     */
    private void loadFromStorage() {
        VkSPUtils.getInstance();
        String saveUserTokenStr = VkSPUtils.getUserInstance().getStringWithDefault("login_user_token", "");
        token = JsonUtil.fromJson(saveUserTokenStr, UserToken.class);

        String saveUserInfoStr = VkSPUtils.getUserInstance().getStringWithDefault("login_user_info", "");
        userInfo = JsonUtil.fromJson(saveUserInfoStr, UserInfo.class);
        if (userInfo != null) {
            mainHouse = userInfo.getMainHouse();
        }
    }

    /**
     * 从服务器中，获取用户信息与主房产，存储至ZZEContext中
     */
    public void fetchUserAndOpenMain(final Context context, IInteractorView progressView, final String route) {
        // On success stores the profile and its main house through the setters, so live data and
        // storage change too, announces ChangeProjectEvent, then opens MainActivity.
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        App.getInstance().getRxManager().subscribe(userApiService.getMeDetail(),
                new RxSubscriber<HttpResultNew<UserInfo>>(progressView) {

                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onSuccess(HttpResultNew<UserInfo> result) {
                        UserInfo userInfoBean = result.getData();
                        setUserInfo(userInfoBean);
                        UserHouse houses = userInfoBean.getMainHouse();
                        setMainHouse(houses);
                        //成功后发布事件
                        LiveEventBus.get(ChangeProjectEvent.class).post(new ChangeProjectEvent());
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP
                        // closes screens above an existing MainActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (!TextUtils.isEmpty(route)) {
                            intent.putExtra("route", route);
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    // 从主房产取身份；无主房产但有用户信息时返回99，否则返回-1
    public int getIdentity() {
        UserHouse house = getMainHouse();
        if(house != null) {
            return house.identity;
        }else if(userInfo != null) {
            return 99;
        }else {
            return  -1;
        }
    }

    @Override
    public void clearCache() {
    }

    /**
     * Uses the field only and returns an empty string when no profile is held.
     */
    public String getUserId() {
        if (userInfo != null) {
            return String.valueOf(userInfo.id);
        }
        return "";
    }

    /**
     * The profile's main house wins and overwrites the field on every call; the saved main-house
     * JSON is read only when that leaves null.
     */
    public UserHouse getMainHouse() {
        if(userInfo != null){
            mainHouse = userInfo.getMainHouse();
        }
        if (mainHouse == null) {
            String houeStr = VkSPUtils.getUserInstance().getStringWithDefault("login_user_main_house", "");
            mainHouse = JsonUtil.fromJson(houeStr, UserHouse.class);
        }
        return mainHouse;
    }

    public String getHouseCode() {
        String code = "";
        UserHouse houses = getMainHouse();
        if (houses != null && !StrUtil.isEmpty(houses.code)) {
            code = houses.code;
        }
        return code;
    }

    /**
     * Cached data (the home modules' lists) is kept per user and main house.
     */
    public String getCachePrefix() {
        // Example: user id 42 and house code "H7" give "42_H7"; with no profile and no house the
        // prefix is "_".
        return getUserId() + "_" + getHouseCode();
    }

    /**
     * Returns an empty string when there is no main house or its project code is empty;
     * getProjectName follows the same rule for the name.
     */
    public String getProjectCode() {
        String code = "";
        UserHouse houses = getMainHouse();
        if (houses != null && !StrUtil.isEmpty(houses.projectCode)) {
            code = houses.projectCode;
        }
        return code;
    }

    public String getProjectName() {
        String name = "";
        UserHouse houses = getMainHouse();
        if (houses != null && !StrUtil.isEmpty(houses.projectName)) {
            name = houses.projectName;
        }
        return name;
    }

    // synchronized with setUserInfo: requests' TokenInterceptor calls this on OkHttp threads, and a load from storage
    // begun before a login's setUserInfo must not put its empty result over the user just set
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String saveUserInfoStr = VkSPUtils.getUserInstance().getStringWithDefault("login_user_info", "");
            userInfo = JsonUtil.fromJson(saveUserInfoStr, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Returns the field as is, with no fallback to storage, unlike getUserInfo.
     */
    public UserToken getToken() {
        return token;
    }

    // 已认证身份：主房产上的身份是业主、亲属、租客或住户
    public boolean isIdentityVerified() {
        return Identity.isValidIdentity(getIdentity());
    }

    /**
     * An empty string when no token is held.
     */
    public String getAccessToken() {
        return (token != null) ? token.accessToken : "";
    }

    /**
     * Reads the field only, so unlike getMainHouse it sees no house from the profile or storage
     * until one has been loaded into the field.
     */
    public boolean hasMainHouse() {
        return mainHouse != null;
    }

    /**
     * Clears token, profile and main house in memory and live data; the token and profile keys are
     * removed, while the main-house key is overwritten with an empty string.
     */
    @Override
    public void logout() {
        //清除用户TokenInfo
        token = null;
        VkSPUtils.getUserInstance().remove("login_user_token");
        //liveData 设置null
        UserContext.INSTANCE.getUserTokenLiveData().setData(token);

        //清除用户信息
        userInfo = null;
        VkSPUtils.getUserInstance().remove("login_user_info");
        UserContext.INSTANCE.getUserInfoLiveData().setData(userInfo);

        mainHouse = null;
        UserContext.INSTANCE.getUserHouseLiveData().setData(mainHouse);

        Logger.info("getCurrentUserId:" + LoginUserIdUtil.getUserId());

        //清除用户 主房产信息
        VkSPUtils.getUserInstance().put("login_user_main_house", "");
    }

    /**
     * Depends on UserStore's token, not on the token field kept here.
     */
    public boolean isLoggedIn() {
        return UserStore.INSTANCE.getTokenData() != null;
    }

    /**
     * Checks the field only; an analytics event is logged each time the answer is false.
     */
    public boolean hasValidHouse() {
        if (mainHouse != null && !StrUtil.isEmpty(mainHouse.code)) {
            return true;
        }
        UmengManager.logEventWithAppContext(999, 3);
        return false;
    }

    /**
     * Checks the field without reloading from storage; the false path logs an analytics event.
     */
    public boolean hasUserInfo() {
        if (userInfo == null) {
            UmengManager.logEventWithAppContext(999, 2);
            return false;
        }
        return true;
    }

    /**
     * A null owner registers nothing; otherwise the observer is bound to the owner's lifecycle as
     * LiveData does.
     */
    public void observeToken(LifecycleOwner owner, final Observer<UserToken> observer) {
        if (owner != null) {
            UserContext.INSTANCE.getUserTokenLiveData().observe(owner, observer);
        }
    }

    /**
     * A null house goes to resetData instead of setData on the live data; in both cases the value
     * is then saved as JSON under the main-house key.
     */
    public void setMainHouse(UserHouse mainHouse) {
        this.mainHouse = mainHouse;
        if (mainHouse == null) {
            UserContext.INSTANCE.getUserHouseLiveData().resetData(this.mainHouse);
        } else {
            UserContext.INSTANCE.getUserHouseLiveData().setData(this.mainHouse);
        }

        VkSPUtils.getUserInstance().put("login_user_main_house",
                JsonUtil.toJson(this.mainHouse)
        );
    }

    /**
     * Holds the same lock as getUserInfo, and updates the field, then live data, then storage.
     */
    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        UserContext.INSTANCE.getUserInfoLiveData().setData(this.userInfo);

        VkSPUtils.getUserInstance().put("login_user_info",
                JsonUtil.toJson(this.userInfo)
        );
    }

    /**
     * A null token saves an empty string, replacing the stored token.
     */
    public void setToken(UserToken tokenData) {
        this.token = tokenData;
        String str = "";
        if (tokenData != null) {
            str = JsonUtil.toJson(tokenData);
        }
        VkSPUtils.getUserInstance().put("login_user_token", str);
        // The requests' Authorization (App) and isLoggedIn read UserStore's token: an older login
        // page's token goes there too, unless the newer login already saved one.
        if (tokenData != null && UserStore.INSTANCE.getTokenData() == null) {
            UserStore.INSTANCE.saveToken(new TokenData(tokenData.accessToken, tokenData.refreshToken,
                    tokenData.expires, null, LoginUserIdUtil.getUserId(), "app", "bearer", null));
        }
        UserContext.INSTANCE.getUserTokenLiveData().setData(tokenData);
        //设置token后，发布带延后事件
        LiveEventBus.get(AfterLogin.class).postDelay(new AfterLogin(), 2000L);

    }
}
