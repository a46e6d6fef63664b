/*
 * Handles the real-name authentication response for a UserModel. It stores the Auth and the loaded
 * flag through UserModel's static accessors, then reports to the optional callback. When
 * needRouteAuth is set and the user is not verified, it also opens the real-name web page. Assign
 * all fields before subscribing, because model is read on both success and failure.
 */
package com.aldemex.activity.module.user;

import com.aldemex.activity.App;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.model.oldResponse.Auth;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

class RealNameAuthSubscriber extends RxSubscriber<HttpResultNew<Auth>> {
    public UserModel model;
    public UserModel.RealIdentifyCallBack callback;
    public boolean needRouteAuth;
    public boolean isRefresh;

    @Override
    public int getLoadType() {
        // Load type 1 when refreshing, 2 otherwise.
        return isRefresh ? 1 : 2;
    }

    @Override
    public void onSuccess(HttpResultNew<Auth> result) {
        if (result != null && result.getData() != null) {
            UserModel.setAuth(model, result.getData());
            UserModel.setAuthLoaded(model, true);
        } else {
            UserModel.setAuthLoaded(model, false);
            ToastUtils.getInstance().show("获取实名信息失败");
        }
        if (callback != null) {
            // Verified means an Auth exists with a level above zero. The second flag lets the
            // callback tell a failed load (false, false) from a loaded but unverified user (false,
            // true).
            callback.onIdentifyResult(
                    UserModel.getAuthOf(model) != null && UserModel.getAuthOf(model).getLevel() > 0,
                    UserModel.isAuthLoaded(model));
        }
        if (needRouteAuth) {
            // Also true when nothing was stored, so an empty response still sends the user to the
            // verification page.
            if (UserModel.getAuthOf(model) == null || UserModel.getAuthOf(model).getLevel() <= 0) {
                RouteManager.route(App.getInstance(), HttpApiConfig.getWebHost() + "app_support/realname_auth");
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        UserModel.setAuthLoaded(model, false);
        ToastUtils.getInstance().show("获取实名信息失败");
        if (callback != null) {
            callback.onIdentifyResult(false, UserModel.isAuthLoaded(model));
        }
    }
}
