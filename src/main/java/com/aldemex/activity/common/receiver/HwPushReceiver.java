/*
 * Receives Huawei push callbacks and bridges them into the Rong push library. onToken caches the
 * token and push type in the RongPushAppConfig preferences and hands the token to PushService as
 * registration info. When the same Huawei token is already cached, it skips that hand-off.
 * onPushMsg turns the raw payload into a Bundle and rebroadcasts it inside the app's own package,
 * and onPushState only logs.
 */
package com.aldemex.activity.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.aldemex.libvanke.util.Logger;

import io.rong.push.PushService;
import io.rong.push.core.PushUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class HwPushReceiver extends PushReceiver {

    private final String TAG = "HwPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        Logger.log(TAG, "get token successful, token = " + token);

        //保存用户push token，将脚本信息发送给 push lib
        SharedPreferences settings = context.getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String type = settings.getString("pushType", "");
        // The cached type decides the path: with HW already cached, an identical token ends the
        // call here, so PushService is told only on first registration or on a token change.
        if (type.equals("HW")) {
            if (settings.getString("token", "").equals(token)) {
                return;
            }
            editor.putString("token", token);
        } else {
            Logger.log(TAG, "write to cache.");
            editor.putString("pushType", "HW");
            editor.putString("token", token);
        }
        // The values are cached before PushService is started, which is why the catch block below
        // has to undo them.
        editor.apply();

        Logger.log(TAG, "send to pushService.");
        try {
            Intent intent = new Intent(context, PushService.class);
            intent.setAction("io.rong.push.intent.action.REGISTRATION_INFO");
            intent.putExtra("regInfo", "HW|" + token);
            context.startService(intent);
        } catch (Exception e) {
            editor.putString("pushType", "");
            editor.putString("token", "");
            editor.apply();
            Logger.log(TAG, "SecurityException. Failed to send token to PushService.");
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        String content = "";
        Logger.log(TAG, "onPushMsg");
        try {
            // On an encoding failure, content stays empty and still goes through the decode below.
            content = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.log(TAG, "onPushMsg.message content:" + content);
        try {
            Bundle pushInfo = PushUtils.decode(content);
            Intent broadcast = new Intent("io.rong.push.intent.MESSAGE_ARRIVED");
            // setPackage keeps the broadcast inside this app.
            broadcast.setPackage(context.getPackageName());
            broadcast.putExtras(pushInfo);
            context.sendBroadcast(broadcast);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Logger.log(TAG, "The current push status： " + (pushState ? "Connected" : "Disconnected"));
        super.onPushState(context, pushState);
    }
}
