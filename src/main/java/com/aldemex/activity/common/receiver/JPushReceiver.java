/*
 * Receives JPush callbacks, and every override calls the base receiver and logs. Registration,
 * connection, command, alias, mobile number and tag results are only logged. Custom messages,
 * arriving notifications and opened notifications have their JSON extras parsed into PushExtras
 * and passed to PushHandler. PushHandler owns the routing, login and tap handling that this
 * receiver shares with the Xiaomi receiver.
 */
package com.aldemex.activity.common.receiver;

import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.aldemex.activity.model.oldResponse.PushExtras;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onRegister" + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onConnected:" + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onCommandResult:" + cmdMessage.msg);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onAliasOperatorResult:" + jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onMobileNumberOperatorResult:" + jPushMessage.toString());

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onTagOperatorResult:" + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onReceive - onCheckTagOperatorResult:" + jPushMessage.toString());
    }

    /**
     * 自定义消息解析
     * 接收自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] onMessage: " + customMessage.toString());
        // The custom message's extra JSON is parsed into PushExtras, but handleCustomMessage only
        // logs it, so nothing is shown or routed for custom messages.
        PushExtras pushExtras = JsonUtil.fromJson(customMessage.extra, PushExtras.class);
        PushHandler.handleCustomMessage(context, pushExtras);
    }

    /**
     * 拿到数据来处理逻辑
     * 接收通知提醒
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.log("JPushReceiver", "[JPushReceiver] onNotifyMessageArrived:" + notificationMessage.toString());
        super.onNotifyMessageArrived(context, notificationMessage);
        // Arrival, not the tap, triggers routing: dispatchRouteMessage opens the route at once,
        // and a login-type notification logs the user out as soon as it arrives.
        PushExtras pushExtras = JsonUtil.fromJson(notificationMessage.notificationExtras, PushExtras.class);
        PushHandler.dispatchRouteMessage(context, pushExtras);
        Logger.log("JPushReceiver", "[JPushReceiver] 接收到推送下来的通知的ID: " + notificationMessage.notificationId);
    }

    /**
     * 点击通知回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Logger.log("JPushReceiver", "[JPushReceiver] 用户点击打开了通知：" + notificationMessage.toString());
        // A tap goes through handleNotificationClick, which picks the login page, SplashAct or the
        // route from the login state and whether the app is alive.
        PushExtras pushExtras = JsonUtil.fromJson(notificationMessage.notificationExtras, PushExtras.class);
        PushHandler.handleNotificationClick(context, pushExtras);
    }
}
