/*
 * Runs the routing flow that follows sign-in. start() shows progress, then either opens the target
 * route at once for a signed-out user or reloads user info and branches on flowType. Flow 1 looks
 * up the houses the user was invited to and leads to setting a main house. Flows 2 and 3 load the
 * user's houses and then refresh config before opening the route. Each finished branch ends in
 * dispatchResult, which dismisses the progress dialog and reports the outcome to the callback.
 */
package com.aldemex.activity.module;

import android.content.Context;
import android.text.TextUtils;

import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.RegisterHouse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.mine.MainHouseSetNewAct;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

/**
 * Holds the state of one routing run; its fields are read inside async callbacks, so changing them
 * after start() affects the steps still pending.
 */
public class RouteCenter {
    public RxManager rxManager;
    public IInteractorView progressView;
    public Context context;
    /**
     * Route opened near the end of the flow; a null or empty route is skipped by each
     * TextUtils.isEmpty check.
     */
    public String route;
    public boolean clearTop = true;
    public BaseCallback callback;
    /**
     * Chooses the branch in dispatchByType: 1 for the invited-house flow, 2 or 3 for the
     * user-house flow.
     */
    public int flowType;
    public int identityType;
    public boolean forceRefresh;

    public RouteCenter(Context context, RxManager rxManager) {
        this.context = context;
        this.rxManager = rxManager;
    }

    /**
     * Reports failure; the invited-house flow uses it when there is no house list to show.
     */
    public final void triggerFinishFailure() {
        dispatchResult(false);
    }

    /**
     * Opens login unless the current activity already is the login screen, so a second login page
     * is not stacked; then clears the app session and reports failure.
     */
    public final void performLogout() {
        if (!ActUtil.isLoginActivity(BaseAppManager.getInstance().getCurrentActivity())) {
            ActUtil.startLogin(context);
        }
        AppModel.getInstance().logout();
        dispatchResult(false);
    }

    /**
     * Refreshes config, passing forceRefresh on, then opens the route and closes NewMainActivity;
     * the result is true only when the tabs are loaded once the refresh succeeds.
     */
    public final void loadConfigAndNavigate() {
        ConfigDataManager.getInstance().refreshConfig(rxManager, forceRefresh, new VsCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (ConfigDataManager.getInstance().areTabsLoaded()) {
                    if (!TextUtils.isEmpty(route)) {
                        RouteDispatch.getInstance().openRouteWithCheck(context, route, clearTop);
                    }
                    BaseAppManager.getInstance().finishActivity(NewMainActivity.class);
                    dispatchResult(true);
                } else {
                    if (!TextUtils.isEmpty(route)) {
                        RouteDispatch.getInstance().openRouteWithCheck(context, route, clearTop);
                    }
                    BaseAppManager.getInstance().finishActivity(NewMainActivity.class);
                    dispatchResult(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (!TextUtils.isEmpty(route)) {
                    RouteDispatch.getInstance().openRouteWithCheck(context, route, clearTop);
                }
                dispatchResult(false);
            }
        });
    }

    /**
     * Fetches the invited houses and compares them with the invitation saved in preferences: a
     * lone house matching both code and identity becomes the main house at once, any other
     * non-empty list opens the house screen, and a missing or empty list reports failure.
     */
    public final void navigateRegisterHouse() {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        rxManager.subscribe(userApiService.getRegisterHouseList(),
                new RxSubscriber<HttpResultNew<RegisterHouse.ResultBean>>() {
                    @Override
                    public void onSuccess(HttpResultNew<RegisterHouse.ResultBean> result) {
                        // A null result or null data reports failure through dispatchResult.
                        if (result == null || result.getData() == null) {
                            triggerFinishFailure();
                            return;
                        }

                        RegisterHouse.ResultBean houseBean = result.getData();
                        if (houseBean == null) return;

                        List<RegisterHouse.ResultBean.HousesBean> houseList = houseBean.getHouses();

                        // 从SharedPreferences获取被邀请的房产信息
                        String houseCode = VkSPUtils.getInstance().getString("register_house_code");
                        int identity = VkSPUtils.getInstance().getInt("register_house_identity");

                        Logger.debug("RouteCenter中被邀请的房屋，houseCode:" + houseCode + ",身份：" + identity);

                        // A null house list reports failure, like an empty one.
                        if (houseList == null) {
                            triggerFinishFailure();
                        } else {
                            if (houseList.size() == 0) {
                                triggerFinishFailure();
                            } else if (houseList.size() == 1) {
                                RegisterHouse.ResultBean.HousesBean bean = houseList.get(0);
                                // Example: one house with code "A1" and identity 1, and saved code
                                // "A1" with identity 1, is set directly; a saved identity of 2
                                // instead opens the house screen with the saved values.
                                if (houseCode.equals(bean.getCode()) && identity == bean.getIdentity()) {
                                    MainHouseSetNewAct.setMainHouse(context, rxManager, houseList);
                                } else {
                                    MainHouseSetNewAct.start(context, houseList, houseCode, identity);
                                }
                                // Both single-house outcomes report false to the callback, as does
                                // every other outcome of this flow.
                                dispatchResult(false);
                            } else {
                                MainHouseSetNewAct.start(context, houseList, houseCode, identity);
                                dispatchResult(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        triggerFinishFailure();
                    }
                }
        );
    }

    /**
     * Loads the user's houses for flowType, and on success always goes on to loadConfigAndNavigate
     * whatever the list holds; a failed load logs the user out.
     */
    public final void navigateUserHouse() {
        UserModel.getInstance().loadHouses(null, rxManager, flowType, new VsCallback<List<UserHouse>>() {
            @Override
            public void onSuccess(List<UserHouse> data) {
                // Reads the list cached in UserModel, not the data argument.
                List<UserHouse> houses = UserModel.getInstance().getHouses();
                if (houses == null || houses.size() == 0) {
                    loadConfigAndNavigate();
                } else {
                    UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
                    if (mainHouse != null && !StrUtil.isEmpty(mainHouse.projectCode)) {
                        loadConfigAndNavigate();
                    } else {
                        loadConfigAndNavigate();
                        dispatchResult(false);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // performLogout already dispatches false, so the callback receives onFail once on
                // this path.
                performLogout();
            }
        });
    }

    /**
     * Dismisses the progress dialog before calling back; a null progressView or callback is simply
     * skipped.
     */
    public final void dispatchResult(boolean success) {
        if (progressView != null) {
            progressView.dismissProgressDialog();
        }
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * For a signed-out user, opens the route and reports success at once; for a signed-in one,
     * reloads user info first, and a failure there logs out.
     */
    public void start() {
        showProgress();
        if (ZZEContext.getInstance().isLoggedIn()) {
            UserModel.getInstance().loadUserInfo(progressView, rxManager, identityType, new VsCallback<UserInfo>() {
                @Override
                public void onSuccess(final UserInfo data) {
                    dispatchByType();
                }

                @Override
                public void onFail(Exception e) {
                    performLogout();
                }
            });
        } else {
            if (!TextUtils.isEmpty(route)) {
                RouteDispatch.getInstance().openRouteWithCheck(context, route, clearTop);
            }
            dispatchResult(true);
        }
    }

    /**
     * Values other than 1, 2 and 3 start nothing, so no result is dispatched and the progress
     * dialog stays shown.
     */
    public final void dispatchByType() {
        if (flowType == 1) {
            //被邀请
            navigateRegisterHouse();
        } else if (flowType == 2 || flowType == 3) {
            // 加载用户房产列表
            navigateUserHouse();
        }
    }

    public final void showProgress() {
        if (progressView != null) {
            progressView.showProgressDialog();
        }
    }

    /**
     * Defaults: flow 3, identity type 2, RouteUtil's default route, clearTop true, forceRefresh
     * false; forceRefresh and clearTop have no with-method, so they keep these values unless their
     * fields are set directly.
     */
    public static class Builder {
        public Context context;
        public RxManager rxManager;
        public IInteractorView progressView;
        public BaseCallback callback;
        public int flowType = 3;
        public int identityType = 2;
        public boolean forceRefresh = false;
        public String route = RouteUtil.getDefaultRoute();
        public boolean clearTop = true;

        public Builder(Context context, RxManager rxManager) {
            this.context = context;
            this.rxManager = rxManager;
        }

        public static Builder create(Context context, RxManager rxManager) {
            return new Builder(context, rxManager);
        }

        public Builder withProgressView(IInteractorView progressView) {
            this.progressView = progressView;
            return this;
        }

        public Builder withFlowType(int flowType) {
            this.flowType = flowType;
            return this;
        }

        public Builder withIdentityType(int identityType) {
            this.identityType = identityType;
            return this;
        }

        public Builder withRoute(String route) {
            this.route = route;
            return this;
        }

        public Builder withCallback(BaseCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Copies each builder field into a new RouteCenter; the flow begins only when start() is
         * called on it.
         */
        public RouteCenter build() {
            RouteCenter request = new RouteCenter(context, rxManager);
            request.progressView = this.progressView;
            request.identityType = this.identityType;
            request.flowType = this.flowType;
            request.forceRefresh = this.forceRefresh;
            request.route = this.route;
            request.callback = this.callback;
            request.clearTop = this.clearTop;
            return request;
        }
    }
}
