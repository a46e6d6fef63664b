/*
 * Receives callbacks from the push library and turns them into app actions. A register-success
 * command stores the device token in the "push" preferences and hands it to JPush's PushService,
 * but skips the hand-off when the cached token is unchanged. Pass-through messages and shown
 * notifications are parsed into PushExtras and passed to PushHandler for logging or routing. A
 * notification click also reports the message as read to the server before PushHandler opens a
 * screen. Both connection callbacks broadcast a token-refresh event through EventBus and through
 * UserContext's LiveData, and they share one flag that limits onConnect to a single broadcast per
 * receiver instance.
 */
package com.aldemex.activity.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.service.PushService;

import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.PushRefreshTokenEvent;
import com.aldemex.activity.model.oldResponse.PushExtras;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.plus.config.UserContext;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.sylanor.pusher.BaseMessageReceiver;
import com.sylanor.pusher.model.PushCmdMessage;
import com.sylanor.pusher.model.PushDef;
import com.sylanor.pusher.model.ReceiverInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Receiver for push messages
 */
public class CommonPushReceiver extends BaseMessageReceiver {

    private static final String TAG = CommonPushReceiver.class.getName();

    /**
     * Set once either connection callback has posted a token-refresh event and never cleared, so
     * onConnect posts at most once per instance while onConnectStatusChanged posts every time.
     */
    private boolean hasSendConnectedSignal = false;

    private RxManager mManager;

    public CommonPushReceiver() {
        // Each receiver takes its own RxManager from the pool, and markMsgRead subscribes its
        // clear-unread request through it.
        mManager = RxManagerPool.getInstance().obtainManager();
    }

    private void markMsgRead(String msgId) {
        LogUtils.d("PUSHER", "---- markMsgRead id = " + msgId);
        // The server call is made only when both user info and a valid house are present;
        // otherwise the read mark is dropped and only logged.
        if (ZZEContext.getInstance().hasUserInfo() && ZZEContext.getInstance().hasValidHouse()) {
            NewApiService api = HttpManager.getInstance().create(NewApiService.class);
            Map<String, Object> params = new HashMap<>();
            // Mode 0 with readMsgId sends clearUnread for this one message id. The result and any
            // failure are ignored, and the click handling that called this carries on without
            // waiting for the request.
            params.put("mode", 0);
            params.put("readMsgId", msgId);
            mManager.subscribe(api.clearUnread(params), new RxSubscriber<HttpResultNew<Object>>() {
                @Override
                public int getLoadType() {
                    return 2;
                }

                @Override
                public void onSuccess(HttpResultNew<Object> response) {

                }

                @Override
                public void onFail(Throwable e) {

                }
            });
        } else {
            LogUtils.d("PUSHER", "---- unready isMeDetailReady");
        }
    }

    // 对接部分设备厂商push
    private void commandRegisterForIM(Context context, PushCmdMessage cmdMessage, String message) {
        // Only a register-success command whose type is the receive type stores and forwards the
        // token; any other type is just logged.
        if (cmdMessage.type == PushDef.Companion.getTypeReceive()) {
            SharedPreferences preferences = LibApplication.getInstance().getSharedPreferences("push", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // The preferences keep the last forwarded token under the MI label. Example: with
            // pushType MI and token abc cached, message abc returns below and leaves the service
            // untouched, while message xyz overwrites the token and continues.
            if (preferences.getString("pushType", "").equals("MI")) {
                // 如果token没发生过变化，就不重复发送给服务端了
                if (preferences.getString("token", "").equals(message)) {
                    return;
                } else {
                    editor.putString("token", message);
                }
            } else {
                // The first registration, or the first one after a failed hand-off cleared the
                // cache, writes both the label and the token.
                Logger.debug(TAG, "mi push: write to cache.");
                editor.putString("pushType", "MI");
                editor.putString("token", message);
            }

            // The cache is written before the service starts, so a repeated callback with the same
            // token is suppressed; the catch below undoes this if the start throws.
            editor.apply();
            Logger.debug(TAG, "mi push: send to pushService.");

            // 小米SDK 在依靠Service完成
            try {
                Intent launchIntent = new Intent(context, PushService.class);
                // The service receives the label and the token joined by a bar, e.g. token abc
                // becomes MI|abc.
                launchIntent.putExtra("regInfo", "MI" + "|" + message);
                context.startService(launchIntent);
            } catch (Exception e) {
                // Clearing both entries makes the next registration callback look new, so the
                // token is sent again instead of being skipped as unchanged.
                editor.putString("pushType", "");
                editor.putString("token", "");
                editor.apply();
                Logger.debug(TAG, "push: SecurityException. Failed to send token to PushService.");
            }
        } else {
            Logger.debug(TAG, "push: Failed to get register id from MI." + cmdMessage.type);
        }
    }

    @Override
    public void onSetCommand(@NotNull Context context, @NotNull PushCmdMessage cmdMessage) {
        LogUtils.d("PUSHER", "push: " + cmdMessage.platform + " msg:" + cmdMessage.msg + " cmd:" + cmdMessage.cmd);
        // cmd arrives as a string, so the numeric register-success code is converted before
        // comparing; other commands are only logged above.
        if (String.valueOf(PushDef.Companion.getCodeRegisterSuccess()).equals(cmdMessage.cmd)) {
            commandRegisterForIM(context, cmdMessage, cmdMessage.msg);
        }
    }

    @Override
    public void onError(@NotNull Context context, @NotNull PushCmdMessage errorMessage) {
    }

    // 收到了透传消息
    @Override
    public void onReceiveMessage(@NotNull Context context, @NotNull ReceiverInfo receiverInfo) {
        if (receiverInfo == null) {
            return;
        }
        // JSON extras take priority; keyMap is only read when extra is empty.
        if (!TextUtils.isEmpty(receiverInfo.extra)) {
            // The parsed extras are only logged through PushHandler, so a pass-through message
            // opens no screen.
            PushExtras pushExtras = JsonUtil.fromJson(receiverInfo.extra, PushExtras.class);
            PushHandler.logMessage(context, pushExtras);
        } else {
            Map<String, String> extra = receiverInfo.keyMap;
            if (extra != null) {
                PushExtras pushExtras = PushExtras.getExtras(receiverInfo, extra);
                PushHandler.logMessage(context, pushExtras);
            }
        }
    }

    // 收到推送在通知栏中展示
    @Override
    public void onReceiveNotification(@NotNull Context context, @NotNull ReceiverInfo receiverInfo) {
        LogUtils.d("PUSHER", "---- onReceiveNotification");
        if (receiverInfo == null) {
            return;
        }
        // Without a JSON extra the notification is ignored, because this handler does not read the
        // key map the way the message and click handlers do.
        if (!TextUtils.isEmpty(receiverInfo.extra)) {
            PushExtras pushExtras = JsonUtil.fromJson(receiverInfo.extra, PushExtras.class);
            LogUtils.d("PUSHER", "onReceiveNotification extra = " + receiverInfo.extra);
            PushHandler.handleNotification(context, pushExtras);
        }
    }

    // 点击推送时
    @Override
    public void onReceiveNotificationClick(@NotNull Context context, @NotNull ReceiverInfo receiverInfo) {
        LogUtils.d("PUSHER", "onReceiveNotificationClick " + receiverInfo);
        if (!TextUtils.isEmpty(receiverInfo.extra)) {
            Logger.log("onReceiveNotificationClick transform");

            PushExtras extras = JsonUtil.fromJson(receiverInfo.extra, PushExtras.class);
            // Stays false when the JSON cannot be parsed, but PushHandler then returns at once on
            // the null extras.
            boolean showAdvert = false;
            if (extras != null) {
                markMsgRead(extras.msgId);
                // The advert is shown unless remove_ads is exactly "1"; a missing or other value
                // keeps it, e.g. remove_ads "0" gives true.
                showAdvert = !TextUtils.equals(extras.remove_ads, "1");
                LogUtils.d("PUSHER", "onReceiveNotificationClick transform ads " + extras.remove_ads + " " + showAdvert);
            }
            LogUtils.d("PUSHER", "onReceiveNotificationClick transform success");
            // showAdvert becomes goThroughSplash in PushHandler, which decides whether the splash
            // screen runs and sets the splash-ad skip flag.
            PushHandler.handleNotificationClick(context, extras, showAdvert);
        } else {
            Logger.log("onReceiveNotificationClick mi");

            // On this path the extras are built from the key map, marked as read and then handled.
            Map<String, String> extra = receiverInfo.keyMap;
            if (extra != null) {
                // Extras are built from both the info and its key map; a null result skips both
                // the read mark and navigation.
                PushExtras extras = PushExtras.getExtras(receiverInfo, extra);
                if (extras != null) {
                    markMsgRead(extras.msgId);
                    boolean showAdvert = !TextUtils.equals(extras.remove_ads, "1");
                    PushHandler.handleNotificationClick(context, extras, showAdvert);
                }
            }
        }
    }

    @Override
    public void onConnectStatusChanged(@NotNull Context context, int type) {
        if (type == PushDef.Companion.getTypeReceive()) {
            // The same refresh event goes to EventBus subscribers and to observers of the
            // LiveData; postValue lets this run off the main thread.
            EventBus.getDefault().post(new PushRefreshTokenEvent());
            Logger.info(TAG, "---- onConnectStatusChanged");
            UserContext.INSTANCE.getPushRefreshTokenLiveData().postValue(new PushRefreshTokenEvent());
            hasSendConnectedSignal = true;
        }
    }

    @Override
    public void onConnect(@NotNull Context context, int type) {
        if (type == PushDef.Companion.getTypeReceive()) {
            // The broadcast is skipped if a connect callback on this instance already sent it, so
            // listeners are not refreshed twice for one connection.
            if (!hasSendConnectedSignal) {
                EventBus.getDefault().post(new PushRefreshTokenEvent());
                Logger.info(TAG, "--- onConnect");
                UserContext.INSTANCE.getPushRefreshTokenLiveData().postValue(new PushRefreshTokenEvent());
                hasSendConnectedSignal = true;
            }
        }
    }
}
