package com.aldemex.activity.module.common;

import android.app.Notification;
import android.content.Context;

/**
 * 针对于build
 */
public final class NotificationBuilders {

    /**
     * 创建Builder
     * @param context   {@link Context}
     * @param channelId 渠道Id
     * @return Buidler
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        // This two-argument constructor needs API 26 or later, and channelId selects the channel.
        return new Notification.Builder(context, channelId);
    }
}
