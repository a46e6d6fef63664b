/*
 * Maps parsed push extras to app actions. handleNotification runs when a notification is shown: a
 * login action logs the user out, and any other action resolves a route and dispatches it.
 * handleNotificationClick records an analytics event and then decides how to open the target after
 * a tap. That choice depends on login state, whether MainActivity is alive, whether the app is
 * visible, the device maker or ROM, and whether the splash screen should run. logMessage only
 * writes the extras to the log.
 */
package com.aldemex.activity.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.GlobalLifecycleCallback;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.PushExtras;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.activity.home.SplashActivity;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.sylanor.pusher.Utils.ManufacturerUtils;
import com.sylanor.pusher.Utils.PushLogger;
import com.sylanor.pusher.Utils.RomUtils;

import java.util.HashMap;
import java.util.Map;

public class PushHandler {

    public static void logMessage(Context context, PushExtras extras) {
        Logger.log("PushHandler", "%s", extras);
    }

    public static void handleNotification(Context context, PushExtras extras) {
        if (extras == null) {
            return;
        }
        // A login action ends the session, and the login screen opens only while the app is
        // visible.
        if ("login".equals(extras.actionType)) {
            AppModel.getInstance().logout();
            if (GlobalLifecycleCallback.isAppVisible()) {
                ActUtil.startLogin(LibApplication.getInstance());
            }
        } else {
            // The route falls through three sources: the explicit url, then the route resolved
            // from actionId and actionType, then a route built from an empty path.
            String route = extras.url;
            if (StrUtil.isEmpty(route)) {
                route = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
            }
            if (StrUtil.isEmpty(route)) {
                route = RouteUtil.buildRoute("");
            }
            PushLogger.info("---- Push route:" + route);
            RouteDispatch.getInstance().onReceive(context, route);
        }
    }

    /**
     * 处理点击通知栏
     */
    public static void handleNotificationClick(Context context, PushExtras extras, boolean goThroughSplash) {
        if (extras == null) {
            return;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed because the context here can be a receiver rather than an Activity;
        // CLEAR_TOP reuses an existing instance by removing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        boolean isLogin = ZZEContext.getInstance().isLoggedIn();

        boolean hasMainActivity = BaseAppManager.getInstance().containsActivity(MainActivity.class.getName());

        // The app counts as foreground only when it is visible and MainActivity is in the stack,
        // so a visible splash screen alone does not qualify.
        boolean isAppInForeground = GlobalLifecycleCallback.isAppVisible() && hasMainActivity;
        // This is set before any early return, so even a tap that opens nothing updates the
        // splash-ad skip flag.
        GlobalLifecycleCallback.skipSplashAd = !goThroughSplash;
        Map<String, String> map = new HashMap<>();
        map.put("bt", extras.businessType);
        // A null msgId is recorded as the text "null".
        map.put("action_id", String.valueOf(extras.msgId));
        map.put("busId", extras.busId);
        UmengManager.onEvent(context, "124", map);
        LogUtils.d("PushHandler", "want to jump " + extras);
        // A tap with no action while the main screen is up only records the event and changes
        // nothing on screen.
        if (isAppInForeground && TextUtils.isEmpty(extras.actionType)) {
            return;
        }
        if (isLogin) {
            String action;
            // With MainActivity alive the route opens in place; otherwise a newly started activity
            // carries the route as an extra.
            if (hasMainActivity) {
                action = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
                RouteDispatch.getInstance().openRouteLegacy(context, action);
            } else if ("VIVO".equals(ManufacturerUtils.INSTANCE.getManufacturer())) {
                action = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
                mainIntent.putExtra("route", action);
                context.startActivity(mainIntent);
            } else {
                if (goThroughSplash) {
                    action = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
                    intent.putExtra("route", action);
                    context.startActivity(intent);
                } else {
                    // 小米与OPPO不需要通过splash跳转,减少加载时间
                    if ("miui".equals(RomUtils.Companion.getInstance().getRom()) || "OPPO".equals(RomUtils.Companion.getInstance().getRom())) {
                        action = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
                        intent.putExtra("route", action);
                        // On MIUI and OPPO ROMs the splash screen still starts but is told to pass
                        // straight through, carrying the route.
                        intent.putExtra("passSplash", true);
                        context.startActivity(intent);
                    } else {
                        action = RouteDispatch.resolveActionRoute(extras.actionId, extras.actionType);
                        mainIntent.putExtra("route", action);
                        context.startActivity(mainIntent);
                    }
                }
            }
            LogUtils.d("PushHandler", "jump!! " + action + " isAppForeground" + isAppInForeground + " goThroughSplash " + goThroughSplash + " hasMain " + hasMainActivity);
        } else {
            // When logged out and in the foreground, the session is cleared and the login screen
            // opens. In the background the splash screen starts with no route, so the pushed
            // target is not opened.
            if (isAppInForeground) {
                AppModel.getInstance().logout();
                ActUtil.startLogin(context);
            } else {
                context.startActivity(intent);
            }
            Logger.log("Login!!");
        }
    }
}
