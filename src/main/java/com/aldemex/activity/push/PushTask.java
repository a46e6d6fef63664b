/*
 * Startup task that sets up the push library once the user has accepted the privacy terms. It
 * points the library at the app's preferences store, initializes it, and adds a callback that
 * installs a JPush notification style. It then names CommonPushReceiver as the callback target,
 * registers the client and finally starts Umeng analytics.
 */
package com.aldemex.activity.push;

import android.app.Notification;
import android.content.SharedPreferences;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.alpha.Task;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.StatManager;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.VkSPUtils;
import com.sylanor.pusher.IPushClient;
import com.sylanor.pusher.Pusher;
import com.sylanor.pusher.Utils.ISPInterface;
import com.sylanor.pusher.Utils.PushLogger;
import com.sylanor.pusher.model.PushDef;

import org.jetbrains.annotations.Nullable;

public class PushTask  extends Task {
    public App app;

    public PushTask(App app) {
        super("push_task");
        this.app = app;
    }

    @Override
    public void run() {
        GuideHelper guideHelper = GuideHelper.INSTANCE;
        // Nothing push-related starts before privacy consent; the task just returns, and nothing
        // here runs it again.
        if (!guideHelper.isPrivacyAgreed(app)) {
            Logger.log("push permission define");
            return;
        }
        Pusher pusher = Pusher.INSTANCE;
        pusher.setLogEnabled(app.isDebug());
        pusher.setSpInterface(new ISPInterface() {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // The library's preference files are opened through VkSPUtils instead of directly
                // through the platform.
                return VkSPUtils.openPreferences(name, mode);
            }
        });
        pusher.init(app, null);
        pusher.setAfterInitCallback(new Pusher.AfterInitCallback() {
            @Override
            public void onAfterInit(@Nullable IPushClient client) {
                // Only the JPush client gets the custom builder; other platforms keep their own
                // notification style.
                if (client != null && PushDef.Companion.getJpushPlatform().equals(client.getPlatformName())) {
                    PushLogger.debug("after init");
                    // 设置通知提示方式 - 状态栏通知
                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(app);
                    builder.statusBarDrawable = R.drawable.notification_small_icon;
                    // Lights plus auto-cancel, so tapping removes the notification; the defaults
                    // add vibration and lights.
                    builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
                    builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

                    JPushInterface.setDefaultPushNotificationBuilder(builder);
                }
            }
        });
        pusher.setDebugMode(app.isDebug());
        pusher.setReceiverClass(CommonPushReceiver.class);
        // Registration comes last, after the receiver class and the log and debug flags are in
        // place.
        pusher.registerClient();
        if (VkSPUtils.getInstance().getBoolean("secret_agreement") || guideHelper.isPrivacyAgreed(app)) {
            StatManager.initUmeng(app);
        }
    }
}
