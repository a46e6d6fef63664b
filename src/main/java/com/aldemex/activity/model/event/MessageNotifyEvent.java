/*
 * An immutable BaseEvent holding an unread count and a type; it is also a LiveEvent for the live
 * event bus.
 */
package com.aldemex.activity.model.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Keep stops the code shrinker from removing or renaming this class.
 */
@Keep
public class MessageNotifyEvent extends BaseEvent implements LiveEvent {
    private final int unreadCount;
    private final int type;

    public MessageNotifyEvent(int unreadCount, int type) {
        this.unreadCount = unreadCount;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

}
