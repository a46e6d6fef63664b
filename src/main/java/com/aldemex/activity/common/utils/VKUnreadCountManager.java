package com.aldemex.activity.common.utils;

import com.aldemex.libvanke.LibApplication;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 未读消息数：保存当前数值，并同步到桌面图标的角标（0 即清除）
 */
public class VKUnreadCountManager {

    private static final VKUnreadCountManager instance = new VKUnreadCountManager();

    private static int unreadCount;

    public static VKUnreadCountManager getInstance() {
        return instance;
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /** The unread messages of private chats. */
    public static int getImUnreadCount() {
        return com.aldemex.activity.module.im.ImModel.getInstance().getPrivateConversationUnreadMessageCount();
    }

    /** The unread messages of the community's group chats. */
    public static int getCommunityUnreadCount() {
        return com.aldemex.activity.module.im.ImModel.getInstance().getUnreadCount(
                info -> info.getConversationType() == io.rong.imlib.model.Conversation.ConversationType.GROUP);
    }

    /** The badge shows the IM conversations' unread messages. */
    public static void refreshUnreadCount(android.content.Context context) {
        getInstance().setUnreadCount(com.aldemex.activity.module.im.ImModel.getInstance().getUnreadCount(info -> true));
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
        ShortcutBadger.applyCount(LibApplication.getInstance(), count);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.aldemex.activity.events.Events.UnreadCountEvent(count));
    }
}
