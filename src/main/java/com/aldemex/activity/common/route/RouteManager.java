/*
 * Opens app routes. All other methods funnel into the seven-argument route method, filling in the
 * app's RxManager, no interactor view or callback, and a permission flag; routeOrLogin does so
 * only when logged in. route compares the route's house_code query parameter with the current main
 * house. When they differ, it either asks the user to switch to a bound house or explains in a
 * dialog that the house must be added first. Otherwise the URL goes to RouteDispatch with its JSON
 * params and callback.
 */
package com.aldemex.activity.common.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.oldResponse.House;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.HouseSwitchDialogAct;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.router.RouterCallback;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

public class RouteManager {

    public static void navigate(Context context, IInteractorView interactorView, RxManager rxManager, String route) {
        route(context, interactorView, rxManager, route, null, null, true);
    }


    /**
     * 路由需要判断房屋选择
     */
    public static void route(Context context, IInteractorView interactorView,
                             RxManager rxManager, String route, String jsonParams,
                             RouterCallback cb, boolean shouldCheckPermission) {
        Logger.logMessage("asd", "start lllll ");
        try {
            // Trimming lets a route with surrounding spaces parse, and a null or blank route is
            // logged and dropped.
            if (route != null) {
                route = route.trim();
            }
            String url = route;
            if (TextUtils.isEmpty(url)) {
                Logger.logMessage("info", "无效路由:" + url);
                return;
            }
            Uri uri = Uri.parse(url);
            String code = uri.getQueryParameter("house_code");
            UserHouse house = ZZEContext.getInstance().getMainHouse();
            // Example: for a route ending ?house_code=A while the main house is B, the user's
            // houses are searched for A. With no main house, any non-empty code is intercepted.
            if (!StrUtil.isEmpty(code) && (house == null || !code.equals(house.code))) {
                //只有路由包含 code 参数，且二者不一致时才进行拦截
                UserHouse userHouse = UserModel.getInstance().findHouseByCode(code);
                Logger.logMessage("asd", "start22 " + url);
                if (userHouse == null) {
                    //需要找到该房屋名称
                    AppModel.getInstance().queryHouse(interactorView, rxManager, code, new VsCallback<House>() {

                        @Override
                        public void onSuccess(House houseInfo) {
                            DialogUtil.Param param = new DialogUtil.Param(context, new DialogUtil.NullCallback());
                            param.withMessage(String.format("需要添加%s才能查看详情", houseInfo.name));
                            param.withConfirmText(context.getString(R.string.i_know));
                            DialogUtil.showParamDialog(param);
                        }

                        @Override
                        public void onFail(Exception e) {
                            DialogUtil.Param param = new DialogUtil.Param(context, new DialogUtil.NullCallback());
                            param.withMessage(String.format("需要绑定对应房屋才可查看详情"));
                            param.withConfirmText(context.getString(R.string.i_know));
                            DialogUtil.showParamDialog(param);
                        }
                    });
                } else {
                    //需要切换房屋
                    HouseSwitchDialogAct.launch(context, code, url);
                }
            } else {
                Logger.logMessage("asd", "start11 " + url);
                // Reached when there is no house_code or it matches the main house.
                RouteDispatch.getInstance().openRouteUrl(context, url, jsonParams, cb, shouldCheckPermission);
            }
        } catch (Exception e) {
            // Any exception while parsing or dispatching is logged as an invalid route and does
            // not reach the caller.
            e.printStackTrace();
            Logger.logMessage("info", "无效路由:" + route);
        }
    }


    public static void routeTo(Context context, String url) {
        // Uses the app-wide RxManager, no interactor view, and always checks permission.
        route(context, null, App.getInstance().getRxManager(), url, null, null, true);
    }

    public static void route(Context context, String url) {
        routeTo(context, url);
    }

    public static void route(Context context, String url, boolean shouldCheckPermission) {
        routeWithCheck(context, url, shouldCheckPermission);
    }

    public static void route(Context context, IInteractorView interactorView, RxManager rxManager, String url) {
        navigate(context, interactorView, rxManager, url);
    }

    public static void navigate(Context context, String url) {
        routeTo(context, url);
    }

    public static void open(Context context, String url) {
        routeTo(context, url);
    }

    public static void open(Context context, String url, boolean shouldCheckPermission) {
        routeWithCheck(context, url, shouldCheckPermission);
    }

    public static void openUrl(Context context, String url) {
        routeTo(context, url);
    }

    public static void routeWithParam(Context context, String route, String params) {
        route(context, null, App.getInstance().getRxManager(), route, params, null, true);
    }

    public static void routeWithCheck(Context context, String route, boolean shouldCheckPermission) {
        route(context, null, App.getInstance().getRxManager(), route, null, null, shouldCheckPermission);
    }

    public static void routeOrLogin(Context context, String route) {
        // When not logged in, the login screen opens and the route is not passed to it.
        if (ZZEContext.getInstance().isLoggedIn()) {
            routeTo(context, route);
        } else {
            ActUtil.startLogin(context);
        }
    }
}
