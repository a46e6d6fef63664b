/*
 * Checks the server in the background for a newer app version and hands any newer result to the
 * popup manager. On API 26 and above, onCreate creates a low-importance notification channel and
 * puts the service in the foreground before any intent is handled. Each intent sends a request
 * through the app's Rx manager, composed with the popup manager's "Version" lock. onSuccess pushes
 * the result only when its version code exceeds the installed one, and errors are dropped. The
 * static helpers let other callers reuse the request with their own subscriber.
 */
package com.aldemex.activity.module.common;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.aldemex.activity.App;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

public class VersionCheckIntentService extends IntentService{

    public static final String SERVICE_NAME = "VersionCheckIntentService";

    public VersionCheckIntentService() {
        // IntentService uses this name for its worker thread, and the same string serves as the
        // notification channel id.
        super(SERVICE_NAME);
    }

    public static void requestLatestVersion(Context context, RxSubscriber<HttpResult<VersionCheckResult>> subscriber) {
        CommonApiService apiService = HttpManager.getInstance().createService(CommonApiService.class);
        App.getInstance().getRxManager().add(
                apiService.getLatestVersionInfo(1, 0, AppUtils.getVersionCode(context), 0).compose(PopupManager.getInstance().lock("Version")),
                subscriber);
    }

    public static boolean isNewerVersion(Context context, HttpResult<VersionCheckResult> result) {
        // The server code must be strictly greater: 120 against an installed 118 is true, equal
        // codes are false, and a null result or null data is false.
        return result != null && result.getData() != null && result.getData().getVersionCode() > AppUtils.getVersionCode(context);
    }

    public final void showForegroundNotification(){
        // Channels exist only from API 26, so older versions never call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channelMessage = new NotificationChannel(SERVICE_NAME, "住着儿更新检测", NotificationManager.IMPORTANCE_MIN);
            channelMessage.setDescription("住着儿更新检测");
            notificationManager.createNotificationChannel(channelMessage);
            // Uses notification id 1, and the builder's channel id matches the channel just
            // created.
            startForeground(1,
                    NotificationBuilders.createBuilder(VersionCheckIntentService.this, SERVICE_NAME)
                            .setContentText("更新检测")
                            .setChannelId(SERVICE_NAME)
                            .build());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        requestLatestVersion(this, new RxSubscriber<HttpResult<VersionCheckResult>>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResult<VersionCheckResult> o) {
                if(isNewerVersion(VersionCheckIntentService.this, o)) {
                    VersionCheckResult result = o.getData();
                    if (result.getVersionCode() > AppUtils.getVersionCode(VersionCheckIntentService.this)) {
                        PopupManager.getInstance().push(result);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Delegates unchanged, so IntentService keeps queuing each intent for onHandleIntent on
        // its worker thread.
        return super.onStartCommand(intent, flags, startId);
    }


}
