/*
 * Holds the push handling shared by the JPush and Xiaomi receivers. Arriving notifications are
 * routed at once, except that login-type messages log the user out instead. Taps choose between
 * the login page, SplashAct and a route, depending on login state and whether the app is alive.
 * Custom messages are only logged.
 */
package com.aldemex.activity.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.GlobalLifecycleCallback;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.PushExtras;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.SplashAct;
import com.aldemex.activity.module.user.message.MessageListActivity;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 集中处理推送公共逻辑
 */

public class PushHandler {

    /**
     * 收到通知时分发消息
     */
    static void dispatchRouteMessage(Context context, PushExtras extras) {
        // login类消息特殊处理，退出登录
        if ("login".equals(extras.actionType)) {
            // Logout happens even when the app is not alive; the login page is opened only when it
            // is.
            AppModel.getInstance().logout();
            if (GlobalLifecycleCallback.isAppAlive()) {
                ActUtil.toLogin(LibApplication.getInstance());
            }
        } else {
            String url = extras.url;
            // The route falls back in order: extras.url, then a url built from actionId and
            // actionType, then the default url.
            if (StrUtil.isEmpty(url)) {
                // 根据actionId、actionType构建路由
                url = RouteDispatch.buildUrl(extras.actionId, extras.actionType);
            }
            if (StrUtil.isEmpty(url)) {
                //无跳转路由，使用默认路由
                url = RouteUtil.buildDefaultUrl("");
            }
            RouteDispatch.getInstance().open(context, url);
        }
    }

    /**
     * 点击通知后跳转到路由地址
     */
    static void handleNotificationClick(Context context, PushExtras extras) {
        Intent intent = new Intent(context, SplashAct.class);
        // NEW_TASK is needed because the context may come from a receiver rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //是否已登录
        boolean isLogin = ZZEContext.getInstance().isLogin();
        //应用是否存活
        boolean isLive = GlobalLifecycleCallback.isAppAlive();


        // While the app is alive, a tap with no actionType does nothing at all.
        if (isLive && TextUtils.isEmpty(extras.actionType)) {
            return;
        }

        // 未登录
        if (!isLogin) {
            if (isLive) {
                //在应用内，退出登录并跳转登录页
                AppModel.getInstance().logout();
                ActUtil.toLogin(context);
            } else {
                //不在应用内，直接跳转到SplashAct
                context.startActivity(intent);
            }
            return;
        }

        //登陆状态
        String url;
        if (isLive) {
            //在应用内，跳转到路由页面
            url = RouteDispatch.buildUrl(extras.actionId, extras.actionType);

            // Only the in-app path passes actionId on as the message list's unread count.
            openMessageList(extras);
        } else {
            //不在应用内，拉起默认页面
            url = RouteDispatch.buildUrl("", "102");
        }
        RouteDispatch.getInstance().openFromPush(context, url);
    }

    /**
     * 将消息actionId传给消息列表
     *
     * @param extras 包含消息actionId
     */
    private static void openMessageList(PushExtras extras) {
        try {
            // actionId must parse as an int, so "3" gives 3, while a null or non-numeric id throws
            // and is only logged.
            MessageListActivity.setUnreadCount(Integer.parseInt(extras.actionId));
        } catch (Exception e) {
            Logger.logValue("参数类型错误", extras.actionId);
        }
    }

    /**
     * 极光自定义消息处理
     */
    static void handleCustomMessage(Context context, PushExtras extras) {
        Logger.logObjects("PushHandler", extras);
    }
}
