/*
 * Receives Xiaomi push callbacks and splits each message between the Rong push library and the
 * app's own routing. For pass-through, clicked and arrived messages, PushExtras.getPushMsgFromIM
 * decides. A non-null result is rebroadcast in-package with the raw MiPushMessage. Otherwise,
 * clicks and arrivals extract PushExtras and hand them to PushHandler. Command results become
 * localized log lines, and a successful register command caches the regId under the same
 * preference keys the Huawei receiver uses and forwards it to PushService with an MI prefix.
 */
package com.aldemex.activity.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.PushExtras;
import com.aldemex.libvanke.util.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.rong.push.PushService;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "MiPushReceiver";

    /**
     * Latest registration id; besides logging, it is the value persistRegId caches and sends to
     * PushService.
     */
    private String regId;
    /**
     * alias and topic are read only to build log strings; message callbacks and successful alias
     * and topic commands overwrite them.
     */
    private String alias;
    private String topic;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logger.log(TAG, "mi push: onReceivePassThroughMessage is called. " + miPushMessage.toString());
        String log = context.getString(R.string.recv_passthrough_message, miPushMessage.getContent());

        // A non-empty topic wins over the alias; the alias is recorded only when the message has
        // no topic.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        // A null result means the message is not one for the Rong library; pass-through messages
        // of that kind are only logged, never routed.
        PushNotificationMessage pushMsg = PushExtras.getPushMsgFromIM(context, miPushMessage);
        if (pushMsg != null) {
            Logger.log(TAG, "mi push: rc msg:============" + log);
            Intent intent = new Intent();
            // Pass-through messages are broadcast with the MI_MESSAGE_ARRIVED action, the same one
            // used by notification arrivals.
            intent.setAction("io.rong.push.intent.MI_MESSAGE_ARRIVED");
            intent.setPackage(context.getPackageName());
            // Like the click and arrival broadcasts below, this broadcast carries the raw
            // MiPushMessage.
            intent.putExtra("message", miPushMessage);
            context.sendBroadcast(intent);
        }
        Logger.log("mi", log);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logger.log(TAG, "mi push: onNotificationMessageClicked is called. " + miPushMessage.toString());
        String log = context.getString(R.string.click_notification_message, miPushMessage.getContent());

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        PushNotificationMessage pushMsg = PushExtras.getPushMsgFromIM(context, miPushMessage);

        if (pushMsg != null) {
            Logger.log(TAG, "mi push: rc msg:============" + log);
            Intent intent = new Intent();
            intent.setAction("io.rong.push.intent.MI_MESSAGE_CLICKED");
            intent.setPackage(context.getPackageName());
            intent.putExtra("message", miPushMessage);
            context.sendBroadcast(intent);
        } else {
            //拿到数据来处理逻辑
            Logger.log(TAG, "mi push: vs msg:============" + log);
            // Non-Rong messages are converted through PushExtras.getExtras and handled like a
            // JPush notification tap.
            PushExtras extras = PushExtras.getExtras(miPushMessage);
            PushHandler.handleNotificationClick(context, extras);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

        Logger.log(TAG, "mi push: onNotificationMessageArrived is called. " + miPushMessage.toString());

        String log = context.getString(R.string.arrive_notification_message, miPushMessage.getContent());
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        Logger.log(TAG, "mi push: " + log);

        PushNotificationMessage pushMsg = PushExtras.getPushMsgFromIM(context, miPushMessage);
        if (pushMsg != null) {
            Intent intent = new Intent();
            intent.setAction("io.rong.push.intent.MI_MESSAGE_ARRIVED");
            intent.setPackage(context.getPackageName());
            intent.putExtra("message", miPushMessage);
            context.sendBroadcast(intent);
        } else {
            //拿到数据来处理逻辑
            PushExtras extras = PushExtras.getExtras(miPushMessage);
            // A non-Rong notification is routed as soon as it arrives, the same as in the JPush
            // arrival callback.
            PushHandler.dispatchRouteMessage(context, extras);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.log(TAG, "mi push: onCommandResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Arguments are optional: with ["abc"], cmdArg1 is "abc" and cmdArg2 is null, and with a
        // null or empty list both are null, so the log text in each branch may carry null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // A result code of 0 means success; only then is the first argument taken as the regId
            // and persisted.
            if (miPushCommandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success) + " regId:" + regId;
                persistRegId(context, miPushCommandMessage, cmdArg1);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                alias = cmdArg1;
                log = context.getString(R.string.set_alias_success, alias);
            } else {
                log = context.getString(R.string.set_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // On unset-alias success, the alias field is set to the argument that was unset
                // rather than cleared.
                alias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, alias);
            } else {
                log = context.getString(R.string.unset_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                log = context.getString(R.string.set_account_success, cmdArg1);
            } else {
                log = context.getString(R.string.set_account_fail, miPushCommandMessage.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                log = context.getString(R.string.unset_account_success, cmdArg1);
            } else {
                log = context.getString(R.string.unset_account_fail, miPushCommandMessage.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, miPushCommandMessage.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // The success text uses the topic field, meaning the last subscribed or message
                // topic, not cmdArg1.
                log = context.getString(R.string.unsubscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, miPushCommandMessage.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // accept-time is the only command that uses both arguments.
                log = context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
            } else {
                log = context.getString(R.string.set_accept_time_fail, miPushCommandMessage.getReason());
            }
        } else {
            // Commands not matched above log only the SDK's reason text.
            log = miPushCommandMessage.getReason();
        }
        Logger.log(TAG, "mi push: " + log);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.log(TAG, "mi push: onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // This callback stores regId but neither caches nor sends it; caching and sending
                // happen only through onCommandResult.
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = miPushCommandMessage.getReason();
        }
        Logger.log(TAG, "mi push: " + log);
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
    }

    private void persistRegId(Context context, MiPushCommandMessage miPushCommandMessage, String regId) {
        // The success check is repeated, so a call with a failed result only logs.
        if (miPushCommandMessage.getResultCode() == 0L) {
            this.regId = regId;

            // Mode 0 is MODE_PRIVATE and the file matches the Huawei receiver's, so both receivers
            // share one pushType and token slot, and whichever registers last overwrites it.
            SharedPreferences settings = context.getSharedPreferences("RongPushAppConfig", 0);
            SharedPreferences.Editor editor = settings.edit();
            String type = settings.getString("pushType", "");
            if (type.equals("MI")) {
                // If the same MI regId is already cached, the method returns before the service
                // call, so PushService hears only new or changed ids.
                if (settings.getString("token", "").equals(this.regId)) {
                    return;
                }
                editor.putString("token", this.regId);
            } else {
                Logger.log(TAG, "mi push: write to cache.");
                editor.putString("pushType", "MI");
                editor.putString("token", this.regId);
            }
            editor.apply();
            Logger.log(TAG, "mi push: send to pushService.");
            try {
                Intent intent = new Intent(context, PushService.class);
                intent.setAction("io.rong.push.intent.action.REGISTRATION_INFO");
                // Registration info has the form MI|<regId>, so regId abc is sent as MI|abc.
                intent.putExtra("regInfo", "MI|" + this.regId);
                context.startService(intent);
            } catch (Exception e) {
                editor.putString("pushType", "");
                editor.putString("token", "");
                editor.apply();
                Logger.log(TAG, "mi push: SecurityException. Failed to send token to PushService.");

            }
        } else {
            Logger.log(TAG, "mi push: Failed to get register id from MI." + miPushCommandMessage.getResultCode());
        }
    }
}
