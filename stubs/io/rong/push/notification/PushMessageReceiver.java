// Stand-in for RongCloud push's PushMessageReceiver (io.rong.push.notification; RongCloud repository
// only): the app's receiver of IM messages that reach the phone through a vendor push while the IM is
// not connected. A pushed message (io.rong.push.intent.MESSAGE_ARRIVED, with the values of the pushed
// JSON as the vendor receiver hands them on) goes to onNotificationMessageArrived; unless that takes
// it, it is shown as a notification, and a tap on it (MESSAGE_CLICKED) goes to
// onNotificationMessageClicked.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    static final String CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static int shownCount;

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle values = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        PushNotificationMessage message = read(values);
        if (CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        } else if (ARRIVED.equals(intent.getAction()) && !onNotificationMessageArrived(context, message)) {
            show(context, message, values);
        }
    }

    /** The pushed JSON's fields: a group's push names the group (channel), a private one its sender. */
    private static PushNotificationMessage read(Bundle values) {
        PushNotificationMessage message = new PushNotificationMessage();
        int type;
        try {
            type = Integer.parseInt(values.getString("channelType", "1"));
        } catch (NumberFormatException e) {
            type = 1;
        }
        RongPushClient.ConversationType conversationType = RongPushClient.ConversationType.setValue(type);
        boolean channel = conversationType == RongPushClient.ConversationType.GROUP
                || conversationType == RongPushClient.ConversationType.DISCUSSION;
        message.setConversationType(conversationType);
        message.setTargetId(values.getString(channel ? "channelId" : "fromUserId"));
        message.setTargetUserName(values.getString(channel ? "channelName" : "fromUserName"));
        message.setSenderId(values.getString("fromUserId"));
        message.setSenderName(values.getString("fromUserName"));
        message.setObjectName(values.getString("objectName"));
        message.setPushTitle(values.getString("title"));
        message.setPushContent(values.getString("content"));
        message.setPushData(values.getString("appData"));
        message.setPushFlag("true");
        message.setReceivedTime(System.currentTimeMillis());
        return message;
    }

    private static void show(Context context, PushNotificationMessage message, Bundle values) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("rc_notification_id", "IM",
                NotificationManager.IMPORTANCE_DEFAULT));
        Intent click = new Intent(CLICKED).setPackage(context.getPackageName()).putExtras(values);
        int id = ++shownCount; // one notification (and tap) per pushed message
        String title = message.getPushTitle();
        Notification notification = new Notification.Builder(context, "rc_notification_id")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title == null || title.isEmpty() ? message.getTargetUserName() : title)
                .setContentText(message.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(id, notification);
    }
}
